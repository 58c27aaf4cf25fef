package me.cyvavan.media.explorer.base;

import android.content.Context;
import android.database.Cursor;
import android.support.v4.widget.CursorAdapter;

import java.util.ArrayList;

import unnamed.AdapterEditModeListener;

/**
 * A cursor list that can show a check box on each row while its page is in edit mode, and keeps
 * which rows are checked.
 */
public abstract class BaseCursorAdapter extends CursorAdapter {
	public boolean mIsShowEditMenu;
	public BaseFragment.EditModeListener mEditModeListener = new AdapterEditModeListener(this);
	protected boolean[] mChecked;

	public BaseCursorAdapter(Context context, Cursor cursor, boolean autoRequery) {
		super(context, cursor, autoRequery);
	}

	/** One unchecked entry for each row of the cursor. */
	public void createChecked() {
		mChecked = new boolean[getCount()];
	}

	public void clearChecked() {
		createChecked();
	}

	public boolean[] getChecked() {
		return mChecked;
	}

	/** Checks the row at position, or unchecks it. */
	public void setChecked(int position) {
		mChecked[position] = !mChecked[position];
		notifyDataSetChanged();
	}

	/** Checks every row, or unchecks them all when all are checked. */
	public void toggleChecked() {
		boolean all = true;
		for (boolean checked : mChecked)
			all &= checked;
		for (int i = 0; i < mChecked.length; i++)
			mChecked[i] = !all;
		notifyDataSetChanged();
	}

	/** The _id of each checked row. */
	public ArrayList<Long> getCheckedIds() {
		ArrayList<Long> ids = new ArrayList<Long>();
		Cursor cursor = getCursor();
		for (int i = 0; cursor != null && i < mChecked.length; i++)
			if (mChecked[i] && cursor.moveToPosition(i))
				ids.add(cursor.getLong(cursor.getColumnIndex("_id")));
		return ids;
	}
}
