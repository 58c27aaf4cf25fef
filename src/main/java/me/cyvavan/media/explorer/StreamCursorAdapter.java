/*
 * Binds a stream cursor's rows to the shared row layout, showing each stream's title with its
 * address underneath. Each bind builds a FileExplorerItem from the row and tags the icon wrapper
 * with it, so the shared icon listener can hand that item on. In edit mode, the checked array from
 * the base class sets each row's check box.
 */
package me.cyvavan.media.explorer;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.view.View;
import android.view.ViewGroup;

import me.cyvavan.media.explorer.base.BaseCursorAdapter;
import me.cyvavan.media.explorer.model.FileExplorerItem;

import unnamed.StreamIconViewClickListener;

/**
 * Lists the streams of one group from a cursor: title, and address below it; the icon opens the
 * stream's menu.
 */
public class StreamCursorAdapter extends BaseCursorAdapter {
    private Activity activity;
    private View.OnClickListener iconWrapperClickListener = new StreamIconViewClickListener(this);
    private IconClickListener iconClickListener;

    public StreamCursorAdapter(Activity activity, IconClickListener iconClickListener) {
        super(activity, null, false);
        this.activity = activity;
        this.iconClickListener = iconClickListener;
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        return this.activity.getLayoutInflater().inflate(R.layout.file_explorer_row, parent, false);
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        // Row views are recycled, so the holder is built once per view and reused on later binds.
        FileExplorerRow row = (FileExplorerRow) view.getTag();
        if (row == null) {
            row = new FileExplorerRow(view);
            view.setTag(row);
        }

        // A new item on each bind replaces the wrapper's tag, so a recycled row hands over its
        // current stream.
        FileExplorerItem item = new FileExplorerItem();
        item._id = cursor.getLong(cursor.getColumnIndex("_id"));
        item.name = cursor.getString(cursor.getColumnIndex("title"));
        item.data = cursor.getString(cursor.getColumnIndex("_data"));

        row.name.setText(item.name);
        row.size.setText(item.data);
        row.iconWrapper.setOnClickListener(iconWrapperClickListener);
        row.iconWrapper.setTag(item);

        if (mIsShowEditMenu) {
            row.checked.setVisibility(View.VISIBLE);
            // Indexed by cursor position, so createChecked must have sized mChecked to the current
            // cursor before rows bind in edit mode.
            row.checked.setChecked(mChecked[cursor.getPosition()]);
        } else {
            row.checked.setVisibility(View.GONE);
        }
    }

    public interface StreamQuery {
        public static final String[] PROJECTION = { "_id", "title", "_data", "parent_id", "is_directory" };
    }

    /**
     * Lets the shared icon listener, which holds only this adapter, reach the private listener.
     */
    public static IconClickListener getIconClickListener(StreamCursorAdapter adapter) {
        return adapter.iconClickListener;
    }

    public static interface IconClickListener {
        public void onIconClick(FileExplorerItem item);
    }
}
