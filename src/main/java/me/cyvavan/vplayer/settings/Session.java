/*
 * Key/value store backed by the session content provider. Every call is its own provider query,
 * insert or delete, and nothing is cached here. The numeric puts convert with String.valueOf, and
 * getFloat parses the text back.
 */
package me.cyvavan.vplayer.settings;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.yixia.zi.utils.IOUtils;

import me.cyvavan.media.provider.SessionProvider;

/**
 * The player's session store (playback positions, brightness, the last opened URL), kept in
 * sessions.db through SessionProvider. Every value is stored as text, so getFloat reads what any
 * put wrote, a double included.
 */
public class Session {
	private ContentResolver resolver;

	public Session(Context context) {
		resolver = context.getContentResolver();
	}

	public String getString(String key, String defValue) {
		// Selects the value column for rows matching key; only the first row is read.
		Cursor c = resolver.query(SessionProvider.CONTENT_URI, new String[] { SessionProvider.COL_VALUE }, SessionProvider.COL_KEY + " = ?", new String[] { key }, null);
		try {
			return c != null && c.moveToFirst() ? c.getString(0) : defValue;
		} finally {
			// Runs in finally, so the cursor is closed after the return value has been read.
			IOUtils.closeSilently(c);
		}
	}

	public float getFloat(String key, float defValue) {
		try {
			// A missing key gives null, and parseFloat then throws NullPointerException;
			// non-numeric text throws NumberFormatException. Both are RuntimeExceptions and yield
			// defValue. For example, "0.5" gives 0.5f and "abc" gives defValue.
			return Float.parseFloat(getString(key, null));
		} catch (RuntimeException e) {
			return defValue;
		}
	}

	public void put(String key, String value) {
		ContentValues values = new ContentValues();
		values.put(SessionProvider.COL_KEY, key);
		values.put(SessionProvider.COL_VALUE, value);
		resolver.insert(SessionProvider.CONTENT_URI, values);
	}

	public void put(String key, float value) {
		put(key, String.valueOf(value));
	}

	public void put(String key, double value) {
		put(key, String.valueOf(value));
	}

	public void put(String key, int value) {
		put(key, String.valueOf(value));
	}

	public void remove(String key) {
		// Removes every row with this key.
		resolver.delete(SessionProvider.CONTENT_URI, SessionProvider.COL_KEY + " = ?", new String[] { key });
	}
}
