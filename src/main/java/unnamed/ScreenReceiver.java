/*
 * Reacts to screen on and off broadcasts for the video activity and tracks the screen state that
 * isScreenOn reports.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import me.cyvavan.vplayer.VideoActivity;

public final class ScreenReceiver extends BroadcastReceiver {
    private VideoActivity activity;
    private boolean screenOn;

    public ScreenReceiver(VideoActivity videoActivity) {
        // Starts as on, so the screen counts as on until a screen-off broadcast arrives.
        this.screenOn = true;
        this.activity = videoActivity;
    }

    public final void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals(Intent.ACTION_SCREEN_OFF)) {
            this.screenOn = false;
            // With background playback enabled, only the surface is released and the player is not
            // paused here; otherwise the player is paused. Turning the screen back on only updates
            // the flag and does not restart playback.
            if (VideoActivity.getPreferences(this.activity).getBoolean("vplayer_background_playback", false)) {
                VideoActivity.getService(this.activity).releaseSurface();
            } else if (!VideoActivity.getPreferences(this.activity).getBoolean("vplayer_background_playback", false)) {
                this.activity.stopPlayer();
            }
        } else if (intent.getAction().equals(Intent.ACTION_SCREEN_ON)) {
            this.screenOn = true;
        }
    }

    public static boolean isScreenOn(ScreenReceiver screenReceiver) {
        return screenReceiver.screenOn;
    }
}
