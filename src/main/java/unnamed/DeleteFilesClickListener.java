/*
 * On dialog confirmation, deletes each given file from disk and removes its media database row and
 * stored preference entries, then notifies the change listener once.
 */
package unnamed;

import android.content.ContentUris;
import android.content.DialogInterface;

import io.vov.vitamio.provider.MediaStore.Video.Media;

import java.io.File;

import me.cyvavan.media.explorer.helper.MediaHelper;

public final class DeleteFilesClickListener implements
		DialogInterface.OnClickListener {

	private MediaHelper helper;
	private File[] files;

	public DeleteFilesClickListener(MediaHelper helper, File[] files) {
		this.helper = helper;
		this.files = files;
	}

	@Override
	public final void onClick(DialogInterface dialogInterface, int which) {
		try {
			String path;
			for (File f : files) {
				path = f.getAbsolutePath();
				// Directories are skipped. Only files whose delete succeeds have their records
				// removed.
				if (!f.isDirectory()) {
					if (f.delete()) {
						// A negative id means no media row matches the path, so no database delete
						// is attempted.
						long id = helper.getIdByData(f.getAbsolutePath());
						if (id >= 0)
							MediaHelper
									.getContext(helper)
									.getContentResolver()
									.delete(ContentUris.withAppendedId(
											Media.CONTENT_URI, id), null, null);
						// The path key and its ".last" companion are both removed; these are the
						// same two keys the rename listener moves.
						MediaHelper.getPreferences(helper).remove(path);
						MediaHelper.getPreferences(helper).remove(
								path + ".last");
					}
				}
			}

			// An exception stops the loop, so the files after the failing one are left as they are
			// and the listener is not notified.
			if (MediaHelper.getChangeListener(helper) != null)
				MediaHelper.getChangeListener(helper).changed();
		} catch (Exception e) {
			MediaHelper.showMessage(helper, R.string.media_cannot_deleted);
		}

	}
}
