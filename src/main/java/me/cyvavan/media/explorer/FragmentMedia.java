/*
 * Ties a loader, a content observer and a menu together for one folder. The path comes from the
 * arguments' data URI, loader 2 queries the media library for that path, and the result feeds
 * MediaCursorAdapter. The observer is registered on attach and removed on detach. buildAction
 * stores the chosen item and shows the menu, and onItemClick then acts on that stored item by menu
 * position.
 */
package me.cyvavan.media.explorer;

import android.app.Activity;
import android.database.ContentObserver;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.LoaderManager.LoaderCallbacks;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import io.vov.vitamio.provider.MediaStore.Video.Media;

import java.io.File;
import java.util.ArrayList;

import me.cyvavan.media.explorer.base.BaseFragment;
import me.cyvavan.media.explorer.menu.ListMenuDialog;
import me.cyvavan.media.explorer.menu.ListMenuDialog.ListMenuItem;
import me.cyvavan.media.explorer.model.FileExplorerItem;
import me.cyvavan.vplayer.ui.BaseActivity;

import unnamed.MediaFragmentContentObserver;
import unnamed.MediaIconClickListener;

/**
 * The videos of one media-library folder, named by the file URI in the fragment's arguments: a
 * tap plays the video; the row icon opens its menu (play, play from start, delete, rename).
 */
public class FragmentMedia extends BaseFragment implements LoaderCallbacks<Cursor>, AdapterView.OnItemClickListener {

	/** Video menu: 0 play, 1 play from start, 2 delete, 3 rename. */
	private static final ArrayList MENU_ITEM_MEDIA = new ArrayList();

	static {
		// The order of items here must match the cases in onItemClick.
		MENU_ITEM_MEDIA.add(new ListMenuItem(R.drawable.ic_menu_play, R.string.file_explorer_play));
		MENU_ITEM_MEDIA.add(new ListMenuItem(R.drawable.ic_menu_play, R.string.file_explorer_play_from_start));
		MENU_ITEM_MEDIA.add(new ListMenuItem(R.drawable.ic_menu_delete, R.string.file_meta_delete));
		MENU_ITEM_MEDIA.add(new ListMenuItem(R.drawable.ic_menu_edit, R.string.file_meta_rename));
	}

	private MediaCursorAdapter mAdapter;
	private String mDirectory;
	private FileExplorerItem mSelectedItem;
	private ListMenuDialog mDialog;
	private final ContentObserver mObserver = new MediaFragmentContentObserver(this, new Handler());

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// true also reports changes to URIs below Media.CONTENT_URI.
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
		// fragmentArgumentsToIntent turns back the arguments FolderActivity built from its intent;
		// the data is a file URI, so its path is the folder.
		mDirectory = BaseActivity.fragmentArgumentsToIntent(getArguments()).getData().getPath();
		mAdapter = new MediaCursorAdapter(getActivity(), new MediaIconClickListener(this));
		setListAdapter(mAdapter);
		// Loader 2; the query itself is built in onCreateLoader.
		getLoaderManager().initLoader(2, null, this);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Stops the adapter's own thread when the fragment goes away.
		mAdapter.stopThread();
	}

	@Override
	public void onListItemClick(ListView l, View v, int position, long id) {
		Cursor cursor = mAdapter.getCursor();
		// moveToPosition is false for a row that is gone from a stale cursor, and then nothing
		// plays.
		if (cursor != null && cursor.moveToPosition(position))
			startPlayer(MediaCursorAdapter.readItem(cursor).data, false, 1);
	}

	public void buildAction(FileExplorerItem item) {
		mSelectedItem = item;
		// Created once on first use and reused for later items; only the title changes.
		if (mDialog == null)
			mDialog = new ListMenuDialog(mContext, MENU_ITEM_MEDIA, R.style.VPlayer_Theme_File_Manage_Dialog, this);
		mDialog.show(item.name, Gravity.CENTER);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		switch (position) {
			case 0:
				// The second startPlayer argument is false here and true for play from start.
				startPlayer(mSelectedItem.data, false, 1);
				break;
			case 1:
				startPlayer(mSelectedItem.data, true, 1);
				break;
			case 2:
				ArrayList<Long> ids = new ArrayList<Long>();
				// Delete takes a list, here holding just the selected id.
				ids.add(mSelectedItem._id);
				mMediaHelper.deleteMediaIds(ids);
				break;
			case 3:
				renameFile(new File(mSelectedItem.data), mSelectedItem._id);
				break;
			default:
				break;
		}
	}

	@Override
	public Loader<Cursor> onCreateLoader(int id, Bundle args) {
		// mDirectory fills the one placeholder of SELECTION; FragmentMediaFolder.listVideos uses
		// the same selection and order.
		return new CursorLoader(getActivity(), Media.CONTENT_URI, MediaCursorAdapter.MediaQuery.PROJECTION,
				MediaCursorAdapter.MediaQuery.SELECTION, new String[] { mDirectory }, MediaCursorAdapter.MediaQuery.SORT);
	}

	@Override
	public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
		// A load can finish after the fragment has left its activity, and then the cursor is not
		// shown.
		if (getActivity() == null)
			return;
		mAdapter.swapCursor(cursor);
		// With an empty cursor, the empty view shows the file icon and the no-videos text.
		setEmptyData(cursor, R.drawable.file_explorer_file, R.string.file_explorer_no_medias);
	}

	@Override
	public void onLoaderReset(Loader<Cursor> loader) {
		// Drops the old cursor so the adapter no longer reads it.
		mAdapter.swapCursor(null);
	}
}
