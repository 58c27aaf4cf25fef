/*
 * Runs when the subtitle picker opened from the track spinner closes. If a subtitle was chosen,
 * the player loads it and records it as the last subtitle. Otherwise the spinner returns to its
 * saved position.
 */
package unnamed;

import android.content.DialogInterface;

import me.cyvavan.vplayer.settings.PreferenceSubTrack;
import me.cyvavan.vplayer.settings.dialog.TabDialog;

final class SubTrackDismissListener implements DialogInterface.OnDismissListener {
	
	private PreferenceSubTrack track;
	private SubTrackSelectListener parent;
	
	SubTrackDismissListener(SubTrackSelectListener parent, PreferenceSubTrack track){
		this.parent = parent;
		this.track = track;
	}

	@Override
	public final void onDismiss(DialogInterface dialog) {

		// The same getSubTrack value is both added as a source and stored as the last track.
		if (this.track.getChanged()) {
			TabDialog.getPlayer(this.parent.dialog).addTimedTextSource(track
					.getSubTrack());
			TabDialog.getPlayer(this.parent.dialog).setLastSubTrack(track.getSubTrack());

		} else {
			// nothing chosen: restore the previous selection
			this.parent.spinner.setSelection(TabDialog.getSubTrackSelection(this.parent.dialog), true);
		}

	}

}
