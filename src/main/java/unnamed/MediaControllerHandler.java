/*
 * Routes messages to the media controller's static handler while holding the controller only
 * weakly. Queued or delayed messages therefore do not keep a discarded controller in memory, and
 * once it is collected they are ignored.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

import me.cyvavan.vplayer.MediaController;

public final class MediaControllerHandler extends Handler {
    private WeakReference mController;

    public MediaControllerHandler(MediaController controller) {
        mController = new WeakReference(controller);
    }

    public final void handleMessage(Message msg) {
        final MediaController controller = (MediaController) mController.get();
        if (controller != null) {
            MediaController.handleMessage(controller, this, msg);
        }
    }
}
