/*
 * Marks the guide as finished in the activity's preferences. Then it sends handler message 1 if
 * the decoder step is finished too, and message 0 otherwise.
 */
package unnamed;

import android.view.View;

import me.cyvavan.vitamio.InitActivity;

public final class GuideClickListener implements View.OnClickListener {
	
	private InitActivity activity;

	public GuideClickListener(InitActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		InitActivity.fetchPreferences(activity).put("init_guide_finished", true);
		// The native-libs listener takes the same activity lock, so the two completion checks
		// can't interleave.
		synchronized (activity) {
			if (InitActivity.fetchPreferences(activity).getBoolean("init_guide_finished", false)
					&& InitActivity.fetchPreferences(activity).getBoolean("init_decoder_finished", false)) {
				InitActivity.getInitHandler(activity).sendEmptyMessage(1);
			} else {
				InitActivity.getInitHandler(activity).sendEmptyMessage(0);
			}
		}
	}
	
}
