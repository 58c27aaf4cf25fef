/*
 * Opens a new ColorPickerDialog on each click of the bound view. The picker's color changes go to
 * a ColorChangeListener, which reads this object's dialog, key and panel fields; that is why those
 * fields are package-visible.
 */
package unnamed;

import android.view.View;

import com.yixia.zi.widget.colorpicker.ColorPanelView;
import com.yixia.zi.widget.colorpicker.ColorPickerDialog;

import me.cyvavan.vplayer.settings.dialog.TabDialog;

public final class ColorPickerClickListener implements android.view.View.OnClickListener {

	public ColorPickerClickListener(TabDialog dialog, int color, String key,
			ColorPanelView panel) {
		this.dialog = dialog;
		// The picker opens on the color saved under key, or on this one while none is saved.
		this.color = color;
		this.key = key;
		this.panel = panel;
	}

	@Override
	public void onClick(View view) {
		// The starting color is read from preferences at click time, so a color picked earlier is
		// where the next picker opens.
		ColorPickerDialog dialog = new ColorPickerDialog(
				TabDialog.getContext(this.dialog), 2131361811, 
				TabDialog.getPreferences(this.dialog).getInt(this.key, this.color),
				new ColorChangeListener(this));
		
		dialog.show();
	}
	
	private int color;
	/**
	 * The key, panel and dialog fields are read directly by ColorChangeListener.
	 */
	final String key;
	final ColorPanelView panel;
	final TabDialog dialog;
}
