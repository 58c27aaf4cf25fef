package unnamed;

import me.cyvavan.vplayer.CommonGestures;
import me.cyvavan.vplayer.MediaController;

/**
 * The controller's answer to gestures on the video. A tap shows or hides the controls; the
 * other gestures do nothing yet.
 */
public final class GestureTouchListener implements CommonGestures.TouchListener {

	private MediaController controller;

	public GestureTouchListener(MediaController c) {
		this.controller = c;
	}

	public final void onGestureBegin() {
	}

	public final void onLeftSlide(float fraction) {
	}

	public final void onRightSlide(float fraction) {
	}

	public final void onSingleTap() {
		if (MediaController.isShowing(controller)) {
			controller.hide();
		} else {
			controller.show();
		}
	}

	public final void onDoubleTap() {
	}

	public final void onLongPress() {
	}

	public final void onScale(float factor, int state) {
	}
}
