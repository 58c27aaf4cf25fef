/*
 * Stores each seek bar move in the tab dialog's preferences as the buffer size, shifting progress
 * left by 18 bits in total, so progress 4 is saved as 1048576.
 */
package unnamed;

import android.widget.SeekBar;

import me.cyvavan.vplayer.settings.dialog.TabDialog;

public final class BufferSizeSeekListener implements SeekBar.OnSeekBarChangeListener {
	
	public BufferSizeSeekListener(TabDialog dialog) {
		this.dialog = dialog;
	}
	

	public void onProgressChanged(SeekBar seekBar, int progress,
								  boolean fromUser) {
		TabDialog.getPreferences(this.dialog)
				.put("vplayer_buffer_size", (progress << 8) << 10);
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) { }
	

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) { }

	private TabDialog dialog;

}
