package unnamed;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import me.cyvavan.vplayer.RemoteVPlayerService;

/**
 * Handler() binds to the creating thread's Looper, so a Looper must exist there.
 */
public final class PlayerMessageHandler extends Handler {
    public PlayerMessageHandler() {
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            case RemoteVPlayerService.MSG_GET_CURRENT:
                Log.i("VPlayer[Explorer]", "CURRENT PLAYING FILE: " + msg.obj);
                break;
            // Other codes go to Handler's default, which does nothing.
            default:
                super.handleMessage(msg);
        }
    }
}
