/*
 * Logs subtitle events from the player and forwards them to the object returned by VideoView.v for
 * the wrapped view. Bitmap subtitles arrive as bytes with a width and height, and text subtitles
 * as a string. A null return from VideoView.v drops the event.
 */
package unnamed;

import io.vov.vitamio.MediaPlayer.OnTimedTextListener;
import io.vov.vitamio.utils.Log;
import io.vov.vitamio.widget.VideoView;

public final class VideoTimedTextListener implements OnTimedTextListener {
    private VideoView videoView;

    public VideoTimedTextListener(VideoView videoView) {
        this.videoView = videoView;
    }

    @Override
    public final void onTimedTextUpdate(byte[] bytes, int width, int height) {
        Log.i("onSubtitleUpdate: bitmap subtitle, %dx%d", width, height);
        if (VideoView.v(videoView) != null) {
            VideoView.v(videoView).onTimedTextUpdate(bytes, width, height);
        }
    }

    @Override
    public final void onTimedText(String string) {
        Log.i("onSubtitleUpdate: %s", string);
        if (VideoView.v(videoView) != null) {
            VideoView.v(videoView).onTimedText(string);
        }
    }
}
