/*
 * Turns battery broadcasts into a percentage, writes it into the video activity's battery text and
 * then asks the activity to refresh that display.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;

import me.cyvavan.vplayer.VideoActivity;

public final class BatteryReceiver extends BroadcastReceiver {
    private VideoActivity activity;

    public BatteryReceiver(VideoActivity videoActivity) {
        this.activity = videoActivity;
    }

    public final void onReceive(Context context, Intent intent) {
        int percent = 0;
        int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
        int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
        // Integer percent of level over scale: level 45 of scale 50 gives 90. A scale of 0 or less
        // leaves percent at 0.
        if (scale > 0) {
            percent = (level * 100) / scale;
        }
        // A 0 percent reading is skipped and the old text stays. Values above 100 are shown as
        // 100%: level 120 of scale 100 gives 120, shown as "100%".
        if (percent != 0) {
            VideoActivity.setBatteryText(this.activity, String.valueOf(percent <= 100 ? percent : 100) + "%");
            VideoActivity.refreshBattery(this.activity);
        }
    }
}
