/*
 * On click, keeps the controller shown for 3000 ms and asks the player to go back.
 */
package unnamed;

import android.view.View;

import com.yixia.zi.utils.StringUtils;

import me.cyvavan.vplayer.MediaController;

public final class RewindClickListener implements View.OnClickListener {

	private MediaController controller;

	public RewindClickListener(MediaController controller) {
		this.controller = controller;
	}

	public final void onClick(View v) {
		controller.show(3000);
		long progress = MediaController.getPlayer(controller).goBack();
		// A result of zero shows nothing; any other value is formatted as a time and shown for one
		// second.
		if (progress!=0) {
			MediaController.showMessage(controller, StringUtils.generateTime(progress), 1000L);
		}
	}
	
}
