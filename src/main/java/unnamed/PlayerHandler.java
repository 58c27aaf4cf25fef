/*
 * Runs the video activity's player work on the handler's thread, switching on message numbers sent
 * by the service connection, the event listener and this handler itself. Message 0 attaches the
 * activity to the service and opens the media. Messages 1 to 3 cover opening, 4 rebuilds the
 * surface and 5 reapplies settings. Messages 11 to 13 drive the buffering display, and 21 and 22
 * handle closing.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import me.cyvavan.vplayer.VideoActivity;

public final class PlayerHandler extends Handler {
    private VideoActivity activity;

    public PlayerHandler(VideoActivity videoActivity) {
        this.activity = videoActivity;
    }

    public final void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                // Runs under the activity's lock and sets the initialized flag first, so repeated
                // 0 messages initialize the service only once while that flag stays set. Nothing
                // happens while no service is bound.
                synchronized (VideoActivity.getLock(this.activity)) {
                    if (!(VideoActivity.getInitialized(this.activity).get() || VideoActivity.getService(this.activity) == null)) {
                        VideoActivity.getInitialized(this.activity).set(true);
                        VideoActivity.getService(this.activity).setVPlayerListener(VideoActivity.getListener(this.activity));
                        if (VideoActivity.shouldResumeOnInit(this.activity) && VideoActivity.getService(this.activity).isInitialized()) {
                            VideoActivity.playUri(this.activity, VideoActivity.getService(this.activity).getUri());
                        }
                        if (VideoActivity.getSurfaceView(this.activity) != null) {
                            VideoActivity.getService(this.activity).setDisplay(VideoActivity.getSurfaceView(this.activity).getHolder());
                        }
                        if (VideoActivity.getMediaUri(this.activity) != null) {
                            VideoActivity.getService(this.activity).initialize(VideoActivity.getMediaUri(this.activity), VideoActivity.getDisplayName(this.activity), VideoActivity.isStreaming(this.activity), VideoActivity.getStartPosition(this.activity), VideoActivity.getListener(this.activity), VideoActivity.getParentId(this.activity), VideoActivity.getHeaders(this.activity), VideoActivity.getPlaylist(this.activity));
                        }
                    }
                }
                return;
            case 1:
                VideoActivity.getBufferingText(this.activity).setText(2131296346);
                VideoActivity.setLoadingVisibility(this.activity, View.VISIBLE);
                return;
            case 2:
                // Open succeeded: settings are applied before start so playback begins with them,
                // and then the controls appear.
                VideoActivity.applySettings(this.activity);
                VideoActivity.setLoadingVisibility(this.activity, View.GONE);
                VideoActivity.getService(this.activity).start();
                VideoActivity.showControls(this.activity);
                return;
            case 3:
                // Open failed: plays the next playlist entry, or finishes with code -7 when the
                // playlist is missing or exhausted.
                if (VideoActivity.getPlaylistIterator(this.activity) == null || !VideoActivity.getPlaylistIterator(this.activity).hasNext()) {
                    VideoActivity.finishWithCode(this.activity, -7);
                    return;
                } else {
                    VideoActivity.playUri(this.activity, VideoActivity.getPlaylistIterator(this.activity).next());
                    return;
                }
            case 4:
                if (VideoActivity.getSurfaceView(this.activity) != null) {
                    // Cycles the surface view's visibility and re-initializes it, which
                    // PlayerEventListener requests after a hardware render failure.
                    VideoActivity.getSurfaceView(this.activity).setVisibility(View.GONE);
                    VideoActivity.getSurfaceView(this.activity).setVisibility(View.VISIBLE);
                    VideoActivity.getSurfaceView(this.activity).initialize(this.activity, this.activity, false);
                    return;
                }
                return;
            case 5:
                VideoActivity.applySettings(this.activity);
                return;
            case 11:
                // Buffering started: shows the loading view and begins the message 12 poll after
                // one second.
                VideoActivity.setLoadingVisibility(this.activity, View.VISIBLE);
                VideoActivity.getHandler(this.activity).sendEmptyMessageDelayed(12, 1000);
                return;
            case 12:
                // Poll buffering progress once a second until complete
                if (VideoActivity.getService(this.activity).getBufferProgress() >= 100.0d) {
                    VideoActivity.setLoadingVisibility(this.activity, View.GONE);
                    return;
                }
                VideoActivity.setLoadingVisibility(this.activity, View.VISIBLE);
                // Shows the buffer progress through a formatted string and keeps the player paused
                // on each tick until the progress reaches 100.
                VideoActivity.getBufferingText(this.activity).setText(this.activity.getString(2131296345, VideoActivity.getService(this.activity).getBufferProgress()));
                VideoActivity.getHandler(this.activity).sendEmptyMessageDelayed(12, 1000);
                this.activity.stopPlayer();
                return;
            case 13:
                VideoActivity.setLoadingVisibility(this.activity, View.GONE);
                // Removing pending 12 messages ends the poll loop. Otherwise a later tick could
                // show the loading view again and pause playback.
                VideoActivity.getHandler(this.activity).removeMessages(12);
                return;
            case 21:
                VideoActivity.getBufferingText(this.activity).setText(2131296347);
                VideoActivity.setLoadingVisibility(this.activity, View.VISIBLE);
                return;
            case 22:
                // Close is complete and handed off to finishPlayer, after message 21 showed the
                // closing text with the loading view.
                VideoActivity.finishPlayer(this.activity);
                return;
            default:
                return;
        }
    }
}
