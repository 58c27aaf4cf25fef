/*
 * Backs up and restores the streams table on background tasks started through AsyncTask.execute.
 * backup() targets VPlayer/streams.backup on external storage, creates the folder if needed and
 * asks for confirmation before replacing an existing file. backupToFile skips those checks. Both
 * paths run a StreamsBackupWriter, while restore runs a StreamsRestoreTask.
 */
package me.cyvavan.media.explorer.helper;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Environment;
import android.os.Handler;

import com.yixia.zi.utils.AsyncTask;

import java.io.File;

import unnamed.BackupClickListener;
import unnamed.BackupResultHandler;
import unnamed.StreamsBackupWriter;
import unnamed.StreamsRestoreTask;

public class StreamsBackupHelper {
    public static Handler handler = new BackupResultHandler();

    /**
     * For a row whose parent folder is titled "News", PARENT becomes "News"; with no matching
     * parent row, it is NULL.
     */
    private static String parentTitleSql = "(SELECT s.title FROM streams s WHERE s._id = streams.parent_id) AS PARENT";

    public static String[] backupProjection = {
        "title",
        "_data",
        "modify_time",
        "access_count",
        "is_directory",
        parentTitleSql
    };

    public static String directoriesFirstOrder = "is_directory DESC";

    public static void backupToFile(Context context, File file) {
        executeBackup(context, file);
    }

    public static void backup(Context context) {
        File sdcard = Environment.getExternalStorageDirectory();
        // If external storage is not writable, nothing happens and no message is shown.
        if (sdcard.canWrite()) {
            File dataFolder = new File(sdcard + "/VPlayer");
            if (!dataFolder.exists()) {
                dataFolder.mkdirs();
            }
            final File backupFile = new File(dataFolder + "/streams.backup");
            // Only the yes button goes on, through a BackupClickListener given the target file; no
            // just closes the dialog.
            if (backupFile.exists()) {
                new AlertDialog.Builder(context)
                    .setIcon(android.R.drawable.ic_dialog_alert)
                    .setTitle(R.string.Backup)
                    .setMessage(R.string.backup_confirm)
                    .setPositiveButton(R.string.yes, new BackupClickListener(context, backupFile))
                    .setNegativeButton(R.string.no, null)
                    .show();
            } else {
                executeBackup(context, backupFile);
            }
        }
    }

    private static void executeBackup(Context context, File backupFile) {
        AsyncTask.execute(new StreamsBackupWriter(context, backupFile));
    }

    public static void restore(Context context) {
        AsyncTask.execute(new StreamsRestoreTask(context));
    }
}
