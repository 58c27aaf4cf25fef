/*
 * Acts on a choice in a file's long-press menu, always applied to the file the explorer has
 * selected at that moment. Share and delete go to the explorer, rename opens its rename dialog,
 * privatize sets the hidden flag on the file's media library row, and info shows a dialog with the
 * file's folder and size.
 */
package me.cyvavan.media.explorer;

import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.DialogInterface;

import com.yixia.zi.utils.StringHelper;

import io.vov.vitamio.provider.MediaStore;

import java.io.File;

/**
 * The long-press menu of a file: 0 share, 1 delete, 2 rename, 3 privatize (hidden from the media
 * library), 4 info.
 */
final class ItemMenuListener implements DialogInterface.OnClickListener {
    private FileExplorer explorer;

    ItemMenuListener(FileExplorer explorer) {
        this.explorer = explorer;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Read at click time, so the explorer's selected file must be set before this menu is
        // shown.
        File file = explorer.selectedFile;
        switch (which) {
        case 0:
            explorer.shareFile(file);
            break;
        case 1:
            explorer.confirmDelete(file);
            break;
        case 2:
            explorer.showDialog(FileExplorer.DIALOG_RENAME);
            break;
        case 3:
            ContentValues values = new ContentValues();
            values.put("hidden", 1);
            // Matches the library row by its _data path, so a file the library doesn't hold
            // updates no rows.
            explorer.getContentResolver().update(MediaStore.Video.Media.CONTENT_URI, values,
                    "_data = ?", new String[] { file.getAbsolutePath() });
            break;
        case 4:
            new AlertDialog.Builder(explorer).setTitle(file.getName())
                    .setMessage(explorer.getString(R.string.video_detail_directory, file.getParent()) + "\n"
                            + explorer.getString(R.string.video_detail_size, StringHelper.generateFileSize(file.length())))
                    .setPositiveButton(R.string.ok, null).show();
            break;
        }
    }
}
