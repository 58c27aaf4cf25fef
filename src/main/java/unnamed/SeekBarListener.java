/*
 * Drives seeking from the controller's seek bar, whose progress is read as thousandths of the
 * duration. Touch start marks the controller as seeking and keeps it shown for an hour. With
 * gestures enabled, it also mutes music and starts a paused player, so live seeks during the drag
 * show. Release seeks a last time, restores the pause, unmutes and re-sends handler message 2
 * after one second.
 */
package unnamed;

import android.media.AudioManager;
import android.view.View;
import android.widget.SeekBar;

import com.yixia.zi.utils.StringUtils;

import me.cyvavan.vplayer.MediaController;

public final class SeekBarListener implements SeekBar.OnSeekBarChangeListener {

	private MediaController controller;
	/**
	 * True when the player was paused at touch start, so the release pauses it again.
	 */
	private boolean wasPaused;

	public SeekBarListener(MediaController controller) {
		this.controller = controller;
		this.wasPaused = false;
	}

	public final void onStartTrackingTouch(SeekBar bar) {
		MediaController.setSeeking(controller, true);
		controller.show(3600000);
		// Message 2 stays removed for the whole drag and is re-sent only on release.
		MediaController.getHandler(controller).removeMessages(2);
		wasPaused = !MediaController.getPlayer(controller).isPlaying();
		if (MediaController.isGesturesEnabled(controller)) {
			MediaController.getAudioManager(controller).setStreamMute(AudioManager.STREAM_MUSIC, true);
			if (wasPaused) {
				MediaController.getPlayer(controller).start();
			}
		}
	}

	public final void onProgressChanged(SeekBar bar, int progress, boolean fromuser) {
		if (fromuser) {
			long duration = MediaController.getDurationValue(controller);
			// For example, a 600000 ms duration at progress 250 gives 150000 ms.
			long newPosition = (duration*progress)/1000L;
			String time = StringUtils.generateTime(newPosition);
			if (MediaController.isGesturesEnabled(controller)) {
				MediaController.getPlayer(controller).seekTo(newPosition);
			}
			MediaController.showMessage(controller, time, 1500L);
			MediaController.getPositionText(controller).setText(time);
		}
	}

	public final void onStopTrackingTouch(SeekBar bar) {
		// The release seeks in either mode; without gestures it is the only seek of the drag.
		long duration = MediaController.getDurationValue(controller);
		MediaController.getPlayer(controller).seekTo((duration*bar.getProgress())/1000L);
		if (wasPaused) {
			MediaController.getPlayer(controller).pause();
		}
		MediaController.getMessageText(controller).setVisibility(View.GONE);
		controller.show(3000);
		MediaController.getHandler(controller).removeMessages(2);
		MediaController.getAudioManager(controller).setStreamMute(AudioManager.STREAM_MUSIC, false);
		MediaController.setSeeking(controller, false);
		MediaController.getHandler(controller).sendEmptyMessageDelayed(2, 1000L);
	}

}
