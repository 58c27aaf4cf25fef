/*
 * Switches the presenter's menu mode, then tries to show the popup and passes it to the
 * presenter's a if it appears. Finally it calls the presenter's b.
 */
package unnamed;

import android.support.v7.internal.view.menu.ActionMenuPresenter;
import android.view.View;

public final class OverflowMenuRunnable implements Runnable {

	private ActionMenuPresenter presenter;
	private MenuPopup popup;

	public OverflowMenuRunnable(ActionMenuPresenter presenter,
			MenuPopup popup) {
		this.presenter = presenter;
		this.popup = popup;
	}

	@Override
	public final void run() {
		this.presenter.mMenu.changeMenuMode();
		final View menuView = (View) this.presenter.mMenuView;
		// getWindowToken is null until the view is attached to a window, so tryShow runs only for
		// an attached menu view.
		if (menuView != null && menuView.getWindowToken() != null
				&& this.popup.tryShow()) {
			ActionMenuPresenter.a(this.presenter, this.popup);
		}
		ActionMenuPresenter.b(this.presenter);
	}

}
