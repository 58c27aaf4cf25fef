/*
 * Forces the stream list's loader (id 1) to reload whenever observed content changes, provided the
 * fragment is still attached to an activity and the loader has been created.
 */
package unnamed;

import android.database.ContentObserver;
import android.database.Cursor;
import android.os.Handler;
import android.support.v4.content.Loader;

import me.cyvavan.media.explorer.FragmentStream;

public final class StreamContentObserver extends ContentObserver {
    public StreamContentObserver(FragmentStream stream, Handler handler) {
        super(handler);
        this.stream = stream;
    }

    @Override
    public final void onChange(boolean selfChange) {
        if (this.stream.getActivity() != null) {
            Loader<Cursor> loader = this.stream.getLoaderManager().getLoader(1);
            if (loader != null) {
                loader.forceLoad();
            }
        }
    }

    private FragmentStream stream;
}
