/*
 * Saves a checkbox's state under its key in the tab dialog's preferences. For the
 * low-memory-device box it also dismisses the dialog and calls reOpen on the dialog's context,
 * which must then be a VideoActivity or the cast throws.
 */
package unnamed;

import android.widget.CompoundButton;

import me.cyvavan.vplayer.VideoActivity;
import me.cyvavan.vplayer.settings.dialog.TabDialog;

public final class CheckChangeListener implements CompoundButton.OnCheckedChangeListener {
	
	public CheckChangeListener(TabDialog dialog, String key, int id) {
		this.dialog = dialog;
		this.key = key;
		this.triggerId = id;
	}
	
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		TabDialog.getPreferences(this.dialog)
				.put(this.key, isChecked);
		
		// need to reopen the video on some options
		if (this.triggerId == R.id.video_low_memory_device_box) {
			// The dialog is dismissed before the video is reopened.
			this.dialog.dismiss();
			((VideoActivity) TabDialog.getContext(this.dialog)).reOpen();
		}
	};
	
	private TabDialog dialog;
	private String key;
	private int triggerId;

}
