/*
 * Logs each finished seek and passes the event to the object returned by VideoView.u for the
 * wrapped view. If that returns null, the event goes nowhere.
 */
package unnamed;

import io.vov.vitamio.MediaPlayer;
import io.vov.vitamio.MediaPlayer.OnSeekCompleteListener;
import io.vov.vitamio.utils.Log;
import io.vov.vitamio.widget.VideoView;

public final class VideoSeekCompleteListener implements OnSeekCompleteListener {
    private VideoView videoView;

    public VideoSeekCompleteListener(VideoView videoView) {
        this.videoView = videoView;
    }

    @Override
    public final void onSeekComplete(MediaPlayer paramMediaPlayer) {
        Log.d("onSeekComplete");
        if (VideoView.u(videoView) != null)
            VideoView.u(videoView).onSeekComplete(paramMediaPlayer);
    }
}
