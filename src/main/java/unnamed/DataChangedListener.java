/*
 * Forwards data change notifications to a fragment's onDataChanged, so code that holds only an
 * IDataChangeListener can refresh that fragment.
 */
package unnamed;

import me.cyvavan.media.explorer.base.BaseFragment;
import me.cyvavan.media.explorer.base.IDataChangeListener;

public final class DataChangedListener implements IDataChangeListener {
	
	private BaseFragment fragment;
	
	public DataChangedListener(BaseFragment fragment){
		this.fragment = fragment;
	}
	
	@Override
	public final void changed() {
		fragment.onDataChanged();
	}

}
