package me.cyvavan.media.explorer.helper;

import android.net.Uri;

/**
 * Reads the stream group that a StreamProvider address names.
 */
public class ScheduleHelper {
	/** The group id, in decimal, of an address such as CONTENT_URI/&lt;id&gt;. */
	public static String getStreamDirectoryString(Uri uri) {
		return uri.getLastPathSegment();
	}
}
