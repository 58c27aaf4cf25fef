package unnamed;

import me.cyvavan.media.explorer.FragmentStream;
import me.cyvavan.media.explorer.StreamCursorAdapter.IconClickListener;
import me.cyvavan.media.explorer.model.FileExplorerItem;

/**
 * Forwards icon clicks to the fragment with the item as received, including null.
 */
public final class StreamIconClickListener implements IconClickListener {
    private FragmentStream stream;

    public StreamIconClickListener(FragmentStream stream) {
        this.stream = stream;
    }

    @Override
    public final void onIconClick(FileExplorerItem item) {
        this.stream.buildAction(item);
    }
}
