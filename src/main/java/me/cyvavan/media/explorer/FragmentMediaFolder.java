/*
 * Keeps the folder list current through three paths. Loader 1 queries the library with
 * MediaFolderQuery, a content observer on the library is registered on attach and dropped on
 * detach, and scanHandler gets message 0 on each resume, removed again on pause. The scanning flag
 * and the storage notice change only the empty view or the list, not the query. The folder menu
 * acts on selectedPath, which only setSelectedPath writes, and play all builds a playlist from
 * listVideos and plays it.
 */
package me.cyvavan.media.explorer;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.LoaderManager.LoaderCallbacks;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.yixia.zi.utils.IOUtils;

import io.vov.vitamio.provider.MediaStore.Video.Media;

import java.io.File;
import java.util.ArrayList;

import me.cyvavan.media.explorer.MediaFolderCursorAdapter.MediaFolderQuery;
import me.cyvavan.media.explorer.base.BaseFragment;
import me.cyvavan.media.explorer.menu.ListMenuDialog;
import me.cyvavan.media.explorer.menu.ListMenuDialog.ListMenuItem;

import unnamed.MediaFolderContentObserver;
import unnamed.MediaFolderIconClickListener;
import unnamed.MediaFolderScanHandler;

/**
 * The media folders tab: the folders that hold videos in the media library, with their counts,
 * while a scan runs and after. A tap opens the folder's videos (FragmentMedia in FolderActivity);
 * the row icon opens the folder menu: play all, hide, remove from the library.
 */
public class FragmentMediaFolder extends BaseFragment implements LoaderCallbacks<Cursor>, AdapterView.OnItemClickListener {

	/** Folder menu: 0 play all, 1 hide, 2 remove from the library. */
	private static final ArrayList MENU_ITEM_MEDIA_FOLDER = new ArrayList();

	static {
		// The order of items here must match the cases in onItemClick.
		MENU_ITEM_MEDIA_FOLDER.add(new ListMenuItem(R.drawable.ic_menu_play, R.string.file_explorer_play_all));
		MENU_ITEM_MEDIA_FOLDER.add(new ListMenuItem(R.drawable.ic_menu_hidden, R.string.file_meta_hidden));
		MENU_ITEM_MEDIA_FOLDER.add(new ListMenuItem(R.drawable.ic_menu_delete, R.string.file_meta_remove));
	}

	private MediaFolderCursorAdapter mAdapter;
	private ListMenuDialog menuDialog;
	private String selectedPath;
	private boolean scanning;
	private final Handler scanHandler = new MediaFolderScanHandler(this);
	private final ContentObserver mObserver = new MediaFolderContentObserver(this, new Handler());

	/**
	 * Static accessors let code outside the class read and set these private fields; the setters
	 * return what they stored.
	 */
	public static ListMenuDialog getMenuDialog(FragmentMediaFolder fragment) {
		return fragment.menuDialog;
	}

	public static ListMenuDialog setMenuDialog(FragmentMediaFolder fragment, ListMenuDialog dialog) {
		fragment.menuDialog = dialog;
		return dialog;
	}

	public static ArrayList getMenuItems() {
		return MENU_ITEM_MEDIA_FOLDER;
	}

	public static String setSelectedPath(FragmentMediaFolder fragment, String path) {
		fragment.selectedPath = path;
		return path;
	}

	public static Context getHostContext(FragmentMediaFolder fragment) {
		return fragment.mContext;
	}

	public static Handler getScanHandler(FragmentMediaFolder fragment) {
		return fragment.scanHandler;
	}

	/** While a scan runs, an empty tab says it is looking rather than that there are no videos. */
	public static boolean setScanning(FragmentMediaFolder fragment, boolean scanning) {
		fragment.scanning = scanning;
		// getView is null before the view exists or after it is gone, and then there is no empty
		// view to change.
		if (fragment.getView() != null)
			fragment.showEmptyText();
		return scanning;
	}

	public static void showSdCardUnavailable(FragmentMediaFolder fragment) {
		// Same view guard as in setScanning.
		if (fragment.getView() != null)
			fragment.setInstruction(R.drawable.ic_sd_storage_gray, R.string.file_explorer_sdcard_not_available);
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// true also covers URIs below Media.CONTENT_URI.
		activity.getContentResolver().registerContentObserver(Media.CONTENT_URI, true, mObserver);
	}

	@Override
	public void onDetach() {
		super.onDetach();
		mContext.getContentResolver().unregisterContentObserver(mObserver);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		getListView().setOnItemLongClickListener(this);
		mAdapter = new MediaFolderCursorAdapter(getActivity(), new MediaFolderIconClickListener(this));
		setListAdapter(mAdapter);
		// Loader 1, on this fragment's own loader manager.
		getLoaderManager().initLoader(1, null, this);
	}

	@Override
	public void onResume() {
		super.onResume();
		// Message 0 is sent again on every resume.
		scanHandler.sendEmptyMessage(0);
	}

	@Override
	public void onPause() {
		super.onPause();
		// A message 0 that is still queued is dropped, so it does not run while the tab is paused.
		scanHandler.removeMessages(0);
	}

	@Override
	public void onListItemClick(ListView l, View v, int position, long id) {
		String directory = mAdapter.getDirectory(position);
		// A row with no directory opens nothing.
		if (directory == null)
			return;
		Intent intent = new Intent(getActivity(), FolderActivity.class);
		// FragmentMedia reads this file URI back as the folder path. The title is the last part of
		// the path, so /sdcard/Movies gives Movies.
		intent.setData(Uri.fromFile(new File(directory)));
		intent.putExtra(FolderActivity.EXTRA_FRAGMENT, FragmentMedia.class.getName());
		intent.putExtra(Intent.EXTRA_TITLE, new File(directory).getName());
		startActivity(intent);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Hide and remove take an array of folders, here holding only the selected one.
		String[] directories = new String[] { selectedPath };
		switch (position) {
			case 0:
				String[] paths = listVideos(selectedPath);
				String pls;
				// No videos gives the empty-folder toast, a playlist that cannot be made
				// (createPLS returns null) gives the not-valid toast, and otherwise the playlist
				// path is played with true as the second argument.
				if (paths.length == 0) {
					showToast(R.string.file_exp_folder_empty);
				} else if ((pls = createPLS(selectedPath, paths, 0)) == null) {
					showToast(R.string.file_exp_not_valid);
				} else {
					startPlayer(pls, true, 1);
				}
				break;
			case 1:
				mMediaHelper.hideMediasByDir(directories);
				break;
			case 2:
				mMediaHelper.deleteMediasByDir(directories);
				break;
			default:
				break;
		}
	}

	/** The paths of the folder's videos in the library, in the order FragmentMedia lists them. */
	private String[] listVideos(String directory) {
		Cursor cursor = getContentResolver().query(Media.CONTENT_URI, new String[] { "_data" },
				MediaCursorAdapter.MediaQuery.SELECTION, new String[] { directory }, MediaCursorAdapter.MediaQuery.SORT);
		ArrayList<String> paths = new ArrayList<String>();
		try {
			// One path per row, read from the single _data column.
			while (cursor.moveToNext())
				paths.add(cursor.getString(0));
		} finally {
			// Closed in finally, so a failing read does not leave the cursor open.
			IOUtils.closeSilently(cursor);
		}
		// An empty result gives a zero-length array, which onItemClick checks.
		return paths.toArray(new String[paths.size()]);
	}

	private void showEmptyText() {
		// setEmptyData gets the current cursor; the text is the loading message while scanning and
		// the no-videos message otherwise.
		setEmptyData(mAdapter.getCursor(), R.drawable.file_explorer_folder, scanning ? R.string.dialog_msg_loading : R.string.file_explorer_no_medias);
	}

	@Override
	public Loader<Cursor> onCreateLoader(int id, Bundle args) {
		// No selection arguments are passed for MediaFolderQuery.
		return new CursorLoader(getActivity(), Media.CONTENT_URI, MediaFolderQuery.PROJECTION, MediaFolderQuery.SELECTION, null,
				MediaFolderQuery.SORT);
	}

	@Override
	public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
		// Guards against a load that finishes after the activity is gone.
		if (getActivity() == null)
			return;
		mAdapter.swapCursor(cursor);
		// The list shown again after setInstruction took it away when the storage was gone.
		if (getListView().getAdapter() == null)
			setListAdapter(mAdapter);
		// Runs after each load, so the empty text follows both the new cursor and the scanning
		// flag.
		showEmptyText();
	}

	@Override
	public void onLoaderReset(Loader<Cursor> loader) {
		// Drops the old cursor so the adapter no longer reads it.
		mAdapter.swapCursor(null);
	}
}
