/*
 * On long click, keeps the controller shown for 3000 ms and moves the player to the next item.
 * Returning false leaves the event unconsumed.
 */
package unnamed;

import android.view.View;

import me.cyvavan.vplayer.MediaController;

public final class NextLongClickListener implements View.OnLongClickListener {
	
	private MediaController controller;

	public NextLongClickListener(MediaController controller) {
		this.controller = controller;
	}

	public final boolean onLongClick(View v) {
		controller.show(3000);
		MediaController.getPlayer(controller).next();
		return false;
	}

}
