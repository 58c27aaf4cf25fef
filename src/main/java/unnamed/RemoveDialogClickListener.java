package unnamed;

import android.content.DialogInterface;

import me.cyvavan.media.explorer.base.BaseFragment;

public final class RemoveDialogClickListener implements DialogInterface.OnClickListener {

	private BaseFragment fragment;

	public RemoveDialogClickListener(BaseFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// The clicked index, which, is passed on as the dialog id to remove.
		dialog.dismiss();
		fragment.removeDialog(which);
	}

}
