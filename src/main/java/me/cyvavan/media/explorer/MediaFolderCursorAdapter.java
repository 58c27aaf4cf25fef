package me.cyvavan.media.explorer;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.support.v4.widget.CursorAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.io.File;

import unnamed.FolderIconClickListener;

/**
 * Lists the media library's folders from a cursor of MediaFolderQuery: the folder's name and its
 * count of videos; the row icon hands the folder's path to the IconClickListener.
 */
public class MediaFolderCursorAdapter extends CursorAdapter {
    private Activity activity;
    private View.OnClickListener iconWrapperClickListener = new FolderIconClickListener(this);
    private IconClickListener iconClickListener;

    public MediaFolderCursorAdapter(Activity activity, IconClickListener iconClickListener) {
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
        FileExplorerRow row = (FileExplorerRow) view.getTag();
        if (row == null) {
            row = new FileExplorerRow(view);
            view.setTag(row);
        }
        String directory = cursor.getString(cursor.getColumnIndex(MediaFolderQuery.COL_DIRECTORY));
        int count = cursor.getInt(cursor.getColumnIndex(MediaFolderQuery.COL_COUNT));
        row.name.setText(new File(directory).getName());
        row.size.setText(context.getString(R.string.file_explorer_videos, count));
        row.icon.setImageResource(R.drawable.file_explorer_folder);
        row.iconWrapper.setOnClickListener(iconWrapperClickListener);
        row.iconWrapper.setTag(directory);
    }

    /** The directory of the row at position, or null when there is none. */
    public String getDirectory(int position) {
        Cursor cursor = getCursor();
        return cursor.moveToPosition(position) ? cursor.getString(cursor.getColumnIndex(MediaFolderQuery.COL_DIRECTORY)) : null;
    }

    public interface MediaFolderQuery {
        String COL_DIRECTORY = "_directory";
        String COL_COUNT = "video_count";
        String[] PROJECTION = { "_id", COL_DIRECTORY, "COUNT(*) AS " + COL_COUNT };
        /** The library's provider takes the selection as written: one row per visible folder. */
        String SELECTION = "hidden = 0) GROUP BY (_directory";
        String SORT = "_directory";
    }

    public static IconClickListener getIconClickListener(MediaFolderCursorAdapter adapter) {
        return adapter.iconClickListener;
    }

    public static interface IconClickListener {
        public void onIconClick(String path);
    }
}
