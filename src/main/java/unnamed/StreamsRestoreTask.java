/*
 * Reads the streams backup file from external storage line by line and inserts each folder or
 * stream the stream provider does not already have. Folders are matched by title and streams by
 * their _data path. A stream is inserted only when a folder with its parent title already exists,
 * so folder lines must come before their streams. Results go to StreamsBackupHelper.handler: code
 * 1 if the file is missing, code 2 once the whole file has been read.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.os.Environment;
import android.os.Message;

import com.yixia.zi.utils.IOUtils;
import com.yixia.zi.utils.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.LineNumberReader;

import me.cyvavan.media.explorer.helper.StreamsBackupHelper;
import me.cyvavan.media.provider.StreamProvider;

public final class StreamsRestoreTask implements Runnable {

	private Context context;

	public StreamsRestoreTask(Context context) {
		this.context = context;
	}

	@Override
	public final void run() {
		File sdCard = Environment.getExternalStorageDirectory();
		// An unreadable external storage directory ends the task without sending any message.
		if (!sdCard.canRead())
			return;
		File file = new File(sdCard + "/VPlayer/streams.backup");
		if (!file.exists()) {
			Message message = Message.obtain();
			message.what = 1;
			message.obj = context;
			StreamsBackupHelper.handler.sendMessage(message);
			return;
		}
		LineNumberReader reader = null;
		try {
			reader = new LineNumberReader(new InputStreamReader(
					new FileInputStream(file)));
			String line = "";
			ContentValues values;
			String[] data;
			Cursor cursor;
			Cursor parentCursor;
			int isDirectory;
			String matchValue, parentTitle;
			while ((line = reader.readLine()) != null) {
				// Fields follow the writer's order: is_directory, title, parent title, path,
				// modify_time, access_count. For example, "0|Clip|Movies|/x/a.mp4|1000|3" gives a
				// parent title of "Movies" and a path of "/x/a.mp4". A short line or a non-numeric
				// first field throws an exception that is not caught here, which ends the task.
				data = line.split("\\|");
				values = new ContentValues();
				isDirectory = Integer.parseInt(data[0]);
				// A folder counts as new only when no folder row has the same title. Otherwise
				// values stays empty and the line is skipped.
				if (isDirectory == 1) {
					matchValue = data[1];
					cursor = context
							.getContentResolver()
							.query(StreamProvider.CONTENT_URI, null,
									"title = ? AND is_directory = ?",
									new String[] { matchValue, "1" }, null);
					if (cursor == null || cursor.getCount() == 0) {
						values.put("title", data[1]);
						values.put("is_directory", data[0]);
						values.put("modify_time", data[4]);
						values.put("access_count", data[5]);
						// The folder whose title equals the streams string resource gets parent_id
						// -1; every other folder gets 0.
						if (context.getString(R.string.streams).equals(
								data[1])) {
							values.put("parent_id", -1);
						} else {
							values.put("parent_id", 0);
						}
					}
					IOUtils.closeSilently(cursor);
				} else {
					// A stream counts as new only when no row has the same _data path.
					matchValue = data[3];
					cursor = context
							.getContentResolver()
							.query(StreamProvider.CONTENT_URI, null,
									"_data = ?",
									new String[] { matchValue }, null);
					if (cursor == null || cursor.getCount() == 0) {
						// Look up the parent folder by its title
						parentTitle = data[2];
						// The parent is looked up by title among folder rows. If several match,
						// the first row returned is used; if none match, the stream is dropped.
						parentCursor = context.getContentResolver().query(
								StreamProvider.CONTENT_URI,
								new String[] { "_id" },
								"title = ? AND is_directory = ?",
								new String[] { parentTitle, "1" }, null);
						if (parentCursor != null && parentCursor.moveToFirst()) {
							int id = parentCursor.getInt(parentCursor
									.getColumnIndex("_id"));
							values.put("title", data[1]);
							values.put("_data", data[3]);
							values.put("modify_time", data[4]);
							values.put("access_count", data[5]);
							values.put("parent_id", id);
							values.put("is_directory", data[0]);
						}
						IOUtils.closeSilently(parentCursor);
					}
					IOUtils.closeSilently(cursor);
				}
				// Nothing is inserted when a match already exists, or no parent is found.
				if (values.size() == 0)
					continue;
				context.getContentResolver().insert(StreamProvider.CONTENT_URI,
						values);
			}
			// Code 2 is sent after the loop even if no line was inserted.
			Message message = Message.obtain();
			message.what = 2;
			message.obj = context;
			StreamsBackupHelper.handler.sendMessage(message);
		} catch (FileNotFoundException e) {
			// Only I/O errors are caught and logged; when one happens, the success message is not
			// sent.
			Log.e("BackupAndRestore", e);
		} catch (IOException e) {
			Log.e("BackupAndRestore", e);
		} finally {
			IOUtils.closeSilently(reader);
		}

	}

}
