package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;

import me.cyvavan.vplayer.settings.dialog.TabDialog;

/**
 * Restores the saved screen orientation when the dialog is dismissed
 */
public final class OrientationRestoreListener implements DialogInterface.OnDismissListener {
	
	public OrientationRestoreListener(TabDialog dialog) {
		this.dialog = dialog;
	}
	
	/**
	 * The dialog's context must be an Activity. With no saved value, landscape is requested.
	 */
	@Override
	public void onDismiss(DialogInterface dialog) {
		((Activity) TabDialog.getContext(this.dialog)).setRequestedOrientation(
				TabDialog.getPreferences(this.dialog).getInt("vplayer_screen_orientation", 
						ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE));
	};

	private TabDialog dialog;
}
