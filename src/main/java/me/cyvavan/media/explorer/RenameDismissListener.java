package me.cyvavan.media.explorer;

import android.content.DialogInterface;

/**
 * Forgets the rename dialog when it closes, so the next one is built afresh.
 */
final class RenameDismissListener implements DialogInterface.OnDismissListener {
    private FileExplorer explorer;

    RenameDismissListener(FileExplorer explorer) {
        this.explorer = explorer;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        explorer.removeDialog(FileExplorer.DIALOG_RENAME);
    }
}
