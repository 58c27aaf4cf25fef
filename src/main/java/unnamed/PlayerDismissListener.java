/*
 * When a dialog over the video activity is dismissed, playback restarts only if the activity
 * reports that it should, so dismissing a dialog does not always resume playback.
 */
package unnamed;

import android.content.DialogInterface;

import me.cyvavan.vplayer.VideoActivity;

public final class PlayerDismissListener implements DialogInterface.OnDismissListener {
    private VideoActivity activity;

    public PlayerDismissListener(VideoActivity videoActivity) {
        this.activity = videoActivity;
    }

    public final void onDismiss(DialogInterface dialog) {
        if (VideoActivity.shouldStartPlayer(this.activity)) {
            this.activity.startPlayer();
        }
    }
}
