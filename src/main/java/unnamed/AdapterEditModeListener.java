/*
 * Turns a cursor adapter's edit menu on or off in response to a fragment's edit and cancel clicks,
 * then redraws the rows.
 */
package unnamed;

import me.cyvavan.media.explorer.base.BaseCursorAdapter;
import me.cyvavan.media.explorer.base.BaseFragment.EditModeListener;

public final class AdapterEditModeListener implements EditModeListener {
	
	private BaseCursorAdapter adapter;
	
	public AdapterEditModeListener(BaseCursorAdapter adapter) {
		this.adapter = adapter;
	}
	
	@Override
	public final void onEditClick(){
		adapter.mIsShowEditMenu = true;
		adapter.notifyDataSetChanged();
	}
	@Override
	public final void onCancelEditClick(){
		adapter.mIsShowEditMenu = false;
		// Checked rows are cleared only on cancel, so any selection is dropped before the rows are
		// redrawn.
		adapter.clearChecked();
		adapter.notifyDataSetChanged();
	}
}
