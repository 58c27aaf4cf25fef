/*
 * Opens the context menu for an entry in the file browser. Each click first records on the
 * fragment whether a folder or a file was chosen, and which path. It then shows the folder or file
 * menu dialog. The fragment is also the dialog's listener, so its menu handling can read those
 * recorded values.
 */
package unnamed;

import android.view.Gravity;

import me.cyvavan.media.explorer.FileBrowsingAdapter.IconClickListener;
import me.cyvavan.media.explorer.FragmentFile;
import me.cyvavan.media.explorer.menu.ListMenuDialog;

public final class FileFragmentClickListener implements IconClickListener {
    private FragmentFile file;

    public FileFragmentClickListener(FragmentFile file) {
        this.file = file;
    }

    @Override
    public final void onFolderClick(String path) {
        // Set before the dialog is shown, so the menu choice acts on this selection and not on the
        // previous one.
        FragmentFile.setFolderSelected(this.file, true);
        FragmentFile.setCurrentSelectedFilePath(this.file, path);
        // Created once per fragment and reused on later clicks. The folder and file dialogs differ
        // only in their item lists.
        if (FragmentFile.getFolderMenuDialog(this.file) == null) {
            FragmentFile.setFolderMenuDialog(this.file, new ListMenuDialog(this.file
                    .getActivity(), FragmentFile.getFolderMenuItems(), 2131361954,
                    this.file));
        }
        FragmentFile.getFolderMenuDialog(this.file).show(2131296377, Gravity.CENTER);
    }

    @Override
    public final void onFileClick(String path) {
        FragmentFile.setFolderSelected(this.file, false);
        FragmentFile.setCurrentSelectedFilePath(this.file, path);
        if (FragmentFile.getFileMenuDialog(this.file) == null) {
            FragmentFile.setFileMenuDialog(this.file, new ListMenuDialog(this.file
                    .getActivity(), FragmentFile.getFileMenuItems(), 2131361954,
                    this.file));
        }
        FragmentFile.getFileMenuDialog(this.file).show(2131296377, Gravity.CENTER);
    }
}
