/*
 * Restarts playback in the held video activity when a broadcast arrives, but only while that
 * activity is the top one, so a broadcast received while another screen is in front has no effect.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.yixia.zi.utils.ProcessHelper;

import me.cyvavan.vplayer.VideoActivity;

public final class ActivityResumeReceiver extends BroadcastReceiver {
    private VideoActivity activity;

    public ActivityResumeReceiver(VideoActivity videoActivity) {
        this.activity = videoActivity;
    }

    public final void onReceive(Context context, Intent intent) {
        if (ProcessHelper.isTopActivity(this.activity)) {
            this.activity.startPlayer();
        }
    }
}
