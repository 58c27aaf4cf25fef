/*
 * Stand-in for the maker's utility library (com.yixia.zi): its logger. A message with arguments
 * is a format string.
 */
package com.yixia.zi.utils;

import java.util.Locale;

public class Log {
	private static final String TAG = "VPlayer";

	public static void i(String msg, Object... args) {
		android.util.Log.i(TAG, format(msg, args));
	}

	public static void d(String msg, Object... args) {
		android.util.Log.d(TAG, format(msg, args));
	}

	public static void e(String msg, Throwable t) {
		android.util.Log.e(TAG, msg, t);
	}

	private static String format(String msg, Object... args) {
		if (args.length == 0)
			return msg;
		return String.format(Locale.US, msg, args);
	}
}
