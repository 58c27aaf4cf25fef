/*
 * Lists files for subtitle browsing. Each row shows a name, an icon and a size text. Rows use
 * FileExplorerRow holders cached as view tags. When there is no header, row 0 is shown as the
 * parent-directory entry.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.yixia.zi.utils.Media;
import com.yixia.zi.utils.StringHelper;

import java.io.File;

import me.cyvavan.media.explorer.FileExplorerRow;
import me.cyvavan.vplayer.settings.PreferenceSubTrack;

/**
 * Adapter used to browse sub files ( video + subtracks )
 */
public final class SubTrackFileAdapter extends BaseAdapter {
	
	public SubTrackFileAdapter(PreferenceSubTrack preferenceSubTrack,
			File[] files, boolean hasHeader) {
		this.track = preferenceSubTrack;
		this.files = files;
		// A null array becomes empty, so getCount returns 0 instead of throwing.
		if (this.files == null)
			this.files = new File[0];
		// The inflater comes from the application context.
		this.inflater = LayoutInflater.from(PreferenceSubTrack.getContext(preferenceSubTrack)
				.getApplicationContext());
		// whether we have a header
		this.hasHeader = hasHeader;
	}

	@Override
	public int getCount() {
		return files.length;
	}

	@Override
	public Object getItem(int position) {
		return files[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View convert = convertView;
		FileExplorerRow row = null;

		// The holder is made once per inflated view and reused from the tag afterwards. This
		// relies on every recycled view coming from this adapter.
		if (convert == null) {
			convert = inflater.inflate(2130903079, null);
			row = new FileExplorerRow(convert);
			convert.setTag(row);
		} else {
			row = (FileExplorerRow) convert.getTag();
		}

		File file = files[position];
		String name = file.getName().trim();
		int imgResId;
		row.name.setText(name);
		row.name.setTextColor(PreferenceSubTrack.getContext(track).getResources()
				.getColor(2131165218));
		// Duration is hidden on every row.
		row.duration.setVisibility(View.GONE);

		/**
		 * Whether first row should be the parent dir
		 */
		if (position == 0 && !hasHeader) {
			// Only the icon and size text are fixed here. The name still comes from files[0].
			imgResId = 2130837701;
			row.size.setText(2131296318);
		} else {
			if (file.isDirectory()) {
				imgResId = 2130837710;
				// The entry count is shown only when the directory is readable and can be listed.
				// Otherwise a fixed string replaces it.
				if (file.canRead() && file.listFiles() != null) {
					int size = file.listFiles().length;
					row.size.setText(PreferenceSubTrack.getContext(track).getString(
							2131296313, size));
				} else
					row.size.setText(2131296317);
			} else {
				// Files accepted by Media.isSubTrack get their own icon, and the size is formatted
				// from the byte length.
				imgResId = Media.isSubTrack(file) ? 2130837718
						: 2130837720;
				row.size.setText(StringHelper.generateFileSize(file
						.length()));
			}
		}
		row.icon.setImageResource(imgResId);
		return convert;
	}


	private PreferenceSubTrack track;
	private File[] files;
	private LayoutInflater inflater = null;
	private boolean hasHeader;

}
