package unnamed;

import android.app.Activity;
import android.media.AudioManager;

import me.cyvavan.vplayer.CommonGestures;
import me.cyvavan.vplayer.MediaController;

/**
 * The controller's answer to gestures on the video: a slide on the left half sets the window
 * brightness, one on the right half the music volume, each with its overlay; a tap shows or hides
 * the controls, a double tap toggles playback and a pinch scales the picture.
 */
public final class GestureTouchListener implements CommonGestures.TouchListener {

	private MediaController controller;

	public GestureTouchListener(MediaController controller) {
		this.controller = controller;
	}

	/**
	 * Slides are measured from where the finger went down, so the levels they start from are taken
	 * here.
	 */
	public final void onGestureBegin() {
		Activity activity = MediaController.getActivity(controller);
		MediaController.setBrightness(controller, activity.getWindow().getAttributes().screenBrightness);
		MediaController.setCurrentVolume(controller,
				MediaController.getAudioManager(controller).getStreamVolume(AudioManager.STREAM_MUSIC));
	}

	/**
	 * Automatic brightness would undo the change, so it is switched off here and back on by release.
	 */
	public final void onLeftSlide(float fraction) {
		Activity activity = MediaController.getActivity(controller);
		if (MediaController.isAutoBrightness(activity)) {
			MediaController.stopAutoBrightness(activity);
			MediaController.markAutoBrightnessSaved(controller);
		}
		MediaController.changeScreenBrightness(controller, MediaController.getBrightness(controller) + fraction);
		MediaController.showBrightnessOverlay(controller, activity.getWindow().getAttributes().screenBrightness);
		hideOverlayLater();
	}

	/**
	 * A slide over the whole screen height spans the whole volume range.
	 */
	public final void onRightSlide(float fraction) {
		int max = MediaController.getMaxVolume(controller);
		MediaController.changeVolume(controller, MediaController.getCurrentVolume(controller) + Math.round(fraction * max));
		hideOverlayLater();
	}

	public final void onSingleTap() {
		if (MediaController.isShowing(controller)) {
			controller.hide();
		} else {
			controller.show();
		}
	}

	public final void onDoubleTap() {
		MediaController.togglePlayPause(controller);
		controller.show();
	}

	public final void onLongPress() {
	}

	/**
	 * Each step's factor is relative to the step before; the picture leaves the four fixed modes.
	 */
	public final void onScale(float factor, int state) {
		if (state == 1) {
			MediaController.setScaledViewMode(controller);
			MediaController.getPlayer(controller).scale(factor);
		}
	}

	/**
	 * The overlay goes 500 ms after the last step, as after the volume keys (message 6).
	 */
	private void hideOverlayLater() {
		MediaController.getHandler(controller).removeMessages(6);
		MediaController.getHandler(controller).sendEmptyMessageDelayed(6, 500L);
	}
}
