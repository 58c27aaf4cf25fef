/*
 * Dialog button handler that backs up the streams list to the given file through
 * StreamsBackupHelper. The which argument is ignored, so any button wired to it starts the backup.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import java.io.File;

import me.cyvavan.media.explorer.helper.StreamsBackupHelper;

public final class BackupClickListener implements DialogInterface.OnClickListener {

	private Context context;
	private File file;
	
	public BackupClickListener(Context context, File file){
		this.context = context;
		this.file = file;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		StreamsBackupHelper.backupToFile(context, file);
	}

}
