/*
 * Dismiss handler that calls dismiss again and then has the fragment remove the dialog stored
 * under dialogId. A dialog closed by any means is therefore also dropped by the fragment.
 */
package unnamed;

import android.content.DialogInterface;

import me.cyvavan.media.explorer.base.BaseFragment;

public final class RemoveDialogOnDismissListener implements DialogInterface.OnDismissListener {

	private BaseFragment fragment;
	private int dialogId;

	public RemoveDialogOnDismissListener(BaseFragment fragment, int dialogId) {
		this.fragment = fragment;
		this.dialogId = dialogId;
	}

	@Override
	public final void onDismiss(DialogInterface dialog) {
		dialog.dismiss();
		fragment.removeDialog(dialogId);
	}

}
