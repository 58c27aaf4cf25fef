package me.cyvavan.media.explorer;

import android.content.DialogInterface;

/**
 * Forgets the open-URL dialog when it closes, so the next one is built afresh.
 */
final class UrlDismissListener implements DialogInterface.OnDismissListener {
    private FileExplorer explorer;

    UrlDismissListener(FileExplorer explorer) {
        this.explorer = explorer;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        explorer.removeDialog(FileExplorer.DIALOG_IMPORT_URL);
    }
}
