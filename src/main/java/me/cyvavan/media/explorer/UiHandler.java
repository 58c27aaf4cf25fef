package me.cyvavan.media.explorer;

import android.os.Handler;
import android.os.Message;

import me.cyvavan.vplayer.VPlayerLicense;

/**
 * What 0, sent once the screen is created: the licence check, which shows the invalid-licence
 * dialog when it fails.
 */
final class UiHandler extends Handler {
    private FileExplorer explorer;

    UiHandler(FileExplorer explorer) {
        this.explorer = explorer;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 0) {
            if (!VPlayerLicense.checkValid(explorer))
                explorer.showDialog(FileExplorer.DIALOG_INVALID_LICENSE);
        } else {
            super.handleMessage(msg);
        }
    }
}
