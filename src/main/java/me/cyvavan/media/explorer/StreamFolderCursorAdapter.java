/*
 * Binds rows of a streams cursor into file-explorer list rows, showing each entry's title and a
 * localized count read from the url_count subquery column. Every row is inflated from one layout,
 * and bindView keeps a FileExplorerRow in the view's tag. It also puts a FileExplorerItem holding
 * the row's id and title on the icon wrapper, which shares one click listener built with this
 * adapter. getIconClickListener exposes the caller's IconClickListener from an adapter instance.
 * StreamFolderQuery holds the SQL projection, selection and sort strings for the streams table,
 * and checkbox state follows the base class's edit flag and checked array.
 */
package me.cyvavan.media.explorer;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.view.View;
import android.view.ViewGroup;

import me.cyvavan.media.explorer.base.BaseCursorAdapter;
import me.cyvavan.media.explorer.model.FileExplorerItem;

import unnamed.StreamFolderIconViewClickListener;

public class StreamFolderCursorAdapter extends BaseCursorAdapter {
    private Activity activity;
    private View.OnClickListener iconWrapperClickListener = new StreamFolderIconViewClickListener(
            this);
    private IconClickListener iconClickListener;

    public StreamFolderCursorAdapter(Activity activity,
            IconClickListener iconClickListener) {
        super(activity, null, false);
        this.activity = activity;
        this.iconClickListener = iconClickListener;
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        return this.activity.getLayoutInflater().inflate(
                R.layout.file_explorer_row, parent, false);
    }

    @Override
    public void bindView(final View view, final Context context,
            final Cursor cursor) {

        // The wrapper is created once per inflated view and then reused whenever the list recycles
        // that view.
        FileExplorerRow row = (FileExplorerRow) view.getTag();
        if (row == null) {
            row = new FileExplorerRow(view);
            view.setTag(row);
        }

        // Columns are found by name, so the cursor must come from PROJECTION: SIMPLE_PROJECTION
        // has no url_count column and getColumnIndex would return -1.
        long _id = mCursor.getLong(mCursor
                .getColumnIndex("_id"));
        String _name = mCursor.getString(mCursor
                .getColumnIndex("title"));
        int _count = mCursor.getInt(mCursor
                .getColumnIndex(StreamFolderQuery.COL_URL_COUNT));
        // A folder with 3 child rows yields url_count 3, which is formatted into the
        // folder_stream_count string.
        String _countString = mContext.getString(R.string.folder_stream_count,
                _count);

        FileExplorerItem item = new FileExplorerItem();
        item._id = _id;
        item.name = _name;

        row.name.setText(_name);
        row.size.setText(_countString);

        // set item to tag
        row.iconWrapper.setOnClickListener(iconWrapperClickListener);
        // Every row shares the same listener instance, so this tag is what tells the clicked rows
        // apart.
        row.iconWrapper.setTag(item);

        // is checked menu
        int position = mCursor.getPosition();
        // mChecked is indexed by cursor position and must hold at least as many entries as the
        // cursor has rows.
        if (mIsShowEditMenu) {
            row.checked.setVisibility(View.VISIBLE);
            row.checked.setChecked(mChecked[position]);
        } else {
            // Skips the call when the checkbox is already hidden.
            if (row.checked.getVisibility() != View.GONE) {
                row.checked.setVisibility(View.GONE);
            }
        }
    }

    public interface StreamFolderQuery {
        int _TOKEN = 1;
        /**
         * Correlated subquery: for a folder row with _id 7, it counts every row whose parent_id is
         * 7.
         */
        public static final String PROJECTION_URL_COUNT = "(SELECT COUNT(*) FROM streams s1 WHERE s1.parent_id=streams._id) AS url_count";
        public static final String COL_URL_COUNT = "url_count";
        public static final String[] PROJECTION = { "_id", "title",
                "_data", "parent_id", "is_directory",
                PROJECTION_URL_COUNT };
        public static final String[] SIMPLE_PROJECTION = {
            "_id", "title"
        };
        /**
         * The single ? is bound to a parent id, and only non-directory entries under that parent
         * match.
         */
        public static final String ONE_FOLDER_SELECTION = "parent_id = ? AND is_directory = 0";
        public static final String ONE_FOLDER_PROJECTION[] = { "_id",
                "_data", "title" };
        public static final String SELECTION_ROOT = "parent_id = -1";
        public static final String SELECTION = "is_directory = 1 AND parent_id in (-1, 0)";
        /**
         * Both ? placeholders take the same folder id, so the folder row and its direct children
         * match.
         */
        public static final String SELECTION_DELETE = "parent_id = ? OR _id = ? ";
        public static final String SELECTION_GROUP = "parent_id = ? AND title = ? AND is_directory = 1";
        /**
         * Directories come before other rows, and within each group the most accessed rows come
         * first.
         */
        public static final String SORT = "is_directory DESC,access_count DESC";
    }

    public static IconClickListener getIconClickListener(StreamFolderCursorAdapter adapter) {
        return adapter.iconClickListener;
    }
    
    public static interface IconClickListener {
        public void onIconClick(FileExplorerItem item);
    }

}
