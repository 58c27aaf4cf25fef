/*
 * Stand-in for the maker's utility library (com.yixia.zi): text for sizes, times and the clock.
 */
package com.yixia.zi.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class StringHelper {
	/** Bytes as "512 B", "1.5 KB", "700.0 MB", "1.2 GB". */
	public static String generateFileSize(long size) {
		if (size < 1024)
			return size + " B";
		String[] units = { "KB", "MB", "GB", "TB" };
		double value = size / 1024.0;
		int unit = 0;
		while (value >= 1024 && unit < units.length - 1) {
			value /= 1024;
			unit++;
		}
		return String.format(Locale.US, "%.1f %s", value, units[unit]);
	}

	public static String generateTime(long millis) {
		return StringUtils.generateTime(millis);
	}

	/** The time of day as "HH:mm". */
	public static String currentTimeString() {
		return new SimpleDateFormat("HH:mm", Locale.US).format(new Date());
	}
}
