/*
 * Stand-in for the maker's media library (io.vov.vitamio): the content provider behind
 * MediaStore.Video.Media, one SQLite table of media files that MediaScannerConnection fills and
 * the explorer and player read, hide, rename and delete.
 */
package io.vov.vitamio.provider;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;
import android.text.TextUtils;

import io.vov.vitamio.provider.MediaStore.Video.Media;

public class MediaProvider extends ContentProvider {
	private static final String TABLE = "videos";
	private static final int VIDEOS = 1;
	private static final int VIDEO_ID = 2;
	private static final UriMatcher matcher = new UriMatcher(UriMatcher.NO_MATCH);
	static {
		matcher.addURI(MediaStore.AUTHORITY, "video/media", VIDEOS);
		matcher.addURI(MediaStore.AUTHORITY, "video/media/#", VIDEO_ID);
	}

	private SQLiteOpenHelper helper;

	private static class DatabaseHelper extends SQLiteOpenHelper {
		DatabaseHelper(Context context) {
			super(context, "vitamio_media.db", null, 1);
		}

		@Override
		public void onCreate(SQLiteDatabase db) {
			// audio_track -1: no track chosen yet, so the player keeps its own.
			db.execSQL("CREATE TABLE " + TABLE + " (" + Media._ID + " INTEGER PRIMARY KEY, "
					+ Media.DATA + " TEXT UNIQUE NOT NULL, " + Media.DIRECTORY + " TEXT, "
					+ Media.TITLE + " TEXT, " + Media.SIZE + " INTEGER, " + Media.DATE_MODIFIED + " INTEGER, "
					+ Media.DURATION + " INTEGER, " + Media.HIDDEN + " INTEGER DEFAULT 0, "
					+ Media.AUDIO_TRACK + " INTEGER DEFAULT -1, " + Media.SUB_TRACK + " TEXT, "
					+ Media.PLAY_STATUS + " INTEGER DEFAULT 0)");
			db.execSQL("CREATE INDEX videos_directory ON " + TABLE + " (" + Media.DIRECTORY + ")");
		}

		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		}
	}

	@Override
	public boolean onCreate() {
		helper = new DatabaseHelper(getContext());
		return true;
	}

	@Override
	public String getType(Uri uri) {
		switch (matcher.match(uri)) {
		case VIDEOS:
			return "vnd.android.cursor.dir/video";
		case VIDEO_ID:
			return "vnd.android.cursor.item/video";
		default:
			return null;
		}
	}

	/** The caller's selection, narrowed to the row a "video/media/<id>" URI names. */
	private static String where(Uri uri, String selection) {
		switch (matcher.match(uri)) {
		case VIDEOS:
			return selection;
		case VIDEO_ID:
			String byId = Media._ID + "=" + ContentUris.parseId(uri);
			return TextUtils.isEmpty(selection) ? byId : byId + " AND (" + selection + ")";
		default:
			throw new IllegalArgumentException("Unknown URI " + uri);
		}
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
		SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
		qb.setTables(TABLE);
		Cursor c = qb.query(helper.getReadableDatabase(), projection, where(uri, selection), selectionArgs, null, null, sortOrder);
		c.setNotificationUri(getContext().getContentResolver(), Media.CONTENT_URI);
		return c;
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		if (matcher.match(uri) != VIDEOS)
			throw new IllegalArgumentException("Unknown URI " + uri);
		long id = helper.getWritableDatabase().insert(TABLE, null, values);
		if (id < 0)
			throw new SQLException("Failed to insert row into " + uri);
		getContext().getContentResolver().notifyChange(Media.CONTENT_URI, null);
		return ContentUris.withAppendedId(Media.CONTENT_URI, id);
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
		int count = helper.getWritableDatabase().update(TABLE, values, where(uri, selection), selectionArgs);
		if (count > 0)
			getContext().getContentResolver().notifyChange(Media.CONTENT_URI, null);
		return count;
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		int count = helper.getWritableDatabase().delete(TABLE, where(uri, selection), selectionArgs);
		if (count > 0)
			getContext().getContentResolver().notifyChange(Media.CONTENT_URI, null);
		return count;
	}
}
