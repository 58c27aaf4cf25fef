/*
 * When the dialog button is clicked, deletes the directory at VP.CACHE_DIRECTORY through
 * FileHelper.deleteDir, whichever button it is.
 */
package unnamed;

import android.content.DialogInterface;

import com.yixia.zi.utils.FileHelper;

import java.io.File;

import me.cyvavan.vplayer.settings.VP;

public final class CacheDirDeleteListener implements DialogInterface.OnClickListener {

	@Override
	public void onClick(DialogInterface dialog, int which) {
		FileHelper.deleteDir(new File(VP.CACHE_DIRECTORY));
	}

}
