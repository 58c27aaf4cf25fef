/*
 * Shows plugin rows, each with an icon, a title and an optional description. The adapter starts
 * empty and is filled by add calls, such as those from PluginScanTask. Installed plugins use a
 * drawable already loaded from the package; catalogue entries have their icon fetched through
 * ImageFetcher.
 */
package unnamed;

import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.yixia.zi.utils.ImageFetcher;
import com.yixia.zi.utils.UIUtils;
import me.cyvavan.media.explorer.ArrayAdapter;

import java.util.List;

import me.cyvavan.media.explorer.model.PluginsItem;

/**
 * Simple adapter for plugin list 
 */
public final class PluginListAdapter extends ArrayAdapter {
	public PluginListAdapter(FragmentActivity activity) {
		// A null list means no items are held until add is called.
		super(activity, (List)null);
		this.imageFetcher = UIUtils.getImageFetcher(activity);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View convert = convertView;
		if (convert == null) {
			convert = mInflater.inflate(2130903091, null);
		}
		
		PluginsItem item = (PluginsItem) getItem(position);

		ImageView image = (ImageView) convert.findViewById(android.R.id.icon);
		TextView desc = (TextView) convert.findViewById(android.R.id.summary);

		// app_icon is null for catalogue entries, so their icon is loaded from item.icon with a
		// placeholder resource shown meanwhile.
		if ( item.app_icon != null ) {
			image.setImageDrawable(item.app_icon);
		} else {
			imageFetcher.loadThumbnailImage(
					item.icon, 
					image,
					2130837779);
		}

		TextView title = (TextView) convert.findViewById(android.R.id.title);
		title.setText(item.title);

		// A null or empty description hides the summary. Visibility is set on both branches
		// because a recycled row may still carry the other state.
		if (TextUtils.isEmpty(item.description)) {
			if (desc.getVisibility() != View.GONE)
				desc.setVisibility(View.GONE);
		} else {
			desc.setText(item.description);
			if (desc.getVisibility() != View.VISIBLE)
				desc.setVisibility(View.VISIBLE);
		}
		return convert;
	}
	
	private ImageFetcher imageFetcher;

}
