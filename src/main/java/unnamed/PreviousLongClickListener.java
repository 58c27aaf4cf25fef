/*
 * On long click, keeps the controller shown for 3000 ms and moves the player to the previous item.
 * Returning false leaves the event unconsumed.
 */
package unnamed;

import android.view.View;

import me.cyvavan.vplayer.MediaController;

public final class PreviousLongClickListener implements View.OnLongClickListener {
	
	private MediaController controller;

	public PreviousLongClickListener(MediaController controller) {
		this.controller = controller;
	}

	public final boolean onLongClick(View v) {
		controller.show(3000);
		MediaController.getPlayer(controller).previous();
		return false;
	}

}
