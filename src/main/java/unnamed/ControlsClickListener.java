/*
 * On click, keeps the controller shown for 3000 ms and then toggles its view mode.
 */
package unnamed;

import android.view.View;

import me.cyvavan.vplayer.MediaController;

public final class ControlsClickListener implements View.OnClickListener {

	private MediaController controller;

	public ControlsClickListener(MediaController controller) {
		this.controller = controller;
	}

	@Override
	public final void onClick(View v) {
		controller.show(3000);
		MediaController.toggleViewMode(controller);
	}

}
