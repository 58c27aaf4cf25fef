/*
 * Turns a spinner choice of audio track into a player call. It maps the chosen label back to its
 * track number, then has the dialog's player switch to that track and remember it as the last one.
 */
package unnamed;

import android.util.SparseArray;
import android.view.View;
import android.widget.AdapterView;

import me.cyvavan.vplayer.settings.dialog.TabDialog;

public final class AudioTrackSelectListener implements AdapterView.OnItemSelectedListener {
	private TabDialog dialog;
	private SparseArray trackMap;
	private String[] labels;

	public AudioTrackSelectListener(TabDialog dialog, SparseArray trackMap,
			String[] labels) {
		this.dialog = dialog;
		this.trackMap = trackMap;
		this.labels = labels;
	}

	@Override
	public final void onItemSelected(AdapterView parent, View view,
			int position, long id) {

		// Reverse lookup: indexOfValue finds the map entry holding the selected label, and keyAt
		// returns that entry's key as the track. For example, with the map {3:"English"}, choosing
		// "English" gives track 3.
		int track = trackMap.keyAt(trackMap
				.indexOfValue(this.labels[position]));

		TabDialog.getPlayer(this.dialog).setAudioTrack(track);
		TabDialog.getPlayer(this.dialog).setLastAudioTrack(track);
	}

	@Override
	public final void onNothingSelected(AdapterView parent) {

	}
}
