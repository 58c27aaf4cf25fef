/*
 * Routes init messages to the activity: 0 shows its progress dialog, 1 launches the target
 * activity, and anything else is ignored. The weak reference lets the activity be collected while
 * messages are still queued.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

import me.cyvavan.vitamio.InitActivity;

public final class InitHandler extends Handler {
	
	private WeakReference activityRef;

	public InitHandler(InitActivity activity) {
		this.activityRef = new WeakReference(activity);
	}

	public final void handleMessage(Message msg) {
		// Null once the activity is collected; the message is then dropped.
		InitActivity activity = (InitActivity) activityRef.get();
		if (activity == null)
			return;
		switch(msg.what) {
			case 0:
				InitActivity.showProgressDialog(activity);
				break;
			case 1:
				InitActivity.launchTargetActivity(activity);
				break;
			default:
				break;
		}
	}
	
}
