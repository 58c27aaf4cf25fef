/*
 * Stores the seek bar's raw progress as the subtitle size preference on every change. fromUser is
 * not checked, so changes made by code count too.
 */
package unnamed;

import android.widget.SeekBar;

import me.cyvavan.vplayer.settings.dialog.TabDialog;

public final class SubSizeSeekListener implements SeekBar.OnSeekBarChangeListener {
	private TabDialog dialog;

	public SubSizeSeekListener(TabDialog dialog) {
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

		TabDialog.getPreferences(this.dialog).put("vplayer_sub_size",
				progress);
	}

}
