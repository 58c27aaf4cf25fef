/*
 * Serves key-value session rows from one SQLite table through the ContentProvider calls. Each call
 * works on that table whatever the uri is, and passes selection, arguments and sort order through
 * unchanged. onCreate must run before any other call, since it builds the SessionDbHelper they all
 * use.
 */
package me.cyvavan.media.provider;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.SQLException;
import android.net.Uri;

import unnamed.SessionDbHelper;

/**
 * Provider over the single "sessions" table of sessions.db: one row per key, its value kept as
 * text. An insert under a key that already has a row replaces that row.
 */
public class SessionProvider extends ContentProvider {
	public static final String AUTHORITY = "me.cyvavan.vplayer.sessionprovider";
	public static final String COL_ID = "_id";
	public static final String COL_KEY = "key";
	public static final String COL_VALUE = "value";

	public static final String SESSIONS_TABLE_NAME = "sessions";
	public static final Uri CONTENT_URI = Uri.parse("content://" + AUTHORITY + "/" + SESSIONS_TABLE_NAME);
	/**
	 * _id is the integer primary key, so SQLite assigns it when a row is inserted without one.
	 */
	private static final String createTableSql = String.format("CREATE TABLE IF NOT EXISTS %s (%s INTEGER PRIMARY KEY, %s TEXT, %s TEXT);", SESSIONS_TABLE_NAME, COL_ID, COL_KEY, COL_VALUE);
	private SessionDbHelper dbHelper;

	public static String getCreateTableSql() {
		return createTableSql;
	}

	@Override
	public boolean onCreate() {
		dbHelper = new SessionDbHelper(getContext());
		return true;
	}

	@Override
	public String getType(Uri uri) {
		// Always the directory type, even for a uri naming one row.
		return "vnd.android.cursor.dir/vnd.vplayer.sessions";
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
		return dbHelper.getReadableDatabase().query(SESSIONS_TABLE_NAME, projection, selection, selectionArgs, null, null, sortOrder);
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		// replace deletes the row the unique key index would clash with before inserting.
		long _id = dbHelper.getWritableDatabase().replace(SESSIONS_TABLE_NAME, null, values);
		// replace returns -1 on failure, so a positive id means the row was written; id 5, for
		// example, gives CONTENT_URI/5.
		if (_id > 0)
			return ContentUris.withAppendedId(CONTENT_URI, _id);
		throw new SQLException("Failed to insert row into " + uri);
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
		return dbHelper.getWritableDatabase().update(SESSIONS_TABLE_NAME, values, selection, selectionArgs);
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		return dbHelper.getWritableDatabase().delete(SESSIONS_TABLE_NAME, selection, selectionArgs);
	}
}
