/*
 * Links the video activity to the playback service through binding. On connect it stores the
 * service and the bound flag, and if a start is pending it posts message 0, which PlayerHandler
 * uses to initialize playback. On disconnect both are cleared.
 */
package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.yixia.zi.utils.Log;

import me.cyvavan.vplayer.VPlayerService;
import me.cyvavan.vplayer.VideoActivity;

public final class VideoServiceConnection implements ServiceConnection {
    private VideoActivity activity;

    public VideoServiceConnection(VideoActivity videoActivity) {
        this.activity = videoActivity;
    }

    public final void onServiceConnected(ComponentName className, IBinder binder) {
        // The cast assumes a LocalBinder from a service running in the same process.
        VideoActivity.setService(this.activity, ((VPlayerService.LocalBinder) binder).getService());
        VideoActivity.setServiceBound(this.activity, true);
        Log.i("onServiceConnected");
        if (VideoActivity.isPendingStart(this.activity)) {
            VideoActivity.getHandler(this.activity).sendEmptyMessage(0);
        }
    }

    public final void onServiceDisconnected(ComponentName className) {
        VideoActivity.setService(this.activity, null);
        VideoActivity.setServiceBound(this.activity, false);
    }
}
