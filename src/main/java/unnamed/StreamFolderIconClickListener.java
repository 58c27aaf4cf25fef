/*
 * Passes each tapped stream folder icon, with its item, to FragmentStreamFolder.handleIconClick
 * for this fragment. No checks are done here.
 */
package unnamed;

import me.cyvavan.media.explorer.FragmentStreamFolder;
import me.cyvavan.media.explorer.StreamFolderCursorAdapter.IconClickListener;
import me.cyvavan.media.explorer.model.FileExplorerItem;

public final class StreamFolderIconClickListener implements IconClickListener {
    private FragmentStreamFolder folder;

    public StreamFolderIconClickListener(FragmentStreamFolder folder) {
        this.folder = folder;
    }

    @Override
    public final void onIconClick(FileExplorerItem item) {
        FragmentStreamFolder.handleIconClick(this.folder, item);
    }
}
