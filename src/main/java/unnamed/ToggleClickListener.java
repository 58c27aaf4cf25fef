/*
 * On click, hides the controller, flips its lock state and shows it again, so the controls come
 * back up after the lock changes.
 */
package unnamed;

import android.view.View;

import me.cyvavan.vplayer.MediaController;

public final class ToggleClickListener implements View.OnClickListener {

	private MediaController controller;

	public ToggleClickListener(MediaController controller) {
		this.controller = controller;
	}

	public final void onClick(View v) {
		controller.hide();
		MediaController.applyLock(controller, !MediaController.getLocked(controller));
		controller.show();
	}
	
}
