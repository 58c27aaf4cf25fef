package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

/**
 * Logs the action of each received broadcast and does nothing else.
 */
public final class SdCardReceiver extends BroadcastReceiver {
    public SdCardReceiver() {
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        Log.i("SDcardReceiver: %s", intent.getAction());
    }
}
