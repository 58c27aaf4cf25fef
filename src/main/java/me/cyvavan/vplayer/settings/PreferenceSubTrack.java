/*
 * Lets the user pick a subtitle file from a dialog that lists a folder on external storage,
 * starting in the folder that holds the given file. showSubTrackDialog builds the dialog and fills
 * its list through browseDirectory. A click on a directory row browses again, while a click on a
 * file stores its path, sets the changed flag and dismisses the dialog. The caller's dismiss
 * listener then reads getChanged and getSubTrack, which stay false and empty if the dialog closes
 * without a pick.
 */
package me.cyvavan.vplayer.settings;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.yixia.zi.preference.APreference;
import com.yixia.zi.utils.FileHelper;
import com.yixia.zi.utils.ToastHelper;

import java.io.File;

import unnamed.SubTrackFileAdapter;

public class PreferenceSubTrack implements AdapterView.OnItemClickListener {
	/**
	 * Lower bound for browsing: any requested path that sorts before it, compared
	 * lexicographically and ignoring case, is replaced by it.
	 */
	private String rootPath = Environment.getExternalStorageDirectory().getPath();
	private String currentPath;
	private Context context;
	private ListView listView;
	private AlertDialog dialog;
	/**
	 * Rows of the current list, so list positions map straight onto this array; when not at the
	 * root, index 0 is the parent folder.
	 */
	private File[] currentFiles;
	private boolean allFilesShown;
	private String subTrackPath = "";
	private boolean changed = false;
	private APreference preference;

	// Gives the file list adapter access to the dialog's context
	public static Context getContext(PreferenceSubTrack track) {
		return track.context;
	}

	public PreferenceSubTrack(Context context) {
		this.context = context;
		this.preference = new APreference(context);
	}

	public void showSubTrackDialog(File basePath, DialogInterface.OnDismissListener dismissListener) {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setIcon(R.drawable.ic_subtitles);
		builder.setTitle(context.getString(R.string.pref_subtrack) + " " + basePath.getName());

		LayoutInflater li = LayoutInflater.from(context.getApplicationContext());
		View layout = li.inflate(R.layout.d_file_list, null);
		listView = (ListView) layout.findViewById(android.R.id.list);
		listView.setOnItemClickListener(this);
		// listView must be assigned before this call, since browseDirectory bails out when it is
		// null; the dialog does not exist yet, so a missing card only shows the toast here.
		browseDirectory(basePath.getParentFile().getPath());

		builder.setView(layout);
		dialog = builder.create();
		dialog.setOnDismissListener(dismissListener);
		dialog.show();
	}

	private void browseDirectory(String path) {
		if (listView == null || !FileHelper.sdAvailable()) {
			ToastHelper.showToast(context, R.string.no_sd);
			if (dialog != null) dialog.dismiss();
			return;
		}
		// A null path means redisplay the current folder.
		if (path == null) path = currentPath;
		if (path == null || path.compareToIgnoreCase(rootPath) < 0) {
			path = rootPath;
		}
		try {
			// Skips rebuilding when the same folder is already listed.
			if (path.equals(currentPath) && currentFiles != null)
				return;
			File pathFile = new File(path);
			File[] files = FileHelper.listSubtrackFilesAccordingPref(pathFile,
					preference.getBoolean(VP.FILE_HIDDEN_SHOWN, VP.DEFAULT_HIDDEN_SHOWN));
			// Falls back to an unfiltered listing when the preference-based listing yields null,
			// and then to an empty array, so the code below never sees null.
			if (files == null) files = pathFile.listFiles();
			if (files == null)	files = new File[] {};
			FileHelper.sortFilesByName(files);
			// 将上级目录加入文件列表
			if (!path.equals(rootPath)) {
				// Shifts the sorted entries one place right to make room for the parent folder at
				// index 0; for example, 3 files become a 4-row array.
				currentFiles = new File[files.length + 1];
				System.arraycopy(files, 0, currentFiles, 1, files.length);
				currentFiles[0] = new File(pathFile.getParent());
			} else {
				currentFiles = files;
			}
			currentPath = path;
			// True only when no parent row was added, which happens at the root.
			allFilesShown = files.length == currentFiles.length;
			listView.setAdapter(new SubTrackFileAdapter(PreferenceSubTrack.this, currentFiles, allFilesShown));
		} catch (Exception e) {
			// Any failure retries once at the root; if the root itself fails, path equals rootPath
			// and the recursion stops, leaving the previous list in place.
			if (!path.equals(rootPath))
				browseDirectory(rootPath);
			return;
		}
	}

	@Override
	public void onItemClick(AdapterView parent, View v, int position, long id) {
		// position indexes currentFiles directly because the adapter was built from the same
		// array.
		File file = currentFiles[position];
		if (file == null || !file.exists() || !file.canRead()) {
			ToastHelper.showToast(context, R.string.no_permission);
			return;
		}
		if (file.isDirectory()) {
			// Directories, including the parent row at index 0, are browsed into instead of being
			// picked.
			browseDirectory(FileHelper.getCanonical(file));
		} else {
			subTrackPath = file.getPath();
			changed = true;
			// Dismissal runs the listener passed to showSubTrackDialog, which can then read the
			// new path through getSubTrack.
			dialog.dismiss();
		}
	}

	public boolean getChanged() {
		return this.changed;
	}
	public String getSubTrack() {
		return subTrackPath;
	}
}
