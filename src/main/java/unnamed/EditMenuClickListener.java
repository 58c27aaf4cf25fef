/*
 * View click handler that passes the clicked view to the fragment's onEditMenuClick and leaves the
 * choice of action to the fragment.
 */
package unnamed;

import android.view.View;

import me.cyvavan.media.explorer.base.BaseFragment;

public final class EditMenuClickListener implements android.view.View.OnClickListener {

	private BaseFragment fragment;

	public EditMenuClickListener(BaseFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View view) {
		fragment.onEditMenuClick(view);
	}

}
