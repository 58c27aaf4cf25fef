package unnamed;

import android.view.View;

import me.cyvavan.vplayer.MediaController;

public final class SnapshotClickListener implements View.OnClickListener {
	
	private MediaController controller;

	public SnapshotClickListener(MediaController controller) {
		this.controller = controller;
	}

	public final void onClick(View v) {
		controller.show(3000);
		// The snapshot button is disabled only while snapshot() runs and is re-enabled straight after.
		MediaController.getSnapshotButton(controller).setEnabled(false);
		MediaController.getPlayer(controller).snapshot();
		MediaController.getSnapshotButton(controller).setEnabled(true);
	}

}
