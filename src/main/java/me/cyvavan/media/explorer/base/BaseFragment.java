package me.cyvavan.media.explorer.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ListFragment;
import android.util.Log;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.yixia.zi.preference.APreference;
import com.yixia.zi.utils.FileHelper;
import com.yixia.zi.utils.IOUtils;
import com.yixia.zi.utils.ToastHelper;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import me.cyvavan.media.explorer.FileExplorerRow;
import me.cyvavan.media.explorer.StreamFolderCursorAdapter.StreamFolderQuery;
import me.cyvavan.media.explorer.helper.MediaHelper;
import me.cyvavan.media.explorer.menu.ListMenuDialog.ListMenuItem;
import me.cyvavan.media.provider.StreamProvider;
import me.cyvavan.vplayer.R;
import me.cyvavan.vplayer.VideoActivity;
import me.cyvavan.vplayer.playlist.TextPlaylist;
import me.cyvavan.vplayer.playlist.Track;
import me.cyvavan.vplayer.settings.VP;

import unnamed.DataChangedListener;
import unnamed.EditMenuClickListener;

/**
 * A page of the explorer: a list with an empty view and an edit bar, the menus of its items, the
 * player start, the file actions (through MediaHelper), dialogs kept by id, and the explorer's
 * own store of positions beside the settings store.
 */
public class BaseFragment extends ListFragment implements AdapterView.OnItemLongClickListener {

	public interface EditModeListener {
		void onEditClick();

		void onCancelEditClick();
	}

	/** A stream group as a spinner offers it. */
	public static class Group {
		public int id;
		public String name;

		public Group(int id, String name) {
			this.id = id;
			this.name = name;
		}

		@Override
		public String toString() {
			return name;
		}
	}

	/** Folder menu: 0 play all, 1 delete. */
	public static final ArrayList MENU_ITEM_FOLDER = new ArrayList();
	/** File menu: 0 play from start, 1 loop, 2 delete, 3 rename. */
	public static final ArrayList MENU_ITEM_FILE = new ArrayList();
	/** Stream menu: 0 play, 1 play from start, 2 loop, 3 delete, 4 edit, 5 details. */
	public static final ArrayList MENU_ITEM_STREAM = new ArrayList();

	static {
		MENU_ITEM_FOLDER.add(new ListMenuItem(R.drawable.ic_menu_play, R.string.file_explorer_play_all));
		MENU_ITEM_FOLDER.add(new ListMenuItem(R.drawable.ic_menu_delete, R.string.file_meta_delete));

		MENU_ITEM_FILE.add(new ListMenuItem(R.drawable.ic_menu_play, R.string.file_explorer_play_from_start));
		MENU_ITEM_FILE.add(new ListMenuItem(R.drawable.ic_menu_loop, R.string.file_explorer_loop_file));
		MENU_ITEM_FILE.add(new ListMenuItem(R.drawable.ic_menu_delete, R.string.file_meta_delete));
		MENU_ITEM_FILE.add(new ListMenuItem(R.drawable.ic_menu_edit, R.string.file_meta_rename));

		MENU_ITEM_STREAM.add(new ListMenuItem(R.drawable.ic_menu_play, R.string.file_explorer_play));
		MENU_ITEM_STREAM.add(new ListMenuItem(R.drawable.ic_menu_play, R.string.file_explorer_play_from_start));
		MENU_ITEM_STREAM.add(new ListMenuItem(R.drawable.ic_menu_loop, R.string.file_explorer_loop_file));
		MENU_ITEM_STREAM.add(new ListMenuItem(R.drawable.ic_menu_delete, R.string.file_meta_delete));
		MENU_ITEM_STREAM.add(new ListMenuItem(R.drawable.ic_menu_edit, R.string.file_meta_modify));
		MENU_ITEM_STREAM.add(new ListMenuItem(R.drawable.ic_menu_details, R.string.file_meta_details));
	}

	protected Context mContext;
	protected MediaHelper mMediaHelper;
	protected View mMenuDelete;
	protected View mMenuMore;
	protected View mMenuLine;

	private View mEditMenu;
	private boolean mEditMode;
	private APreference mAPreference;
	private SharedPreferences mShared;
	private final SparseArray<Dialog> mDialogs = new SparseArray<Dialog>();

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		mContext = activity;
		mAPreference = new APreference(activity);
		mShared = activity.getSharedPreferences("explorer", Context.MODE_PRIVATE);
		mMediaHelper = new MediaHelper(activity, new DataChangedListener(this));
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_base, container, false);
		mEditMenu = view.findViewById(R.id.edit_menu);
		mMenuDelete = view.findViewById(R.id.menu_delete);
		mMenuMore = view.findViewById(R.id.menu_more);
		mMenuLine = view.findViewById(R.id.menu_line);
		View.OnClickListener listener = new EditMenuClickListener(this);
		view.findViewById(R.id.menu_check_all).setOnClickListener(listener);
		mMenuDelete.setOnClickListener(listener);
		return view;
	}

	/** Called when the data behind the list changed (see DataChangedListener). */
	public void onDataChanged() {
	}

	/** Back on this page; true when the page used it. */
	public boolean onBackPressed() {
		return false;
	}

	/** A click on the edit bar. */
	public void onEditMenuClick(View view) {
	}

	/** A long press on a row acts as a tap on its icon. */
	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
		Object row = view.getTag();
		return row instanceof FileExplorerRow && ((FileExplorerRow) row).iconWrapper.performClick();
	}

	public boolean isEditMode() {
		return mEditMode;
	}

	/** Enters edit mode, or leaves it, and shows the edit bar while in it. */
	public void setEditMode() {
		mEditMode = !mEditMode;
		if (mEditMenu != null)
			mEditMenu.setVisibility(mEditMode ? View.VISIBLE : View.GONE);
	}

	protected Dialog onCreateDialog(int id) {
		return null;
	}

	/** Shows the dialog kept under id, built by onCreateDialog the first time. */
	public void showDialog(int id) {
		Dialog dialog = mDialogs.get(id);
		if (dialog == null) {
			dialog = onCreateDialog(id);
			if (dialog == null)
				return;
			mDialogs.put(id, dialog);
		}
		dialog.show();
	}

	/** Dismisses the dialog kept under id and forgets it, so the next show builds it anew. */
	public void removeDialog(int id) {
		Dialog dialog = mDialogs.get(id);
		if (dialog != null) {
			mDialogs.remove(id);
			dialog.dismiss();
		}
	}

	public ContentResolver getContentResolver() {
		return getActivity().getContentResolver();
	}

	public String getSharedStr(String key, String defValue) {
		return mShared.getString(key, defValue);
	}

	public void putSharedStr(String key, String value) {
		mShared.edit().putString(key, value).commit();
	}

	public int getSharedInt(String key, int defValue) {
		return mShared.getInt(key, defValue);
	}

	public void putSharedInt(String key, int value) {
		mShared.edit().putInt(key, value).commit();
	}

	public String getAPreferenceString(String key, String defValue) {
		return mAPreference.getString(key, defValue);
	}

	public boolean getAPreferenceBoolean(String key, boolean defValue) {
		return mAPreference.getBoolean(key, defValue);
	}

	/** Stores the first visible row and the offset of its top under the two keys. */
	public void saveCurrentPosition(String selectionKey, String topKey) {
		View top = getListView().getChildAt(0);
		putSharedInt(topKey, top != null ? top.getTop() : 0);
		putSharedInt(selectionKey, getListView().getFirstVisiblePosition());
	}

	public void restorePosition(String selectionKey, String topKey) {
		getListView().setSelectionFromTop(getSharedInt(selectionKey, 0), getSharedInt(topKey, 0));
	}

	/** Shows an icon and a text in place of the list. */
	public void setInstruction(int drawableRes, int stringRes) {
		getListView().setAdapter(null);
		setEmptyText(drawableRes, stringRes);
	}

	/** Sets what an empty list shows; the list shows it when the cursor has no rows. */
	public void setEmptyData(Cursor cursor, int drawableRes, int stringRes) {
		if (cursor == null || cursor.getCount() == 0)
			setEmptyText(drawableRes, stringRes);
	}

	private void setEmptyText(int drawableRes, int stringRes) {
		TextView empty = (TextView) getView().findViewById(android.R.id.empty);
		empty.setText(stringRes);
		empty.setCompoundDrawablesWithIntrinsicBounds(0, drawableRes, 0, 0);
	}

	public void showToast(int resId) {
		ToastHelper.showToast(getActivity(), resId);
	}

	public void showToast(int resId, Object... args) {
		ToastHelper.showToast(getActivity(), Toast.LENGTH_SHORT, getString(resId, args));
	}

	/**
	 * Writes paths as a playlist named after name in VP.INTERNAL_PLS_DIRECTORY, positioned at index;
	 * returns its path, or null when it can't be written.
	 */
	public static String createPLS(String name, String[] paths, int index) {
		TextPlaylist playlist = new TextPlaylist();
		for (int i = 0; i < paths.length; i++)
			playlist.add(new Track(paths[i], i));
		playlist.seekTo(index);
		try {
			return playlist.saveToFile(VP.INTERNAL_PLS_DIRECTORY + new File(name).getName());
		} catch (IOException e) {
			Log.e("VPlayer[Explorer]", "createPLS", e);
			return null;
		}
	}

	public void startPlayer(File file, boolean fromStart, int loopCount) {
		startPlayer(FileHelper.getCanonical(file), fromStart, loopCount);
	}

	public void startPlayer(String path, boolean fromStart, int loopCount) {
		startPlayer(path, null, fromStart, loopCount, 0);
	}

	/** Opens path (a media or a playlist) in the player; loopCount 0 repeats it without end. */
	public void startPlayer(String path, String title, boolean fromStart, int loopCount, int groupId) {
		Intent intent = new Intent("me.cyvavan.vplayer.action.VIEW", Uri.parse(path), getActivity(), VideoActivity.class);
		intent.putExtra("fromStart", fromStart);
		intent.putExtra("savePosition", true);
		intent.putExtra("loopCount", loopCount);
		intent.putExtra("parentId", groupId);
		if (title != null)
			intent.putExtra("displayName", title);
		startActivity(intent);
	}

	public void deleteDir(File dir) {
		mMediaHelper.deleteDir(dir);
	}

	public void deleteFile(File file) {
		mMediaHelper.deleteFiles(new File[] { file });
	}

	public void renameFile(File file, long mediaId) {
		mMediaHelper.renameFile(file, mediaId);
	}

	/**
	 * Offers the stream groups in spinner, the group currentParentId selected (else groupId), and
	 * returns them as Group items in spinner order.
	 */
	public ArrayList<Group> fillSpinnerGroup(Spinner spinner, int currentParentId, int groupId) {
		ArrayList<Group> groups = new ArrayList<Group>();
		Cursor cursor = getContentResolver().query(StreamProvider.CONTENT_URI, StreamFolderQuery.SIMPLE_PROJECTION,
				StreamFolderQuery.SELECTION, null, StreamFolderQuery.SORT);
		int selection = -1;
		try {
			while (cursor != null && cursor.moveToNext()) {
				Group group = new Group(cursor.getInt(0), cursor.getString(1));
				if (group.id == currentParentId || selection < 0 && group.id == groupId)
					selection = groups.size();
				groups.add(group);
			}
		} finally {
			IOUtils.closeSilently(cursor);
		}
		ArrayAdapter<Group> adapter = new ArrayAdapter<Group>(mContext, android.R.layout.simple_spinner_item, groups);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinner.setAdapter(adapter);
		if (selection >= 0)
			spinner.setSelection(selection);
		return groups;
	}
}
