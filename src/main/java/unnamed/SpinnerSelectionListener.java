/*
 * Saves the spinner choice under key as values[selected]. The values array must be parallel to the
 * spinner's entries and at least as long. When nothing is selected, the stored value is left as it
 * is.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import me.cyvavan.vplayer.settings.dialog.TabDialog;

public final class SpinnerSelectionListener implements AdapterView.OnItemSelectedListener {
	
	public SpinnerSelectionListener(TabDialog dialog, String key,
			String[] values) {
		this.dialog = dialog;
		this.key = key;
		this.values = values;
	}
	
	public void onItemSelected(AdapterView<?> parent, View view, int selected,
			long id) {
		TabDialog.getPreferences(this.dialog)
				.put(this.key, this.values[selected]);
	};

	@Override
	public void onNothingSelected(AdapterView<?> parent) { }
	
	private TabDialog dialog;
	private String key;
	private String[] values;

}
