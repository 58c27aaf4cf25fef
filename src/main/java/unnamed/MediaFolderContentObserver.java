/*
 * Reloads the media folder list when observed content changes. If the fragment is still attached
 * to an activity, the loader with id 1 is forced to load again.
 */
package unnamed;

import android.database.ContentObserver;
import android.database.Cursor;
import android.os.Handler;
import android.support.v4.content.Loader;

import me.cyvavan.media.explorer.FragmentMediaFolder;

public final class MediaFolderContentObserver extends ContentObserver {
    private FragmentMediaFolder folder;

    public MediaFolderContentObserver(FragmentMediaFolder folder,
                                      Handler handler) {
        super(handler);
        this.folder = folder;
    }

    @Override
    public final void onChange(boolean selfChange) {
        if (this.folder.getActivity() != null) {
            Loader<Cursor> loader = this.folder.getLoaderManager()
                    .getLoader(1);
            // The loader is null until the fragment has created it, and changes before that are
            // ignored.
            if (loader != null) {
                loader.forceLoad();
            }
        }
    }
}
