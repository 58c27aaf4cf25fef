/*
 * On dialog confirmation, removes the media database rows whose _directory column equals each
 * given directory path. This code only deletes database rows and does not touch files.
 */
package unnamed;

import android.content.DialogInterface;

import io.vov.vitamio.provider.MediaStore.Video.Media;

import me.cyvavan.media.explorer.helper.MediaHelper;

public final class DeleteMediasByDirClickListener implements
		DialogInterface.OnClickListener {

	private MediaHelper helper;
	private String[] directories;

	public DeleteMediasByDirClickListener(MediaHelper helper,
			String[] directories) {
		this.helper = helper;
		this.directories = directories;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		try {
			for (String dir : directories) {
				// Each directory is bound as a selection argument, so one delete runs per
				// directory. An empty array goes straight to the change notification.
				MediaHelper
						.getContext(helper)
						.getContentResolver()
						.delete(Media.CONTENT_URI, "_directory = ?",
								new String[] { dir });
			}

			if (MediaHelper.getChangeListener(helper) != null)
				MediaHelper.getChangeListener(helper).changed();
		} catch (Exception e) {
			MediaHelper.showMessage(helper, R.string.media_cannot_deleted);
		}

	}
}
