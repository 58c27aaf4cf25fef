/*
 * Handles a choice in the subtitle spinner, where each position indexes a TrackItem in the tracks
 * list. Embedded tracks are applied by index and external files by path, and each is saved as the
 * last subtitle. The add entry opens a picker whose dismiss listener reads this object's dialog
 * and spinner.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;

import java.io.File;
import java.util.ArrayList;

import me.cyvavan.vplayer.settings.PreferenceSubTrack;
import me.cyvavan.vplayer.settings.dialog.TabDialog;

public final class SubTrackSelectListener implements AdapterView.OnItemSelectedListener {
	
	final TabDialog dialog;
	final Spinner spinner;
	private ArrayList tracks;
	private boolean showAddOption;
	private String filePath;

	public SubTrackSelectListener(TabDialog dialog,
			ArrayList tracks, boolean showAddOption, String filePath, Spinner spinner) {
		this.dialog = dialog;
		this.tracks = tracks;
		this.showAddOption = showAddOption;
		this.filePath = filePath;
		this.spinner = spinner;
	}

	@Override
	public final void onItemSelected(AdapterView parent,
			View view, int position, long id) {
		
		TrackItem item = (TrackItem) this.tracks.get(position);

		// an entry with neither track index nor path is the "add subtitle" option
		if (this.showAddOption && item.trackIndex == -1
				&& TextUtils.isEmpty(item.path)) {
			
			// Position 0 opens nothing. A later add entry shows the picker for the File built from
			// filePath.
			if (position != 0) {
				PreferenceSubTrack subTrack = new PreferenceSubTrack(
						TabDialog.getContext(this.dialog));
				subTrack.showSubTrackDialog(new File(this.filePath),
						new SubTrackDismissListener(this, subTrack));
			}

		} else {
			// The index takes priority over the path. An item with index -1 and an empty path
			// while the add option is off applies nothing but still saves its position.
			if (item.trackIndex != -1) {
				TabDialog.getPlayer(this.dialog)
						.setTimedTextTrack(item.trackIndex);

				TabDialog.getPlayer(this.dialog)
						.setLastSubTrack(String.valueOf(item.trackIndex));

			} else if (!TextUtils.isEmpty(item.path)) {
				TabDialog.getPlayer(this.dialog)
						.addTimedTextSource(item.path);

				TabDialog.getPlayer(this.dialog)
						.setLastSubTrack(item.path);
			}

			// This saved position is what SubTrackDismissListener restores when the picker closes
			// unchanged.
			TabDialog.setSubTrackSelection(this.dialog, position);
		}
	}

	@Override
	public final void onNothingSelected(AdapterView parent) {
		
	}

}
