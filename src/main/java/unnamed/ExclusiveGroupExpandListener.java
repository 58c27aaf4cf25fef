/*
 * Keeps at most one group expanded in the fragment's list. On each expand, it collapses every
 * other index from 0 up to the adapter's current group count.
 */
package unnamed;

import android.widget.ExpandableListView;

import me.cyvavan.vplayer.settings.VPreferenceFragment;

public final class ExclusiveGroupExpandListener implements ExpandableListView.OnGroupExpandListener {
	
	public ExclusiveGroupExpandListener(VPreferenceFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onGroupExpand(int groupPosition) {
		// auto collapse those item not expanded
		int groupCount = VPreferenceFragment.getAdapter(this.fragment).getGroupCount();
		for (int i = 0; i < groupCount; i++) {
			// The group that was just expanded is skipped, so it stays open.
			if (groupPosition != i) {
				VPreferenceFragment.getListView(this.fragment).collapseGroup(i);
			}
		}
	}

	private VPreferenceFragment fragment;

}
