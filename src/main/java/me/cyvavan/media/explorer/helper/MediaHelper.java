package me.cyvavan.media.explorer.helper;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.yixia.zi.utils.IOUtils;

import me.cyvavan.media.provider.StreamProvider;

/**
 * Helpers over the media library and the stream store.
 */
public class MediaHelper {

    /**
     * Returns the id of the root stream group, the directory row with parent_id -1 that played
     * streams are filed under by default. A missing root is created under the "streams" title.
     */
    public static int checkRootDirectroy(ContentResolver resolver, Context context) {
        Cursor cursor = resolver.query(StreamProvider.CONTENT_URI, new String[] { "_id" },
                "parent_id = -1", null, null);
        try {
            if (cursor != null && cursor.moveToFirst())
                return cursor.getInt(0);
        } finally {
            IOUtils.closeSilently(cursor);
        }
        ContentValues values = new ContentValues();
        values.put("title", context.getString(R.string.streams));
        values.put("is_directory", 1);
        values.put("parent_id", -1);
        values.put("modify_time", System.currentTimeMillis());
        values.put("access_count", 0);
        return (int) ContentUris.parseId(resolver.insert(StreamProvider.CONTENT_URI, values));
    }
}
