package me.cyvavan.media.explorer;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.yixia.zi.utils.FileHelper;
import com.yixia.zi.utils.StringHelper;

import java.io.File;

/**
 * Rows of one folder: below the root the first row leads to the parent folder; folders show how
 * many entries they hold, files their size. A tap on a row's icon hands its path to the
 * IconClickListener, if there is one (without it a tap on the icon is a tap on the row).
 */
public class FileBrowsingAdapter extends BaseAdapter {

	public interface IconClickListener {
		void onFolderClick(String path);

		void onFileClick(String path);
	}

	private Activity activity;
	private File[] files;
	private boolean atRoot;
	private IconClickListener iconClickListener;
	private View.OnClickListener iconWrapperClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View view) {
			File file = (File) view.getTag();
			if (file.isDirectory())
				iconClickListener.onFolderClick(FileHelper.getCanonical(file));
			else
				iconClickListener.onFileClick(FileHelper.getCanonical(file));
		}
	};

	public FileBrowsingAdapter(Activity activity, File[] files, boolean atRoot, IconClickListener iconClickListener) {
		this.activity = activity;
		this.files = files;
		this.atRoot = atRoot;
		this.iconClickListener = iconClickListener;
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
		FileExplorerRow row;
		if (convertView == null) {
			convertView = activity.getLayoutInflater().inflate(R.layout.file_explorer_row, parent, false);
			row = new FileExplorerRow(convertView);
			convertView.setTag(row);
		} else {
			row = (FileExplorerRow) convertView.getTag();
		}

		File file = files[position];
		row.duration.setVisibility(View.GONE);
		row.iconWrapper.setTag(file);
		if (position == 0 && !atRoot) {
			row.name.setText("..");
			row.size.setText(R.string.file_explorer_back);
			row.icon.setImageResource(R.drawable.file_explorer_parent);
			row.iconWrapper.setOnClickListener(null);
			row.iconWrapper.setClickable(false);
		} else {
			row.name.setText(file.getName());
			if (file.isDirectory()) {
				row.icon.setImageResource(R.drawable.file_explorer_folder);
				String[] names = file.list();
				if (names != null)
					row.size.setText(activity.getString(R.string.file_explorer_items, names.length));
				else
					row.size.setText(R.string.file_explorer_cannot_read);
			} else {
				row.icon.setImageResource(R.drawable.file_explorer_file);
				row.size.setText(StringHelper.generateFileSize(file.length()));
			}
			if (iconClickListener != null)
				row.iconWrapper.setOnClickListener(iconWrapperClickListener);
		}
		return convertView;
	}
}
