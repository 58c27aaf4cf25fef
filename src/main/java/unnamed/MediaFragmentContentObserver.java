/*
 * Forces the media list's loader (id 2) to reload whenever observed content changes, as long as
 * the fragment is attached and the loader exists.
 */
package unnamed;

import android.database.ContentObserver;
import android.database.Cursor;
import android.os.Handler;
import android.support.v4.content.Loader;

import me.cyvavan.media.explorer.FragmentMedia;

public final class MediaFragmentContentObserver extends ContentObserver {
    public MediaFragmentContentObserver(FragmentMedia media, Handler handler) {
        // The Handler passed to super picks the thread that onChange runs on.
        super(handler);
        this.media = media;
    }

    @Override
    public final void onChange(boolean selfChange) {
        if (media.getActivity() != null) {
            Loader<Cursor> loader = media.getLoaderManager().getLoader(2);
            if (loader != null)
                loader.forceLoad();
        }
    }

    private FragmentMedia media;
}
