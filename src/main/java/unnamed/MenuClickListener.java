/*
 * On click, asks the controller's player to show its menu; unlike the other controls, it does not
 * call show on the controller.
 */
package unnamed;

import android.view.View;

import me.cyvavan.vplayer.MediaController;

public final class MenuClickListener implements View.OnClickListener {
	
	private MediaController controller;

	public MenuClickListener(MediaController controller) {
		this.controller = controller;
	}

	public final void onClick(View v) {
		MediaController.getPlayer(controller).showMenu();
	}

}
