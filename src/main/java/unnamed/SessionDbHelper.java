/*
 * Opens sessions.db at version 1, creating the sessions table from the provider's SQL plus a
 * unique index on key. Any upgrade drops the table and recreates it empty.
 */
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import me.cyvavan.media.provider.SessionProvider;

public final class SessionDbHelper extends SQLiteOpenHelper {
	
	public SessionDbHelper(final Context context) {
		super(context, "sessions.db", null, 1);
	}

	@Override
	public final void onCreate(SQLiteDatabase db) {
		db.execSQL(SessionProvider.getCreateTableSql());
		db.execSQL("CREATE UNIQUE INDEX index_key ON sessions(key);");
	}

	@Override
	public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		db.execSQL("DROP TABLE IF EXISTS sessions");
		onCreate(db);
	}

}
