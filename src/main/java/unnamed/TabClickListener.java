/*
 * Passes the clicked view's id to TabDialog.selectTab for the owning dialog.
 */
package unnamed;

import android.view.View;

import me.cyvavan.vplayer.settings.dialog.TabDialog;

public final class TabClickListener implements View.OnClickListener {
	
	public TabClickListener(TabDialog dialog) {
		this.dialog = dialog;
	}
	
	public void onClick(View view) {
		TabDialog.selectTab(this.dialog, view.getId());
	}

	private TabDialog dialog;
}
