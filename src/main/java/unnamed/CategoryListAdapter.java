/*
 * Builds the rows of the settings category list. Each position indexes parallel static arrays on
 * VPreferenceFragmentCategory for the icon, title and summary. The category instance supplies the
 * layout choice and the selected position, which decides where the divider shows.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import me.cyvavan.media.explorer.ArrayAdapter;

import me.cyvavan.vplayer.settings.VPreferenceFragmentCategory;

public final class CategoryListAdapter extends ArrayAdapter {

	/**
	 * Build a list adapter over the settings category list
	 * @param category
	 * 	the VPreferenceFragmentCategory, which owns the layout info
	 */
	public CategoryListAdapter(VPreferenceFragmentCategory category, Context context, Integer[] items) {
		super(context, items);
		this.category = category;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View convert = convertView;

		if (convert == null) {
			// One of two layout resources is picked by the compact flag, but only when a new view
			// is inflated, so a recycled row keeps whichever layout it was first built with.
			convert = mInflater.inflate(VPreferenceFragmentCategory.isCompactLayout(this.category) ? 2130903092
					: 2130903095, null);
		}
		
		ImageView iconView = (ImageView) convert.findViewById(android.R.id.icon);
		// The icon, title and summary arrays must each hold at least as many entries as the
		// adapter has items, or indexing by position throws.
		iconView.setImageResource(VPreferenceFragmentCategory.getCategoryIcons()[position]);
		
		TextView titleView = (TextView) convert.findViewById(android.R.id.title);
		titleView.setText(VPreferenceFragmentCategory.CATEGORY_TITLE[position]);

		TextView subtitleView = (TextView) convert.findViewById(android.R.id.summary);
		// The summary may have been hidden, so it is made visible before its text is set.
		if ( subtitleView.getVisibility() == View.GONE ) {
			subtitleView.setVisibility(View.VISIBLE);
		}
		subtitleView.setText(VPreferenceFragmentCategory.getCategorySummaryIds()[position]);
		
		View divider = convert.findViewById(R.id.divider_category);
		// The divider may be missing from one of the layouts, hence the null check. INVISIBLE
		// rather than GONE keeps its space, so rows keep the same height whether or not they are
		// selected.
		if ( divider != null )
		divider.setVisibility(position == VPreferenceFragmentCategory.getSelectedPosition(this.category) ? View.VISIBLE : View.INVISIBLE);
		
		return convert;
	}

	private VPreferenceFragmentCategory category;

}
