/*
 * Passes the tapped media item to the fragment's buildAction. Null items are dropped.
 */
package unnamed;

import me.cyvavan.media.explorer.FragmentMedia;
import me.cyvavan.media.explorer.MediaCursorAdapter.IconClickListener;
import me.cyvavan.media.explorer.model.FileExplorerItem;

public final class MediaIconClickListener implements IconClickListener {
    private FragmentMedia media;

    public MediaIconClickListener(FragmentMedia media) {
        this.media = media;
    }

    @Override
    public final void onIconClick(FileExplorerItem item) {
        if (item != null)
            this.media.buildAction(item);
    }
}
