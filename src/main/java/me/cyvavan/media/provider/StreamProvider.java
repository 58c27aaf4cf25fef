/*
 * Content provider over one SQLite table of stream records, opened through a helper that onCreate
 * builds. A static UriMatcher maps "streams" and "streams/<id>" to that table. The "streams_his"
 * forms are recognised only by getType; insert, query, update and delete reject them with
 * IllegalArgumentException. Each write notifies observers of the URI it touched. query registers
 * its URI on the returned cursor, so cursors loaded from the provider are told to refresh after
 * those writes.
 */
package me.cyvavan.media.provider;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;
import android.text.TextUtils;

import unnamed.StreamDbHelper;

public class StreamProvider extends ContentProvider {
   public static final String AUTHORITY = "me.cyvavan.vplayer.streamprovider";
	public static final String COL_ID = "_id";
	public static final String COL_URL = "_data";
	public static final String COL_TITLE = "title";
	public static final String COL_MODIFY_TIME = "modify_time";
	public static final String COL_ACCESS_COUNT = "access_count";
	public static final String COL_DURATION = "duration";
	public static final String COL_POSITION = "position";
	public static final String COL_THUMB_PATH = "thumb";
	public static final String COL_PARENT_ID = "parent_id";
	public static final String COL_IS_DIRECTORY = "is_directory";

    public static final String STREAMS_TABLE_NAME = "streams";
    /**
     * Matches STREAMS_LIST, so URIs returned by insert take the STREAMS_ID form "streams/<id>".
     */
    public static final Uri CONTENT_URI = Uri.parse("content://" + AUTHORITY + "/" + STREAMS_TABLE_NAME);
    public static final String CONTENT_TYPE = "vnd.android.cursor.dir/vnd.vplayer.streams_his";
    public static final String CONTENT_ITEM_TYPE = "vnd.android.cursor.item/vnd.vplayer.streams_his";   
    private static final UriMatcher uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
    private static final int STREAMS_LIST = 10;
    private static final int STREAMS_ID = 11;
    private static final int HISTORY_LIST = 12;
    private static final int HISTORY_ID = 13;
    /**
     * IF NOT EXISTS lets this statement run again without error; parent_id and is_directory become
     * 0 when an insert omits them.
     */
    private static final String createTableSql = String.format("CREATE TABLE IF NOT EXISTS %s (%s INTEGER PRIMARY KEY, %s TEXT , %s TEXT, %s INTEGER, %s INTEGER, %s INTEGER, %s INTEGER, %s TEXT, %s INTEGER DEFAULT 0, %s INTEGER DEFAULT 0);", STREAMS_TABLE_NAME, COL_ID, COL_URL, COL_TITLE, COL_MODIFY_TIME, COL_ACCESS_COUNT, COL_DURATION, COL_POSITION, COL_THUMB_PATH, COL_PARENT_ID,COL_IS_DIRECTORY);
    private StreamDbHelper dbHelper;
    static{
        // "#" matches only numeric segments, so a URI like "streams/abc" yields NO_MATCH and each
        // method throws.
        uriMatcher.addURI(AUTHORITY, STREAMS_TABLE_NAME, STREAMS_LIST);
        uriMatcher.addURI(AUTHORITY, STREAMS_TABLE_NAME + "/#", STREAMS_ID);
        uriMatcher.addURI(AUTHORITY, STREAMS_TABLE_NAME + "_his", HISTORY_LIST);
        uriMatcher.addURI(AUTHORITY, STREAMS_TABLE_NAME + "_his/#", HISTORY_ID);
    }
    
    public static String getCreateTableSql(){
    	return createTableSql;
    }
    
	@Override
	public boolean onCreate() {
		dbHelper = new StreamDbHelper(getContext());
		return true;
	}

	@Override
	public String getType(Uri uri) {
		String contentType;
		// The table's two URI forms get plain "video/..." types, while the history forms get the
		// vnd cursor types defined above.
		switch(uriMatcher.match(uri)){
	        case STREAMS_LIST:
	            contentType = "video/stream";
	            break;
	        case STREAMS_ID:
	            contentType = "video/streams";
	            break;
	        case HISTORY_LIST:
	            contentType = CONTENT_TYPE;
	            break;
	        case HISTORY_ID:
	            contentType = CONTENT_ITEM_TYPE;
	            break;
	        default:
	            throw new IllegalArgumentException("Unknown URI " + uri);
	    }
	    return contentType;
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		ContentValues insertValues;
	    if(values != null) {
	        // The copy leaves the caller's values untouched, and null becomes an empty set; with
	        // no values, the COL_TITLE null-column hack below lets SQLite still insert a row with
	        // a NULL title.
	        insertValues = new ContentValues(values);
	    } else {
	        insertValues = new ContentValues();
	    }
	    
	    SQLiteDatabase db = dbHelper.getWritableDatabase();
	    switch(uriMatcher.match(uri)){
	        case STREAMS_LIST:{
	            long _id = db.insert(STREAMS_TABLE_NAME, COL_TITLE, insertValues);
	            // SQLiteDatabase.insert returns -1 on failure, which falls through to the
	            // SQLException.
	            if(_id > 0){
	                // For example, row 42 yields ".../streams/42", which the matcher reads back as
	                // STREAMS_ID.
	                Uri streamUri = ContentUris.withAppendedId(CONTENT_URI, _id);
	                getContext().getContentResolver().notifyChange(streamUri, null);
	                return streamUri;
	            }
	            throw new SQLException("Failed to insert row into " + uri);
	        }
	        default:
	            throw new IllegalArgumentException("Unknown URI " + uri);
	    }
	    
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection,
			String[] selectionArgs, String sortOrder) {
		SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
		switch(uriMatcher.match(uri)){
        case STREAMS_LIST:
        	qb.setTables(STREAMS_TABLE_NAME);
            break;
        case STREAMS_ID:
        	qb.setTables(STREAMS_TABLE_NAME);
        	// Path segments are ["streams", "<id>"], so index 1 is the id; the "#" pattern means
        	// only digits reach this SQL.
        	qb.appendWhere(COL_ID + "=" + uri.getPathSegments().get(1));
            break;
        default:
            throw new IllegalArgumentException("Unknown URI " + uri);
		}
		
		// No GROUP BY or HAVING clause is applied.
		Cursor c = qb.query(dbHelper.getReadableDatabase(), projection, selection, selectionArgs, null, null, sortOrder);
		c.setNotificationUri(getContext().getContentResolver(), uri);
		return c;
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection,
			String[] selectionArgs) {
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		int rowAffected = 0;
		switch(uriMatcher.match(uri)){
        case STREAMS_LIST:
            rowAffected = db.update(STREAMS_TABLE_NAME, values, selection, selectionArgs);
            break;
        case STREAMS_ID:
        	
        	// The caller's selection is wrapped in parentheses so an OR inside it cannot escape
        	// the id test; "streams/7" with "title=?" becomes "_id=7 AND (title=?)".
        	rowAffected = db.update(STREAMS_TABLE_NAME, values, COL_ID + "=" + uri.getPathSegments().get(1) + (TextUtils.isEmpty(selection) ? "" : " AND (" + selection + ")"), selectionArgs);
            break;
        default:
            throw new IllegalArgumentException("Unknown URI " + uri);
		}
		// Observers are notified even when no row changed.
		getContext().getContentResolver().notifyChange(uri, null);
		return rowAffected;
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		int rowAffected = 0;
		switch(uriMatcher.match(uri)){
        case STREAMS_LIST:
            
            // A null selection deletes every row in the table.
            rowAffected = db.delete(STREAMS_TABLE_NAME, selection, selectionArgs);
            break;
        case STREAMS_ID:
        	// Builds the same id-plus-selection clause as update, so a row-id URI only ever
        	// deletes that row.
        	rowAffected = db.delete(STREAMS_TABLE_NAME, COL_ID + "=" + uri.getPathSegments().get(1) + (TextUtils.isEmpty(selection) ? "" : " AND (" + selection + ")"), selectionArgs);
            break;
        default:
            throw new IllegalArgumentException("Unknown URI " + uri);
		}
		// The URI notified is the one passed in, not each deleted row's own URI.
		getContext().getContentResolver().notifyChange(uri, null);
		return rowAffected;
	}
}
