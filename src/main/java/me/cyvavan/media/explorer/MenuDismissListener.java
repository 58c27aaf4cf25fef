package me.cyvavan.media.explorer;

import android.content.DialogInterface;

/**
 * Forgets the menu dialog when it closes, so the next one is built afresh.
 */
final class MenuDismissListener implements DialogInterface.OnDismissListener {
    private FileExplorer explorer;

    MenuDismissListener(FileExplorer explorer) {
        this.explorer = explorer;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        explorer.removeDialog(FileExplorer.DIALOG_ITEM_MENU);
    }
}
