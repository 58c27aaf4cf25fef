package me.cyvavan.media.explorer;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * The views of one explorer row (layout file_explorer_row), looked up once and kept in the row's
 * tag.
 */
public class FileExplorerRow {
	public TextView name;
	public TextView size;
	public TextView duration;
	public View iconWrapper;
	public ImageView icon;
	public CompoundButton checked;

	public FileExplorerRow(View row) {
		name = (TextView) row.findViewById(R.id.row_name);
		size = (TextView) row.findViewById(R.id.row_size);
		duration = (TextView) row.findViewById(R.id.row_duration);
		iconWrapper = row.findViewById(R.id.row_icon_wrapper);
		icon = (ImageView) row.findViewById(R.id.row_icon);
		checked = (CompoundButton) row.findViewById(R.id.row_checked);
	}
}
