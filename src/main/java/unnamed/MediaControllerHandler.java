package unnamed;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

import me.cyvavan.vplayer.MediaController;

/**
 * Handles messages for a MediaController that it holds only weakly.
 */
public final class MediaControllerHandler extends Handler {
    /**
     * Weak so that queued messages never keep the controller alive.
     */
    private WeakReference mActivity;

    public MediaControllerHandler(MediaController activity) {
        mActivity = new WeakReference(activity);
    }

    public final void handleMessage(Message msg) {
        final MediaController activity = (MediaController) mActivity.get();
        // Messages that arrive after the controller is collected are dropped silently.
        if (activity != null) {
            MediaController.handleMessage(activity, this, msg);
        }
    }
}
