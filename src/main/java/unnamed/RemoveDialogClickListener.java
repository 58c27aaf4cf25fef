/*
 * Dialog button handler that dismisses the dialog and then asks the fragment to remove the dialog
 * registered under dialogId.
 */
package unnamed;

import android.content.DialogInterface;

import me.cyvavan.media.explorer.base.BaseFragment;

public final class RemoveDialogClickListener implements DialogInterface.OnClickListener {

	private BaseFragment fragment;
	private int dialogId;

	public RemoveDialogClickListener(BaseFragment fragment, int dialogId) {
		this.fragment = fragment;
		this.dialogId = dialogId;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		fragment.removeDialog(dialogId);
	}

}
