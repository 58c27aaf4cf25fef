/*
 * Saves the subtitle position preference from a seek bar. The stored value is the bar's fraction
 * multiplied by a fixed scale.
 */
package unnamed;

import android.widget.SeekBar;

import me.cyvavan.vplayer.settings.dialog.TabDialog;

public final class SubPositionSeekListener implements SeekBar.OnSeekBarChangeListener {

	private TabDialog dialog;
	private int scale;
	
	public SubPositionSeekListener(TabDialog dialog, int scale){
		this.dialog = dialog;
		this.scale = scale;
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
		
		// The fraction uses the bar's own maximum, so progress 30 of max 100 with scale 50 stores
		// 0.3 * 50 = 15.0.
		float value = (float) progress / seekBar.getMax();
		
		TabDialog.getPreferences(this.dialog).put(
				"vplayer_sub_position", value * this.scale);
		
	}

}
