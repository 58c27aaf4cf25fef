/*
 * Shows the action menu for a media folder whose icon was tapped. The menu dialog is created on
 * first use and reused afterward.
 */
package unnamed;

import android.view.Gravity;

import me.cyvavan.media.explorer.FragmentMediaFolder;
import me.cyvavan.media.explorer.MediaFolderCursorAdapter.IconClickListener;
import me.cyvavan.media.explorer.menu.ListMenuDialog;

public final class MediaFolderIconClickListener implements IconClickListener {
    private FragmentMediaFolder folder;

    public MediaFolderIconClickListener(FragmentMediaFolder folder) {
        this.folder = folder;
    }

    @Override
    public final void onIconClick(String path) {
        if (FragmentMediaFolder.getMenuDialog(this.folder) == null) {
            FragmentMediaFolder.setMenuDialog(this.folder, new ListMenuDialog(
                    this.folder.getActivity(), FragmentMediaFolder.getMenuItems(), 2131361954,
                    this.folder));
        }
        // Stored before show, so the fragment that handles the menu choice knows which folder it
        // applies to. The path is also passed to show.
        FragmentMediaFolder.setSelectedPath(this.folder, path);
        FragmentMediaFolder.getMenuDialog(this.folder).show(path, Gravity.CENTER);
    }
}
