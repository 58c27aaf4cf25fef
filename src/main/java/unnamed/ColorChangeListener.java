package unnamed;

import com.yixia.zi.widget.colorpicker.ColorPickerDialog;

import me.cyvavan.vplayer.settings.dialog.TabDialog;

final class ColorChangeListener implements ColorPickerDialog.OnColorChangedListener {
	
	ColorChangeListener(ColorPickerClickListener color) {
		this.color = color;
	}
	
	@Override
	public void onColorChanged(int color) {
		// The color is persisted first and the panel repainted after, so the panel shows what is
		// saved.
		TabDialog
			.getPreferences(this.color.dialog)
			.put(this.color.key, color);
		this.color.panel.setColor(color);
	}
	
	private ColorPickerClickListener color;
}
