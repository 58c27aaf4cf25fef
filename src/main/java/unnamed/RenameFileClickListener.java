/*
 * Renames a media file to the name typed in a dialog's text field. It then points the media
 * database row at the new path and moves the file's stored preference entries to it. Blank input
 * or an unchanged name does nothing. If the target name already exists, that is reported instead
 * of overwriting the file. Listeners are notified only after a successful rename.
 */
package unnamed;

import android.content.ContentUris;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.widget.EditText;

import com.yixia.zi.utils.FileHelper;

import io.vov.vitamio.provider.MediaStore.Video.Media;

import java.io.File;

import me.cyvavan.media.explorer.helper.MediaHelper;

public final class RenameFileClickListener implements DialogInterface.OnClickListener {

	private EditText nameText;
	private File file;
	private long mediaId;
	private MediaHelper helper;

	public RenameFileClickListener(MediaHelper helper, EditText nameText,
			File file, long mediaId) {
		this.helper = helper;
		this.nameText = nameText;
		this.file = file;
		this.mediaId = mediaId;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// The text is trimmed first, so " clip.mp4 " is compared and used as "clip.mp4".
		String filename = nameText.getText().toString().trim();
		if (filename != null && !filename.trim().equals("")
				&& !filename.equals(file.getName())) {
			try {
				String path = file.getAbsolutePath();
				// The new file stays in the same parent directory; only the name changes.
				File target = new File(file.getParent(), filename);
				if (target.exists()) {
					MediaHelper.showMessage(helper,
							R.string.media_file_is_exist,
							target.getName().trim());
				} else {
					// When renameTo returns false, nothing else happens and no message is shown.
					if (file.renameTo(target)) {
						long id = mediaId;
						// A negative mediaId triggers a lookup by the old path. If that lookup is
						// also negative, the database row is left as it is.
						if (id < 0)
							id = helper.getIdByData(file.getAbsolutePath());
						if (id >= 0) {
							ContentValues values = new ContentValues();
							values.put("_data", target.getAbsolutePath());
							values.put("title",
									FileHelper.getFileNameForTitle(filename));
							MediaHelper
									.getContext(helper)
									.getContentResolver()
									.update(ContentUris.withAppendedId(
											Media.CONTENT_URI, id), values,
											null, null);
						}
						// Move the stored playback data over to the new path
						String targetPath = target.getAbsolutePath();
						// Copies the string stored under the old path to the new path key, and the
						// float under old path plus ".last" to the new ".last" key. Missing values
						// default to an empty string and 7.7f. The old keys are then removed.
						MediaHelper.getPreferences(helper).put(
								targetPath,
								MediaHelper.getPreferences(helper).getString(
										path, ""));
						MediaHelper.getPreferences(helper).put(
								targetPath + ".last",
								MediaHelper.getPreferences(helper).getFloat(
										path + ".last", 7.7f));
						MediaHelper.getPreferences(helper).remove(path);
						MediaHelper.getPreferences(helper).remove(
								path + ".last");

						if (MediaHelper.getChangeListener(helper) != null)
							MediaHelper.getChangeListener(helper).changed();
					}
				}
			} catch (SecurityException e) {
				// Only SecurityException is caught here; any other exception from the rename or
				// the database update propagates to the caller.
				MediaHelper.showMessage(helper, R.string.media_cannot_rename);
			}
		}
	}

}
