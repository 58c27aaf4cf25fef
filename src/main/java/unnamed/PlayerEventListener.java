/*
 * Receives playback service callbacks and turns them into work for the video activity. Most events
 * become numbered messages on the activity's handler, so UI changes run on that handler's looper
 * thread. Subtitle events go to a separate subtitle handler as bundles, and caching and rate
 * readouts go straight to the media controller. The numbers sent here (1 to 4, 11, 13, 21, 22) are
 * the ones PlayerHandler acts on, and the bundle keys must match those SubtitleHandler reads.
 */
package unnamed;

import android.os.Build;
import android.os.Bundle;
import android.os.Message;

import com.yixia.zi.utils.Log;
import com.yixia.zi.utils.Media;
import com.yixia.zi.utils.ToastHelper;

import me.cyvavan.vplayer.VPlayerService.VPlayerListener;
import me.cyvavan.vplayer.VideoActivity;

public final class PlayerEventListener implements VPlayerListener {
    private VideoActivity activity;

    public PlayerEventListener(VideoActivity videoActivity) {
        this.activity = videoActivity;
    }

    public final void onHWRenderFailed() {
        // Acts only on releases below Honeycomb with the hardware preference read here set.
        // Message 4 is sent twice, once now and again 200 ms later, so the surface is rebuilt a
        // second time after the first attempt.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB && VideoActivity.getPreferences(this.activity).getBoolean("vplayer_prefer_hw", false)) {
            VideoActivity.getHandler(this.activity).sendEmptyMessage(4);
            VideoActivity.getHandler(this.activity).sendEmptyMessageDelayed(4, 200);
        }
    }

    public final void onTimedTextChanged(String text) {
        // Text subtitles go as what 0 with the text under "sub_text", which SubtitleHandler shows
        // in its text view.
        Message msg = Message.obtain();
        Bundle bundle = new Bundle();
        bundle.putString("sub_text", text);
        msg.setData(bundle);
        msg.what = 0;
        VideoActivity.getSubtitleHandler(this.activity).sendMessage(msg);
    }

    public final void onTimedTextChanged(byte[] pixels, int width, int height) {
        // Image subtitles go as what 1 with raw pixels plus width and height. SubtitleHandler
        // copies them into an ARGB_8888 bitmap, so the array is expected to hold width × height ×
        // 4 bytes.
        Message msg = Message.obtain();
        Bundle bundle = new Bundle();
        bundle.putByteArray("sub_pixels", pixels);
        bundle.putInt("sub_width", width);
        bundle.putInt("sub_height", height);
        msg.setData(bundle);
        msg.what = 1;
        VideoActivity.getSubtitleHandler(this.activity).sendMessage(msg);
    }

    public final void onOpenStart() {
        VideoActivity.getHandler(this.activity).sendEmptyMessage(1);
    }

    public final void onOpenSuccess() {
        VideoActivity.getHandler(this.activity).sendEmptyMessage(2);
    }

    public final void onOpenFailed() {
        VideoActivity.getHandler(this.activity).sendEmptyMessage(3);
    }

    public final void onBufferStart() {
        VideoActivity.getHandler(this.activity).sendEmptyMessage(11);
        // Sends 11 first, which shows the loading view and starts the once-per-second buffer poll,
        // and then pauses the player.
        this.activity.stopPlayer();
    }

    public final void onBufferComplete() {
        Log.i("VideoActivity#onBufferComplete " + (VideoActivity.getService(this.activity) != null && VideoActivity.getService(this.activity).needResume()));
        VideoActivity.getHandler(this.activity).sendEmptyMessage(13);
        // Playback restarts here only with a bound service that does not itself report needing a
        // resume. With a null service nothing is restarted.
        if (VideoActivity.getService(this.activity) != null && !VideoActivity.getService(this.activity).needResume()) {
            this.activity.startPlayer();
        }
    }

    public final void onCachingStart() {
    }

    public final void onCachingUpdate(long[] ranges) {
        // Any caching progress clears the flag that onCachingNotAvailable sets.
        VideoActivity.setCaching(this.activity, false);
        if (VideoActivity.getMediaController(this.activity) != null) {
            VideoActivity.getMediaController(this.activity).setCachingUpdate(ranges, VideoActivity.getService(this.activity).getLength());
        }
    }

    public final void onCachingSpeed(int speedKB) {
        VideoActivity.setCaching(this.activity, false);
        // Caching speed is shown only for non-native, non-RTSP media with the file cache
        // preference on and the streaming flag off; a speedKB of 256 is shown as "256KB/s".
        if (!Media.isNative(VideoActivity.getMediaUri(this.activity).toString()) && VideoActivity.getMediaController(this.activity) != null && !VideoActivity.getMediaUri(this.activity).toString().startsWith("rtsp:") && VideoActivity.getPreferences(this.activity).getBoolean("vplayer_file_cache", false) && !VideoActivity.isStreaming(this.activity)) {
            VideoActivity.getMediaController(this.activity).setCachingSpeed(String.format("%dKB/s", speedKB));
        }
    }

    public final void onCachingNotAvailable(int errorId) {
        VideoActivity.setCaching(this.activity, true);
        // Sets the caching flag and shows a toast whose string resource is formatted with errorId.
        ToastHelper.showToast(this.activity, this.activity.getString(2131296530, errorId));
    }

    public final void onCachingComplete() {
        if (VideoActivity.getMediaController(this.activity) != null) {
            VideoActivity.getMediaController(this.activity).setCachingComplete();
        }
    }

    public final void onPlaybackComplete() {
        VideoActivity.resetProgress(this.activity);
        // A loop count of 0 or a play count above 1 restarts the same media from position 0.
        // Otherwise the next playlist entry plays, or the activity finishes with code -1 when
        // there is no next entry.
        if (VideoActivity.getLoopCount(this.activity) == 0 || VideoActivity.getPlayCount(this.activity) > 1) {
            VideoActivity.getService(this.activity).start();
            VideoActivity.getService(this.activity).seekTo(0.0f);
        } else if (VideoActivity.getPlaylistIterator(this.activity) == null || !VideoActivity.getPlaylistIterator(this.activity).hasNext()) {
            VideoActivity.finishWithCode(this.activity, -1);
        } else {
            VideoActivity.playUri(this.activity, VideoActivity.getPlaylistIterator(this.activity).next());
        }
    }

    public final void onCloseStart() {
        VideoActivity.getHandler(this.activity).sendEmptyMessage(21);
    }

    public final void onCloseComplete() {
        VideoActivity.getHandler(this.activity).sendEmptyMessage(22);
    }

    public final void onVideoSizeChanged(int width, int height) {
        // Size changes are applied only once a surface view exists.
        if (VideoActivity.getSurfaceView(this.activity) != null) {
            VideoActivity.updateVideoSize(this.activity);
        }
    }

    public final void onDownloadRateChanged(int kbPerSec) {
        // Covers the other case from onCachingSpeed: the rate is shown for non-native media when
        // the file cache preference is off or the media is streaming. With the cache on for
        // non-streaming media, only the caching speed can appear.
        if (!Media.isNative(VideoActivity.getMediaUri(this.activity).toString()) && VideoActivity.getMediaController(this.activity) != null && (!VideoActivity.getPreferences(this.activity).getBoolean("vplayer_file_cache", false) || VideoActivity.isStreaming(this.activity))) {
            VideoActivity.getMediaController(this.activity).setDownloadRate(String.format("%dKB/s", kbPerSec));
        }
    }
}
