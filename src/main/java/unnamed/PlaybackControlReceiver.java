/*
 * Maps playback-control broadcast actions onto the playback service: previous, a play/pause
 * toggle, next, and stop, which calls release on the service rather than only stopping playback.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import me.cyvavan.vplayer.VPlayerService;

public final class PlaybackControlReceiver extends BroadcastReceiver {
    private VPlayerService service;

    public PlaybackControlReceiver(VPlayerService vPlayerService) {
        this.service = vPlayerService;
    }

    public final void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (VPlayerService.ACTION_PREV.equals(action)) {
            this.service.playPrevious();
        } else if (VPlayerService.ACTION_PLAYPAUSE.equals(action)) {
            // Play/pause is decided by the current playing state. Any action not matched above or
            // below is ignored.
            if (this.service.isPlaying()) {
                this.service.stop();
            } else {
                this.service.start();
            }
        } else if (VPlayerService.ACTION_NEXT.equals(action)) {
            this.service.playNext();
        } else if (VPlayerService.ACTION_STOP.equals(action)) {
            this.service.release();
        }
    }
}
