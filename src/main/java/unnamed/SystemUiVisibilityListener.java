/*
 * When the navigation bar becomes visible again, shows the controller and queues handler message 3
 * three seconds later. Changes that keep navigation hidden do nothing.
 */
package unnamed;

import android.view.View;

import me.cyvavan.vplayer.MediaController;

public final class SystemUiVisibilityListener implements View.OnSystemUiVisibilityChangeListener {
	
	private MediaController controller;

	public SystemUiVisibilityListener(MediaController controller) {
		this.controller = controller;
	}

	public final void onSystemUiVisibilityChange(int visibility) {
		if ((visibility & View.SYSTEM_UI_FLAG_HIDE_NAVIGATION) == 0) {
			MediaController.getHandler(controller).sendEmptyMessageDelayed(3, 3000L);
			controller.show();
		}
	}

}
