/*
 * Writes every row of the stream provider to a text file as UTF-8, one pipe-separated line per
 * row. It then posts a success message carrying the file path to StreamsBackupHelper.handler.
 * Being a Runnable, the query and the writing run on whatever thread executes it. Errors opening
 * or writing the file are logged, and in that case no message is posted.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Message;

import com.yixia.zi.utils.IOUtils;
import com.yixia.zi.utils.Log;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;

import me.cyvavan.media.explorer.helper.StreamsBackupHelper;
import me.cyvavan.media.provider.StreamProvider;

public final class StreamsBackupWriter implements Runnable {

	private Context context;
	private File file;

	public StreamsBackupWriter(Context context, File file) {
		this.context = context;
		this.file = file;
	}
	
	@Override
	public final void run() { 
		// Columns come from backupProjection and the sort order from directoriesFirstOrder.
		// StreamsRestoreTask inserts a stream only if its parent folder row already exists, so
		// folder lines need to come before their streams.
		Cursor cursor = context.getContentResolver().query(
				StreamProvider.CONTENT_URI, StreamsBackupHelper.backupProjection, null, null,
				StreamsBackupHelper.directoriesFirstOrder);
		// A null cursor means nothing is written and no message is sent.
		if (cursor != null) {
			BufferedWriter out = null;
			try {
				out = new BufferedWriter(new OutputStreamWriter(
						new FileOutputStream(file), "UTF-8"));
				cursor.moveToFirst();
				String parent;
				String title;
				String filePath;
				String modifyTime;
				String accessCount;
				String isDirectory;
				StringBuilder line;
				while (!cursor.isAfterLast()) {
					parent = cursor.getString(cursor
							.getColumnIndex("PARENT"));
					// A null parent or path becomes an empty string, so the line keeps all six
					// fields. A null title, modify_time or access_count is appended as the text
					// "null".
					if (parent == null)
						parent = "";
					title = cursor.getString(cursor
							.getColumnIndex("title"));
					filePath = cursor.getString(cursor
							.getColumnIndex("_data"));
					if(filePath == null)
						filePath = "";
					modifyTime = cursor.getString(cursor
							.getColumnIndex("modify_time"));
					accessCount = cursor.getString(cursor
							.getColumnIndex("access_count"));
					isDirectory = cursor.getString(cursor
							.getColumnIndex("is_directory"));

					// One line per row: is_directory|title|parent|data|modify_time|access_count
					line = new StringBuilder(isDirectory);
					// For example, a stream row titled Clip under folder Movies, with path
					// /x/a.mp4, time 1000 and count 3, becomes "0|Clip|Movies|/x/a.mp4|1000|3"
					// followed by a tab and a newline.
					line.append("|").append(title).append("|").append(parent)
							.append("|").append(filePath).append("|")
							.append(modifyTime).append("|").append(accessCount)
							.append("\t\n");
					out.write(line.toString());
					cursor.moveToNext();
				}
				Message message = Message.obtain();
				message.what = 0;
				message.obj = context;
				Bundle data = new Bundle();
				data.putString("path", file.toString());
				message.setData(data);
				// The message uses what 0, the context in obj and the path under "path", which are
				// the fields BackupResultHandler reads for code 0.
				StreamsBackupHelper.handler.sendMessage(message);
			} catch (UnsupportedEncodingException e) {
				Log.e("BackupAndRestore", e);
			} catch (FileNotFoundException e) {
				Log.e("BackupAndRestore", e);
			} catch (IOException e) {
				Log.e("BackupAndRestore", e);
			} finally {
				// Runs even after an exception, closing the cursor and the writer; closing the
				// BufferedWriter also flushes any buffered lines.
				IOUtils.closeSilently(cursor);
				IOUtils.closeSilently(out);
			}
		}

	}

}
