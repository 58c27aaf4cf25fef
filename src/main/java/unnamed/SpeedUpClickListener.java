/*
 * On click, raises playback speed by 0.1, reading the current value from the speed text and
 * writing the new value back to both the player and the text.
 */
package unnamed;

import android.view.View;

import java.math.BigDecimal;

import me.cyvavan.vplayer.MediaController;

public final class SpeedUpClickListener implements View.OnClickListener {
	
	private MediaController controller;

	public SpeedUpClickListener(MediaController controller) {
		this.controller = controller;
	}

	@Override
	public final void onClick(View v) {
		controller.show(3000);
		float speed = Float.parseFloat(MediaController.getSpeedText(controller).getText().toString());
		// Speeds below 2.0 step up, so 2.0 is the highest that can be reached.
		if (speed<2.0f) {
			speed += 0.1f;
			// Float addition isn't exact in binary, so rounding to one decimal keeps the shown
			// value at, e.g., 1.1.
			speed = new BigDecimal(speed).setScale(1, BigDecimal.ROUND_HALF_UP).floatValue();
			MediaController.getPlayer(controller).setPlaybackSpeed(speed);
			MediaController.getSpeedText(controller).setText(String.valueOf(speed));
		}
	}

}
