package me.cyvavan.media.explorer;

import android.content.DialogInterface;

import java.io.File;

/**
 * Deletes the confirmed file with the playback data kept under its path, then lists the folder
 * again.
 */
final class DeleteConfirmListener implements DialogInterface.OnClickListener {
    private FileExplorer explorer;
    private File file;

    DeleteConfirmListener(FileExplorer explorer, File file) {
        this.explorer = explorer;
        this.file = file;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        String path = file.getAbsolutePath();
        if (file.delete()) {
            explorer.mediaPrefs.edit().remove(path).remove(path + ".last").commit();
            explorer.refreshList();
        } else {
            explorer.showDeleteFailed();
        }
    }
}
