/*
 * Toggles between play and pause on click.
 */
package unnamed;

import android.view.View;

import me.cyvavan.vplayer.MediaController;

public final class PlayToggleClickListener implements View.OnClickListener {
	
	private MediaController controller;

	public PlayToggleClickListener(MediaController controller) {
		this.controller = controller;
	}

	public final void onClick(View v) {
		// While playing, that is about to pause, the controls stay up for 120000 ms; otherwise
		// show uses the controller's default timeout.
		if (MediaController.getPlayer(controller).isPlaying()) {
			controller.show(120000);
		} else {
			controller.show();
		}
		MediaController.togglePlayPause(controller);
	}

}
