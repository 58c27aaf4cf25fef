/*
 * Shows a sub-menu as a dialog for an ActionMenuPresenter. On dismiss, the base handling runs
 * first, then ActionMenuPresenter.a is called with the presenter and its b field is set to 0.
 */
package unnamed;

import android.content.DialogInterface;
import android.support.v7.internal.view.menu.ActionMenuPresenter;
import android.support.v7.internal.view.menu.MenuDialogHelper;
import android.support.v7.internal.view.menu.SubMenuBuilder;

/**
 * Dialog helper for a sub-menu opened from an ActionMenuPresenter
 */
public final class PresenterMenuDialogHelper extends MenuDialogHelper {
	public PresenterMenuDialogHelper(ActionMenuPresenter presenter, SubMenuBuilder subMenu) {
		super(subMenu);
		this.presenter = presenter;
		// At construction, the presenter's callback is set to its own a field.
		presenter.setCallback(presenter.a);
	}
	
	@Override
	public void onDismiss(DialogInterface dialog) {
		super.onDismiss(dialog);
		ActionMenuPresenter.a(presenter);
		presenter.b = 0;
	}

	private ActionMenuPresenter presenter;
}
