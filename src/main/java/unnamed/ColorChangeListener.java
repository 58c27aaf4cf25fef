/*
 * Handles a color picked in the picker opened by ColorPickerClickListener. It saves the color
 * under that listener's key in its dialog's preferences, then sets the color on the listener's
 * panel so the preview matches.
 */
package unnamed;

import com.yixia.zi.widget.colorpicker.ColorPickerDialog;

import me.cyvavan.vplayer.settings.dialog.TabDialog;

final class ColorChangeListener implements ColorPickerDialog.OnColorChangedListener {
	
	ColorChangeListener(ColorPickerClickListener clickListener) {
		this.clickListener = clickListener;
	}
	
	@Override
	public void onColorChanged(int color) {
		TabDialog
			.getPreferences(this.clickListener.dialog)
			.put(this.clickListener.key, color);
		this.clickListener.panel.setColor(color);
	}
	
	private ColorPickerClickListener clickListener;
}
