/*
 * On dialog confirmation, deletes the media in a directory through FileHelper, then notifies the
 * helper's change listener if one is set.
 */
package unnamed;

import android.content.DialogInterface;

import com.yixia.zi.utils.FileHelper;

import java.io.File;

import me.cyvavan.media.explorer.helper.MediaHelper;

public final class DeleteDirClickListener implements
		DialogInterface.OnClickListener {

	private MediaHelper helper;
	private File dir;

	public DeleteDirClickListener(MediaHelper helper, File dir) {
		this.helper = helper;
		this.dir = dir;
	}

	@Override
	public final void onClick(DialogInterface dialogInterface, int which) {
		try {
			// A failure here, including one thrown by the change listener, is caught and shown as
			// the cannot-delete message.
			FileHelper.deleteDirAllMedias(dir);
			if (MediaHelper.getChangeListener(helper) != null)
				MediaHelper.getChangeListener(helper).changed();
		} catch (Exception e) {
			MediaHelper.showMessage(helper, R.string.media_cannot_deleted);
		}

	}
}
