/*
 * Opens streams.db at version 5, creating the streams table from the provider's SQL with indexes
 * on _data and title. An upgrade from below version 5 first reads seven columns of every old row
 * into memory as strings. Then, in one transaction, it recreates the table and indexes and
 * reinserts those rows with parent_id and is_directory set to 0. A failure is logged and rolls the
 * rebuild back.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;

import com.yixia.zi.utils.Log;

import java.util.ArrayList;

import me.cyvavan.media.provider.StreamProvider;

public final class StreamDbHelper extends SQLiteOpenHelper {
	
	public StreamDbHelper(final Context context) {
		super(context, "streams.db", null, 5);
	}

	@Override
	public final void onCreate(SQLiteDatabase db) {
		db.execSQL(StreamProvider.getCreateTableSql());
		// execSQL runs a single statement, so each index is created separately
		db.execSQL("CREATE INDEX index_videos_data ON streams(_data);");
		db.execSQL("CREATE INDEX index_videos_name_key ON streams(title);");
	}

	@Override
	public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		if (oldVersion<5) {
			ArrayList<String[]> values = new ArrayList<String[]>();
			final String[] FIELDS = { "_data", "title", "modify_time", "access_count", "duration", "position", "thumb" };
			Cursor c = null;
			try {
				c = db.query("streams", FIELDS, null, null, null, null, null);
				while (c.moveToNext()) {
					String[] item = new String[FIELDS.length];
					for (int i=0;i<item.length;++i) {
						// SQL NULLs become empty strings, since bindString can't take null.
						item[i] = c.isNull(i) ? "" : c.getString(i);
					}
					values.add(item);
				}
			} finally {
				if (c!=null) {
					c.close();
				}
			}
			db.beginTransaction();
			try {
				db.execSQL("DROP TABLE IF EXISTS streams");
				db.execSQL(StreamProvider.getCreateTableSql());
				db.execSQL("CREATE INDEX index_videos_data ON streams(_data);");
				db.execSQL("CREATE INDEX index_videos_name_key ON streams(title);");
				// With no saved rows, the insert statement is never compiled.
				if (values.size()>0) {
					SQLiteStatement statement = db.compileStatement("INSERT INTO streams(_data,title,modify_time,access_count,duration,position,thumb,parent_id,is_directory) VALUES(?,?,?,?,?,?,?,0,0)");
					for (String[] i : values) {
						bindArguments(statement, i);
						statement.execute();
					}
					statement.close();
				}
				// Without this mark, endTransaction rolls back the drop and every insert.
				db.setTransactionSuccessful();
			} catch (Exception e) {
				Log.e("StreamProvider#onUpgrade", e);
			} finally {
				db.endTransaction();
			}
		}
	}
	
    private static void bindArguments(SQLiteStatement statement, String[] values) {
        if (values != null) {
            for (int i = 0, n = values.length; i < n; i++) {
                // Bind indexes start at 1, so values[0] fills the first placeholder.
                statement.bindString(i + 1, values[i]);
            }
        }
    }

}
