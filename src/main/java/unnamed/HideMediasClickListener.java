/*
 * On dialog confirmation, marks every media row in each given directory as hidden by setting its
 * hidden column to "1", then fires the change listener.
 */
package unnamed;

import android.content.ContentValues;
import android.content.DialogInterface;

import io.vov.vitamio.provider.MediaStore.Video.Media;

import me.cyvavan.media.explorer.helper.MediaHelper;

public final class HideMediasClickListener implements
		DialogInterface.OnClickListener {

	private MediaHelper helper;
	private String[] directories;

	public HideMediasClickListener(MediaHelper helper, String[] directories) {
		this.helper = helper;
		this.directories = directories;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		try {
			for (String dir : directories) {
				// A fresh ContentValues is built per directory. The update matches rows whose
				// _directory equals that directory path.
				ContentValues values = new ContentValues();
				values.put("hidden", "1");
				MediaHelper
						.getContext(helper)
						.getContentResolver()
						.update(Media.CONTENT_URI, values, "_directory = ?",
								new String[] { dir });
			}

			if (MediaHelper.getChangeListener(helper) != null)
				MediaHelper.getChangeListener(helper).changed();
		} catch (Exception e) {
			// Any failure stops the remaining updates and skips the change notification, and the
			// cannot-hide message is shown instead.
			MediaHelper.showMessage(helper, R.string.media_cannot_hidden);
		}
	}
}
