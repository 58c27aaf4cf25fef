/*
 * Lists the stream entries from StreamProvider whose parent_id equals a group id taken from the
 * argument URI. A CursorLoader runs the query, and onLoadFinished hands the cursor to
 * StreamCursorAdapter and rebuilds its check flags. A content observer is registered on the
 * provider between attach and detach. A tap plays the entry, or in edit mode toggles its check and
 * refreshes the delete button. buildAction stores an item and opens a ListMenuDialog whose chosen
 * row is handled in onItemClick, and the scroll position is saved on pause and restored after each
 * load, keyed by group id.
 */
package me.cyvavan.media.explorer;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Intent;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.LoaderManager.LoaderCallbacks;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;

import com.yixia.zi.utils.IOUtils;
import com.yixia.zi.utils.UIUtils;
import me.cyvavan.zi.widget.dialog.CommonAlertDialog;

import java.util.ArrayList;

import me.cyvavan.media.explorer.base.BaseFragment;
import me.cyvavan.media.explorer.helper.ScheduleHelper;
import me.cyvavan.media.explorer.menu.ListMenuDialog;
import me.cyvavan.media.explorer.model.FileExplorerItem;
import me.cyvavan.media.provider.StreamProvider;
import me.cyvavan.vplayer.ui.BaseActivity;

import unnamed.StreamContentObserver;
import unnamed.StreamIconClickListener;
import unnamed.FolderEditDialogListener;
import unnamed.DismissClickListener;

/**
 * 直播源列表
 */
public class FragmentStream extends BaseFragment implements LoaderCallbacks<Cursor>, OnItemClickListener {

	private StreamCursorAdapter mAdapter;
	private String mStreamGroupId;

	/**
	 * Stays 0 until reloadFromArguments finds a content URI, then becomes 1; onActivityCreated
	 * passes the literal 1, so both calls address the same loader.
	 */
	private int LOADER_ID;
	/**
	 * Set by buildAction and read by every onItemClick case, so buildAction must run before a menu
	 * row is handled.
	 */
	private FileExplorerItem mModifyItem;

	private BaseFragment.EditModeListener mEditModeListener;
	private ListMenuDialog mDialog;

	/**
	 * Registered in onAttach for the provider URI and its descendants, and unregistered in
	 * onDetach.
	 */
	private final ContentObserver mObserver = new StreamContentObserver(this, new Handler());

	private StreamCursorAdapter.IconClickListener iconClickListener = new StreamIconClickListener(this);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		reloadFromArguments(getArguments());
		setHasOptionsMenu(true);
	}

	/**
	 * Clears the list adapter first. With no URI, the list stays empty and the group id, adapter
	 * and edit listener keep their earlier values, which are null on the first call. Otherwise it
	 * builds a fresh adapter and restarts loader 1 so the query uses the new group id.
	 */
	protected void reloadFromArguments(Bundle arguments) {
		setListAdapter(null);
		Intent intent = BaseActivity.fragmentArgumentsToIntent(arguments);
		Uri contentUri = intent.getData();
		if (contentUri == null) {
			return;
		}
		this.LOADER_ID = 1;
		// Used as the query selection argument, as a suffix on the saved-position keys, and parsed
		// to an int when starting the player, so tapping an entry needs it to be numeric.
		this.mStreamGroupId = ScheduleHelper.getStreamDirectoryString(contentUri);
		this.mAdapter = new StreamCursorAdapter(getActivity(), iconClickListener);
		// Taken from the adapter, so it is replaced whenever the adapter is rebuilt.
		this.mEditModeListener = mAdapter.mEditModeListener;
		this.setListAdapter(mAdapter);
		getLoaderManager().restartLoader(LOADER_ID, arguments, this);

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return super.onCreateView(inflater, container, savedInstanceState);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		getListView().setOnItemLongClickListener(this);
		// initLoader reuses a loader already started under id 1 instead of creating a second
		// query.
		getLoaderManager().initLoader(1, null, this);
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		inflater.inflate(R.menu.menu_media, menu);
		super.onCreateOptionsMenu(menu, inflater);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case R.id.menu_edit:
			// Leaving edit mode cancels through the adapter's listener, while entering it also
			// refreshes the delete button; setEditMode runs after either branch.
			if (isEditMode()) {
				mEditModeListener.onCancelEditClick();
			} else {
				mEditModeListener.onEditClick();
				updateMenuStatus();
			}
			setEditMode();
			break;
		default:
			break;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onPause() {
		super.onPause();
		// Keys carry the group id so each group keeps its own position; onLoadFinished restores
		// with the same keys.
		saveCurrentPosition("stream_last_selection" + mStreamGroupId, "stream_last_scroll_top" + mStreamGroupId);
	}

	/**
	 * Always hides the more and divider entries. Delete is enabled only in edit mode with at least
	 * one entry checked: for [false, true, false] the loop breaks at index 1 with count 1, which
	 * is not 3, so delete stays enabled.
	 */
	public void updateMenuStatus() {

		boolean[] checkeds = mAdapter.getChecked();
		ImageView deleteCheck = (ImageView) mMenuDelete.findViewById(R.id.menu_check);
		
		mMenuMore.setVisibility(View.GONE);
		mMenuLine.setVisibility(View.GONE);

		if (checkeds == null || !isEditMode()) {
			deleteCheck.setEnabled(false);
			mMenuDelete.setEnabled(false);
			return;
		}
		int count = 0;
		for (boolean checked : checkeds) {
			if (checked) {
				deleteCheck.setEnabled(true);
				mMenuDelete.setEnabled(true);
				break;
			}
			count++;
		}
		// count reaches the array length only when no checked entry was found, including an empty
		// array; for [false, false] count is 2, so delete is disabled.
		if (count == checkeds.length) {
			deleteCheck.setEnabled(false);
			mMenuDelete.setEnabled(false);
		}
	}
	
	@Override
	public void onEditMenuClick(View v) {
		switch (v.getId()) {
		case R.id.menu_check_all:
			mAdapter.toggleChecked();
			updateMenuStatus();
			break;
		case R.id.menu_delete:
			mMediaHelper.deleteCheckedStreams(mAdapter.getCheckedIds());
			break;
		default:
			break;
		}
	}
	
	@Override
	public void onDataChanged() {
		// Rebuilds the check flags so they line up with the new rows, then recomputes the delete
		// button.
		mAdapter.createChecked();
		updateMenuStatus();
	}

	@Override
	public boolean onBackPressed() {
		// Consumes back (returns true) to leave edit mode instead of passing it to the base
		// fragment.
		if (isEditMode()) {
			mEditModeListener.onCancelEditClick();
			setEditMode();
			return true;
		}
		return super.onBackPressed();
	}

	@Override
	public void onListItemClick(ListView l, View v, int position, long id) {
		if (isEditMode()) {
			mAdapter.setChecked(position);
			updateMenuStatus();
		} else {
			Cursor cursor = mAdapter.getCursor();
			// moveToPosition returns false for an out-of-range position, so a stale position is
			// ignored.
			if (cursor == null || !cursor.moveToPosition(position)) {
				return;
			}
			String path = cursor.getString(cursor.getColumnIndex("_data"));
			String title = cursor.getString(cursor.getColumnIndex("title"));
			startPlayer(path, title, false, 1, Integer.valueOf(mStreamGroupId));
		}
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		activity.getContentResolver().registerContentObserver(StreamProvider.CONTENT_URI, true, mObserver);
	}

	@Override
	public void onDetach() {
		super.onDetach();
		getActivity().getContentResolver().unregisterContentObserver(mObserver);
	}

	public void buildAction(FileExplorerItem item) {
		mModifyItem = item;
		if (mDialog == null) {
			// Created once and reused; later calls only re-show it with the new item's name as
			// title.
			mDialog = new ListMenuDialog(mContext, MENU_ITEM_STREAM, R.style.VPlayer_Theme_File_Manage_Dialog, this);
		}
		mDialog.show(item.name, Gravity.CENTER);
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		// Positions follow the rows of the MENU_ITEM_STREAM menu. Row 0 plays like a list tap,
		// rows 1 and 2 use the other startPlayer overload with last argument 1 or 0, row 3
		// deletes, row 4 edits, and row 5 shows name and path.
		switch (position) {
		case 0:
			startPlayer(mModifyItem.data, mModifyItem.name, false, 1, Integer.valueOf(mStreamGroupId));
			break;
		case 1:
			startPlayer(mModifyItem.data, true, 1);
			break;
		case 2:
			startPlayer(mModifyItem.data, true, 0);
			break;
		case 3:
			ContentResolver resolver = getContentResolver();
			// Targets the single row, for example _id 7 gives CONTENT_URI/7.
			resolver.delete(ContentUris.withAppendedId(StreamProvider.CONTENT_URI, mModifyItem._id), null, null);
			break;
		case 4:
			urlModifyDialog(mModifyItem._id);
			break;
		case 5:
			StringBuffer sb = new StringBuffer(mContext.getResources().getString(R.string.mp_name, mModifyItem.name));
			sb.append("\n");
			sb.append(mContext.getResources().getString(R.string.mp_path, mModifyItem.data));
			new CommonAlertDialog(mContext, R.style.VPlayer_Theme_File_Manage_Dialog, R.string.mp_media, R.drawable.mp_player_code,
					sb.toString(), R.string.mp_sure, 0, null).show();
			break;
		}

	}

	@Override
	public Loader<Cursor> onCreateLoader(int id, Bundle args) {
		// Sorting puts directories first, then entries with the higher access_count.
		return new CursorLoader(getActivity(), StreamProvider.CONTENT_URI, StreamCursorAdapter.StreamQuery.PROJECTION, "parent_id = ?",
				new String[] { mStreamGroupId }, "is_directory DESC,access_count DESC");
	}

	@Override
	public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
		// A result can arrive after the fragment has lost its activity; it is dropped then.
		if (getActivity() == null) {
			return;
		}
		mAdapter.changeCursor(cursor);
		mAdapter.createChecked();
		setEmptyData(cursor, R.drawable.mp_list_stream_empty, R.string.mp_strea_space_empty);
		restorePosition("stream_last_selection" + mStreamGroupId, "stream_last_scroll_top" + mStreamGroupId);
	}

	@Override
	public void onLoaderReset(Loader<Cursor> loader) {
		// swapCursor, unlike changeCursor, does not close the old cursor, which the loader owns.
		mAdapter.swapCursor(null);
	}

	/**
	 * Queries the row synchronously; if no row exists the cursor is closed and no dialog appears.
	 */
	public void urlModifyDialog(long id) {

		ContentResolver resolver = getContentResolver();
		Uri uri = ContentUris.withAppendedId(StreamProvider.CONTENT_URI, id);
		Cursor cursor = resolver.query(uri, null, null, null, null);

		if (cursor == null || !cursor.moveToNext()) {
			IOUtils.closeSilently(cursor);
			return;
		}

		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		builder.setIcon(UIUtils.getAttrValue(getActivity(), R.attr.dialogTitleIconsDecorLayout).resourceId);
		View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_stream_edit, null);

		EditText urlText = (EditText) view.findViewById(R.id.mp_stream_network);
		EditText titleText = (EditText) view.findViewById(R.id.mp_stream_title);
		Spinner streamSpinner = (Spinner) view.findViewById(R.id.mp_stream);

		builder.setTitle(R.string.mp_edit_stream);
		titleText.setText(cursor.getString(cursor.getColumnIndex("title")));
		urlText.setSelectAllOnFocus(true);
		urlText.setText(cursor.getString(cursor.getColumnIndex("_data")));

		// The returned group list goes to the positive-button listener together with the fields,
		// resolver and row URI.
		ArrayList<Group> list = fillSpinnerGroup(streamSpinner, cursor.getInt(cursor.getColumnIndex("parent_id")),
				Integer.parseInt(mStreamGroupId));

		builder.setView(view);
		builder.setPositiveButton(R.string.mp_sure, new FolderEditDialogListener(titleText, urlText, streamSpinner, list, resolver, uri));
		builder.setNegativeButton(R.string.mp_cancel, new DismissClickListener());
		builder.show();

		// Closed only after the title, URL and parent id have been read into the dialog.
		IOUtils.closeSilently(cursor);
	}

}
