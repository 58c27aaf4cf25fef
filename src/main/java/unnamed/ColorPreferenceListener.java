/*
 * Writes each picked color straight into the given APreference under a fixed key. Unlike
 * ColorChangeListener, it updates no view.
 */
package unnamed;

import com.yixia.zi.preference.APreference;
import com.yixia.zi.widget.colorpicker.ColorPickerDialog;

public final class ColorPreferenceListener implements ColorPickerDialog.OnColorChangedListener {
	
	public ColorPreferenceListener(APreference preferences, String key) {
		this.preferences = preferences;
		this.key = key;
	}
	
	@Override
	public void onColorChanged(int color) {
		preferences.put(key, color);
	}
	
	private APreference preferences;
	private String key;
	
}
