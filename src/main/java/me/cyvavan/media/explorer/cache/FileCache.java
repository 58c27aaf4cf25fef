package me.cyvavan.media.explorer.cache;

import android.content.Context;

import me.cyvavan.media.explorer.loader.ThumbLoader;

/**
 * The old explorer's thumbnail cache: a ThumbLoader that shows a placeholder while loading.
 */
public class FileCache extends ThumbLoader {

    public FileCache(Context context) {
        super(context, null, true);
    }

    /** Stops the loading threads and drops the cached thumbnails. */
    public void release() {
        stopThread();
    }
}
