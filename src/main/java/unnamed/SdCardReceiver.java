package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

/**
 * Logs the action of each received broadcast and does nothing else. The byte constructor ignores
 * its argument.
 */
public final class SdCardReceiver extends BroadcastReceiver {
    private SdCardReceiver() {
    }

    public SdCardReceiver(byte ignored) {
        this();
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        Log.i("SDcardReceiver: %s", intent.getAction());
    }
}
