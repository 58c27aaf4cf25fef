/*
 * Stand-in for the maker's utility library (com.yixia.zi): closing helpers. Null is allowed
 * and failures to close are ignored.
 */
package com.yixia.zi.utils;

import android.database.Cursor;

import java.io.Closeable;

public class IOUtils {
	public static void closeSilently(Closeable c) {
		if (c != null)
			try {
				c.close();
			} catch (Exception e) {
			}
	}

	public static void closeSilently(Cursor c) {
		if (c != null)
			try {
				c.close();
			} catch (Exception e) {
			}
	}
}
