package me.cyvavan.media.explorer;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.support.v4.widget.CursorAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.yixia.zi.utils.StringHelper;

import me.cyvavan.media.explorer.cache.FileCache;
import me.cyvavan.media.explorer.loader.ThumbLoader;
import me.cyvavan.media.explorer.model.FileExplorerItem;

import unnamed.MediaItemClickListener;

/**
 * Lists the videos of a MediaQuery cursor: title, size, duration and a thumbnail loaded by
 * ThumbLoader; the row icon hands the row's FileExplorerItem to the IconClickListener, if there is
 * one (without it a tap on the icon is a tap on the row).
 */
public class MediaCursorAdapter extends CursorAdapter {
    private Activity activity;
    private View.OnClickListener iconWrapperClickListener = new MediaItemClickListener(this);
    private IconClickListener iconClickListener;
    private ThumbLoader thumbLoader;

    public MediaCursorAdapter(Activity activity, IconClickListener iconClickListener) {
        super(activity, null, false);
        this.activity = activity;
        this.iconClickListener = iconClickListener;
        this.thumbLoader = new ThumbLoader(activity, null, true);
    }

    /** The old explorer's form: a given cursor and thumbnail cache, and no icon listener. */
    public MediaCursorAdapter(Activity activity, Cursor cursor, int flags, FileCache fileCache) {
        super(activity, cursor, flags);
        this.activity = activity;
        this.thumbLoader = fileCache;
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        return this.activity.getLayoutInflater().inflate(R.layout.file_explorer_media_row, parent, false);
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        FileExplorerRow row = (FileExplorerRow) view.getTag();
        if (row == null) {
            row = new FileExplorerRow(view);
            view.setTag(row);
        }
        FileExplorerItem item = readItem(cursor);
        row.name.setText(item.name);
        row.size.setText(StringHelper.generateFileSize(item.size));
        row.duration.setText(item.duration > 0 ? StringHelper.generateTime(item.duration) : "");
        this.thumbLoader.displayImage(item._id, this.activity, row.icon);
        if (iconClickListener != null)
            row.iconWrapper.setOnClickListener(iconWrapperClickListener);
        row.iconWrapper.setTag(item);
    }

    /** The row under the cursor as an item. */
    public static FileExplorerItem readItem(Cursor cursor) {
        FileExplorerItem item = new FileExplorerItem();
        item._id = cursor.getLong(cursor.getColumnIndex("_id"));
        item.name = cursor.getString(cursor.getColumnIndex("title"));
        item.data = cursor.getString(cursor.getColumnIndex("_data"));
        item.size = cursor.getLong(cursor.getColumnIndex("size"));
        item.duration = cursor.getLong(cursor.getColumnIndex("duration"));
        return item;
    }

    /** Stops the thumbnail threads; the adapter shows no more thumbnails after it. */
    public void stopThread() {
        this.thumbLoader.stopThread();
    }

    public interface MediaQuery {
        String[] PROJECTION = { "_id", "_data", "title", "size", "duration" };
        String SELECTION = "_directory = ?";
        String SORT = "title";
    }

    public static IconClickListener getIconClickListener(MediaCursorAdapter adapter) {
        return adapter.iconClickListener;
    }

    public static interface IconClickListener {
        public void onIconClick(FileExplorerItem item);
    }
}
