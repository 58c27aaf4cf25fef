package unnamed;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

/**
 * The byte constructor ignores its argument. Handler() binds to the creating thread's Looper, so a
 * Looper must exist there.
 */
public final class PlayerMessageHandler extends Handler {
    private PlayerMessageHandler() {
    }

    public PlayerMessageHandler(byte ignored) {
        this();
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            case 4:
                Log.i("VPlayer[Explorer]", "CURRENT PLAYING FILE: " + msg.obj);
                break;
            // Other codes go to Handler's default, which does nothing.
            default:
                super.handleMessage(msg);
        }
    }
}
