/*
 * Writes the raw seek bar progress as the subtitle shadow radius preference on each change.
 * Changes from code count too, and touch start and stop do nothing.
 */
package unnamed;

import android.widget.SeekBar;

import me.cyvavan.vplayer.settings.dialog.TabDialog;

public final class SubShadowSeekListener implements SeekBar.OnSeekBarChangeListener {
	
	private TabDialog dialog;
	
	public SubShadowSeekListener(TabDialog dialog){
		this.dialog = dialog;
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

		TabDialog.getPreferences(this.dialog).put("vplayer_sub_shadow_radius", progress);

	}

}
