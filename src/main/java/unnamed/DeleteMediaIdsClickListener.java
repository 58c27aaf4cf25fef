/*
 * On dialog confirmation, deletes each media entry in the id list through MediaHelper, then fires
 * the change listener once.
 */
package unnamed;

import android.content.DialogInterface;

import com.yixia.zi.utils.ToastHelper;

import java.util.ArrayList;

import me.cyvavan.media.explorer.helper.MediaHelper;

public final class DeleteMediaIdsClickListener implements
		DialogInterface.OnClickListener {

	private MediaHelper helper;
	private ArrayList<Long> ids;

	public DeleteMediaIdsClickListener(MediaHelper helper,
			ArrayList<Long> ids) {
		this.helper = helper;
		this.ids = ids;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		try {
			for (Long id : ids) {
				MediaHelper.deleteMediaById(helper, id);
			}
			if (MediaHelper.getChangeListener(helper) != null)
				MediaHelper.getChangeListener(helper).changed();
		} catch (Exception e) {
			// An exception stops the loop partway and skips the change notification. It also shows
			// a cannot-delete toast using the helper's context.
			ToastHelper.showToast(MediaHelper.getContext(helper), R.string.media_cannot_deleted);
		}

	}
}
