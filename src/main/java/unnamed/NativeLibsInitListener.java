/*
 * When native libraries finish initializing, logs the CPU string and marks the decoder step
 * finished in the activity's preferences. If the guide step is also finished, it sends handler
 * message 1.
 */
package unnamed;

import com.yixia.zi.utils.Log;

import io.vov.vitamio.VitamioConnection;

import me.cyvavan.vitamio.InitActivity;

final class NativeLibsInitListener implements VitamioConnection.OnNativeLibsInitedListener {

	private NativeLibsInitTask task;

	NativeLibsInitListener(NativeLibsInitTask task) {
		this.task = task;
	}

	@Override
	public final void onNativeLibsInitCompleted(String cpu) {
		Log.d("Native libs inited at " + cpu);
		InitActivity.fetchPreferences(task.activity).put("init_decoder_finished", true);
		// Unlike the guide listener, this sends nothing when the other step is unfinished.
		synchronized (task.activity) {
			if (InitActivity.fetchPreferences(task.activity).getBoolean("init_guide_finished", false)
					&& InitActivity.fetchPreferences(task.activity).getBoolean("init_decoder_finished", false)) {
				InitActivity.getInitHandler(task.activity).sendEmptyMessage(1);
			}
		}
	}

}
