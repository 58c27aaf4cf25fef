/*
 * When the animation it listens to ends, hides the controller's controls container, undims its
 * buttons and schedules handler message 3 three seconds later. Start and repeat events do nothing.
 */
package unnamed;

import android.view.View;
import android.view.animation.Animation;

import me.cyvavan.vplayer.MediaController;

public final class ControllerAnimationListener implements Animation.AnimationListener {

	private MediaController controller;

	public ControllerAnimationListener(MediaController controller) {
		this.controller = controller;
	}
	
	public final void onAnimationStart(Animation a) {}
	
	public final void onAnimationEnd(Animation a) {
		MediaController.getControlsContainer(controller).setVisibility(View.GONE);
		MediaController.undimButtons(controller);
		// Removing any pending message 3 first leaves only one delayed copy queued.
		MediaController.getHandler(controller).removeMessages(3);
		MediaController.getHandler(controller).sendEmptyMessageDelayed(3, 3000L);
	}

	public final void onAnimationRepeat(Animation a) {}

}
