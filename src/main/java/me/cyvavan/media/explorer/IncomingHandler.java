package me.cyvavan.media.explorer;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

/**
 * Replies of the remote player service to FileExplorer: what 4 carries the Uri it is playing.
 */
final class IncomingHandler extends Handler {

    IncomingHandler(FileExplorer explorer) {
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 4)
            Log.i("VPlayer[Explorer]", "RemoteVPlayerService current: " + msg.obj);
        else
            super.handleMessage(msg);
    }
}
