/*
 * Lists stream groups from StreamProvider through loader 1 and a content observer registered on
 * attach. Actions on one group go through selectedItem: handleIconClick stores it and opens the
 * menu, and onItemClick acts on it, with play all running as an asynchronous query whose cursor
 * getStreamUrl can turn into a playlist. Add, rename and delete run from dialog button listeners
 * built with this fragment, and deleteFolder and checkNameExists are the provider operations those
 * listeners can reach. Edit mode is entered and left through the options menu or back, and the
 * checked rows are rebuilt after every load.
 */
package me.cyvavan.media.explorer;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.database.ContentObserver;
import android.database.Cursor;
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
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;

import com.yixia.zi.utils.IOUtils;

import java.io.File;
import java.util.ArrayList;

import me.cyvavan.media.explorer.StreamFolderCursorAdapter.StreamFolderQuery;
import me.cyvavan.media.explorer.base.BaseFragment;
import me.cyvavan.media.explorer.helper.Constants;
import me.cyvavan.media.explorer.helper.MediaHelper;
import me.cyvavan.media.explorer.menu.ListMenuDialog;
import me.cyvavan.media.explorer.menu.ListMenuDialog.ListMenuItem;
import me.cyvavan.media.explorer.model.FileExplorerItem;
import me.cyvavan.media.provider.StreamProvider;
import me.cyvavan.vplayer.settings.Session;

import unnamed.FolderContentObserver;
import unnamed.RemoveDialogClickListener;
import unnamed.RemoveDialogOnDismissListener;
import unnamed.StreamFolderCreateListener;
import unnamed.StreamFolderDeleteListener;
import unnamed.StreamFolderItemDeleteListener;
import unnamed.StreamFolderIconClickListener;
import unnamed.StreamFolderQueryHandler;
import unnamed.StreamFolderRenameListener;
import unnamed.StreamUrlDialogListener;

/**
 * The stream groups tab: the groups with their stream counts; a group opens its streams in
 * FolderActivity, its icon offers play all, rename and delete. The menu opens a web address
 * (dialog 1), adds a group and enters edit mode, in which checked groups are deleted.
 */
public class FragmentStreamFolder extends BaseFragment implements LoaderCallbacks<Cursor>, AdapterView.OnItemClickListener {
	/**
	 * The id handled by onCreateDialog; any other id gives no dialog.
	 */
	private static final int DIALOG_OPEN_URL = 1;
	/** Group menu: 0 play all, 1 rename, 2 delete. */
	private static final ArrayList MENU_ITEM_GROUP = new ArrayList();

	static {
		// The order of items here must match the cases in onItemClick.
		MENU_ITEM_GROUP.add(new ListMenuItem(R.drawable.ic_menu_play, R.string.file_explorer_play_all));
		MENU_ITEM_GROUP.add(new ListMenuItem(R.drawable.ic_menu_edit, R.string.file_meta_rename));
		MENU_ITEM_GROUP.add(new ListMenuItem(R.drawable.ic_menu_delete, R.string.file_meta_delete));
	}

	private StreamFolderCursorAdapter mAdapter;
	/**
	 * Set only by handleIconClick and read by the menu actions, so those actions need a menu to
	 * have been shown first.
	 */
	private FileExplorerItem selectedItem;
	private ListMenuDialog menuDialog;
	private final ContentObserver mObserver = new FolderContentObserver(this, new Handler());

	/**
	 * Returns the hosting activity, which is null when the fragment is not attached.
	 */
	public static Context getHostContext(FragmentStreamFolder folder) {
		return folder.getActivity();
	}

	public static FileExplorerItem getSelectedItem(FragmentStreamFolder folder) {
		return folder.selectedItem;
	}

	/** Opens the menu of a group. */
	public static void handleIconClick(FragmentStreamFolder folder, FileExplorerItem item) {
		folder.selectedItem = item;
		// The dialog is built once and reused; later items only change its title.
		if (folder.menuDialog == null)
			folder.menuDialog = new ListMenuDialog(folder.mContext, MENU_ITEM_GROUP, R.style.VPlayer_Theme_File_Manage_Dialog, folder);
		folder.menuDialog.show(item.name, Gravity.CENTER);
	}

	/**
	 * Writes the streams of group id (rows _id, _data, title) as a playlist named after the group;
	 * returns its path, or null when it can't be written.
	 */
	public static String getStreamUrl(long id, String name, Cursor c) {
		// The array is sized to the row count and filled by cursor position, so urls[i] is row i's
		// _data. On an empty cursor the loop body never runs and an empty array goes on.
		String[] urls = new String[c.getCount()];
		for (c.moveToFirst(); !c.isAfterLast(); c.moveToNext())
			urls[c.getPosition()] = c.getString(c.getColumnIndex("_data"));
		// The playlist name is the id, an underscore and the last path part of the name: id 5 with
		// name News gives 5_News, and so does a/News.
		return createPLS(id + "_" + new File(name).getName(), urls, 0);
	}

	/** Deletes the group id and its streams. */
	public static void deleteFolder(FragmentStreamFolder folder, long id) {
		// The group id fills both placeholders of SELECTION_DELETE.
		folder.getContentResolver().delete(StreamProvider.CONTENT_URI, StreamFolderQuery.SELECTION_DELETE,
				new String[] { String.valueOf(id), String.valueOf(id) });
	}

	public static void deleteItem(FragmentStreamFolder folder, Long id) {
		// The Long is unboxed on the way, so a null id throws NullPointerException.
		deleteFolder(folder, id);
	}

	/** Whether a group called name already stands under parentId. */
	public boolean checkNameExists(int parentId, String name) {
		// The selection arguments are the parent id and the name; no sort order is needed to count
		// matches.
		Cursor c = getContentResolver().query(StreamProvider.CONTENT_URI, StreamFolderQuery.SIMPLE_PROJECTION,
				StreamFolderQuery.SELECTION_GROUP, new String[] { String.valueOf(parentId), name }, null);
		try {
			// A null cursor counts as no match, and the finally closes the cursor after the result
			// is computed.
			return c != null && c.getCount() > 0;
		} finally {
			IOUtils.closeSilently(c);
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Without this call, this fragment's onCreateOptionsMenu and onOptionsItemSelected are not
		// called.
		setHasOptionsMenu(true);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		mAdapter = new StreamFolderCursorAdapter(getActivity(), new StreamFolderIconClickListener(this));
		setListAdapter(mAdapter);
		getListView().setOnItemLongClickListener(this);
		// Loader id 1, the same number as in the media folders tab, but on this fragment's own
		// loader manager.
		getLoaderManager().initLoader(1, null, this);
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// true also covers URIs below StreamProvider.CONTENT_URI.
		activity.getContentResolver().registerContentObserver(StreamProvider.CONTENT_URI, true, mObserver);
	}

	@Override
	public void onDetach() {
		super.onDetach();
		getActivity().getContentResolver().unregisterContentObserver(mObserver);
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		inflater.inflate(R.menu.menu_stream_folder, menu);
		super.onCreateOptionsMenu(menu, inflater);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case R.id.menu_open_url:
			// Shows dialog 1, which onCreateDialog below builds.
			showDialog(DIALOG_OPEN_URL);
			return true;
		case R.id.action_add_group:
			EditText name = new EditText(mContext);
			// The same EditText goes to the OK listener, so the typed name can be read from it.
			new AlertDialog.Builder(mContext).setTitle(R.string.action_add_group).setView(name)
					.setPositiveButton(R.string.dialog_button_ok, new StreamFolderCreateListener(this, name))
					.setNegativeButton(R.string.dialog_button_cancel, null).show();
			return true;
		case R.id.menu_edit:
			// isEditMode is read before setEditMode runs, so the branch tells the adapter which
			// way the mode is changing; setEditMode is called either way.
			if (isEditMode())
				mAdapter.mEditModeListener.onCancelEditClick();
			else
				mAdapter.mEditModeListener.onEditClick();
			setEditMode();
			// The two bar views are hidden both when entering and when leaving edit mode.
			mMenuMore.setVisibility(View.GONE);
			mMenuLine.setVisibility(View.GONE);
			return true;
		default:
			return super.onOptionsItemSelected(item);
		}
	}

	/** Dialog 1 opens a web address: address, name and group, as last opened. */
	@Override
	protected Dialog onCreateDialog(int id) {
		if (id != DIALOG_OPEN_URL)
			return null;
		// The last address, name and group come from the session kept by mMediaHelper.
		Session session = MediaHelper.getPreferences(mMediaHelper);
		View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_stream_edit, null);
		EditText url = (EditText) view.findViewById(R.id.mp_stream_network);
		EditText name = (EditText) view.findViewById(R.id.mp_stream_title);
		Spinner spinner = (Spinner) view.findViewById(R.id.mp_stream);
		url.setText(session.getString(Constants.PREFKEY_LAST_URL, ""));
		name.setText(session.getString(Constants.PREFKEY_LAST_URL_NAME, ""));
		// The last group id is stored as a string and parsed, and it is 0 when nothing is stored.
		// The returned groups list goes to the OK listener together with the spinner.
		ArrayList<Group> groups = fillSpinnerGroup(spinner, Integer.parseInt(session.getString(Constants.PREFKEY_LAST_GROUP, "0")), 0);
		Dialog dialog = new AlertDialog.Builder(mContext).setTitle(R.string.dialog_title_open_url).setView(view)
				.setPositiveButton(R.string.dialog_button_ok, new StreamUrlDialogListener(this, url, spinner, groups, name))
				.setNegativeButton(R.string.dialog_button_cancel, new RemoveDialogClickListener(this, DIALOG_OPEN_URL)).create();
		// Cancel and any dismissal each hand DIALOG_OPEN_URL to a listener of their own.
		dialog.setOnDismissListener(new RemoveDialogOnDismissListener(this, DIALOG_OPEN_URL));
		return dialog;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		switch (position) {
		case 0:
			// Runs asynchronously through the query handler, and the result comes back with token
			// _TOKEN. The selected group's id fills ONE_FOLDER_SELECTION.
			new StreamFolderQueryHandler(this, getContentResolver()).startQuery(StreamFolderQuery._TOKEN, null, StreamProvider.CONTENT_URI,
					StreamFolderQuery.ONE_FOLDER_PROJECTION, StreamFolderQuery.ONE_FOLDER_SELECTION,
					new String[] { String.valueOf(selectedItem._id) }, StreamFolderQuery.SORT);
			break;
		case 1:
			EditText name = new EditText(mContext);
			name.setText(selectedItem.name);
			// The listener gets the old name and the id as well as the field.
			new AlertDialog.Builder(mContext).setTitle(R.string.file_meta_rename).setView(name)
					.setPositiveButton(R.string.dialog_button_ok, new StreamFolderRenameListener(this, name, selectedItem.name, selectedItem._id))
					.setNegativeButton(R.string.dialog_button_cancel, null).show();
			break;
		case 2:
			// The group's name is the message, so it shows which group will be deleted.
			new AlertDialog.Builder(mContext).setTitle(R.string.dialog_title_delete).setMessage(selectedItem.name)
					.setPositiveButton(R.string.dialog_button_ok, new StreamFolderItemDeleteListener(this, selectedItem._id))
					.setNegativeButton(R.string.dialog_button_cancel, null).show();
			break;
		}
	}

	@Override
	public void onListItemClick(ListView l, View v, int position, long id) {
		// In edit mode a tap only toggles that row's check and opens nothing.
		if (isEditMode()) {
			mAdapter.setChecked(position);
			return;
		}
		Cursor cursor = mAdapter.getCursor();
		// No cursor, or a stale position, opens nothing.
		if (cursor == null || !cursor.moveToPosition(position))
			return;
		Intent intent = new Intent(getActivity(), FolderActivity.class);
		// The group's _id is appended to the provider URI, and FolderActivity passes this data to
		// FragmentStream as its argument data.
		intent.setData(ContentUris.withAppendedId(StreamProvider.CONTENT_URI, cursor.getLong(cursor.getColumnIndex("_id"))));
		intent.putExtra(FolderActivity.EXTRA_FRAGMENT, FragmentStream.class.getName());
		intent.putExtra(Intent.EXTRA_TITLE, cursor.getString(cursor.getColumnIndex("title")));
		startActivity(intent);
	}

	@Override
	public void onEditMenuClick(View v) {
		switch (v.getId()) {
		case R.id.menu_check_all:
			// The adapter toggles all checks at once.
			mAdapter.toggleChecked();
			break;
		case R.id.menu_delete:
			ArrayList<Long> ids = mAdapter.getCheckedIds();
			// With nothing checked, no confirmation appears.
			if (!ids.isEmpty())
				new AlertDialog.Builder(mContext).setTitle(R.string.dialog_title_delete)
						.setPositiveButton(R.string.dialog_button_ok, new StreamFolderDeleteListener(this, ids))
						.setNegativeButton(R.string.dialog_button_cancel, null).show();
			break;
		}
	}

	@Override
	public boolean onBackPressed() {
		if (isEditMode()) {
			// Back leaves edit mode the same way the edit menu does, and the press is consumed.
			mAdapter.mEditModeListener.onCancelEditClick();
			setEditMode();
			return true;
		}
		// Outside edit mode the base fragment decides.
		return super.onBackPressed();
	}

	@Override
	public Loader<Cursor> onCreateLoader(int id, Bundle args) {
		// No selection arguments are passed.
		return new CursorLoader(getActivity(), StreamProvider.CONTENT_URI, StreamFolderQuery.PROJECTION, StreamFolderQuery.SELECTION, null,
				StreamFolderQuery.SORT);
	}

	@Override
	public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
		// Guards against a load that finishes after the activity is gone.
		if (getActivity() == null)
			return;
		mAdapter.swapCursor(cursor);
		// Called after each swap, so the checked state is built for the new cursor.
		mAdapter.createChecked();
	}

	@Override
	public void onLoaderReset(Loader<Cursor> loader) {
		// Drops the old cursor so the adapter no longer reads it.
		mAdapter.swapCursor(null);
	}
}
