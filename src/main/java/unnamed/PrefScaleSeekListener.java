/*
 * Saves a seek bar's progress as a fraction of a fixed maximum under the given preference key on
 * every change.
 */
package unnamed;

import android.widget.SeekBar;

import me.cyvavan.vplayer.settings.dialog.TabDialog;

public final class PrefScaleSeekListener implements
		SeekBar.OnSeekBarChangeListener {
	private TabDialog dialog;
	private String prefKey;
	private int maxValue;

	public PrefScaleSeekListener(TabDialog dialog, String prefKey, int maxValue) {
		this.dialog = dialog;
		this.prefKey = prefKey;
		this.maxValue = maxValue;
	}

	@Override
	public final void onStopTrackingTouch(SeekBar seekBar) {
	}

	@Override
	public final void onStartTrackingTouch(SeekBar seekBar) {
	}

	@Override
	public final void onProgressChanged(SeekBar seekBar, int progress,
			boolean fromUser) {
		// Float division keeps the fraction, so progress 50 with maxValue 200 stores 0.25. The
		// divisor is the maximum passed in, not the bar's getMax.
		float scaleValue = (float) progress / maxValue;
		TabDialog.getPreferences(this.dialog).put(prefKey, scaleValue);
	}
}
