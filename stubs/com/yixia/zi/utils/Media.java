/*
 * Stand-in for the maker's utility library (com.yixia.zi): its media-type helpers. A file is
 * told by its extension; a path is local unless it names a network scheme.
 */
package com.yixia.zi.utils;

import android.net.Uri;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

public class Media {
	private static final Set<String> VIDEO_AUDIO = new HashSet<String>(Arrays.asList("3g2", "3gp", "asf", "avi",
			"divx", "f4v", "flv", "m2ts", "m4v", "mkv", "mov", "mp4", "mpe", "mpeg", "mpg", "mts", "ogv", "rm", "rmvb",
			"ts", "vob", "webm", "wmv", "aac", "ac3", "amr", "ape", "flac", "m4a", "mka", "mp3", "ogg", "wav", "wma"));
	private static final Set<String> SUBTITLES = new HashSet<String>(Arrays.asList("ass", "idx", "psb", "sami",
			"smi", "srt", "ssa", "sub", "txt"));

	/** True for a local path or a file: or content: uri, false for a network address. */
	public static boolean isNative(String path) {
		String scheme = Uri.parse(path).getScheme();
		return scheme == null || "file".equalsIgnoreCase(scheme) || "content".equalsIgnoreCase(scheme);
	}

	/** Judges a file name, path or URL by its extension; a URL's query is left out. */
	public static boolean isVideoOrAudio(String path) {
		if (path.contains("://"))
			path = Uri.parse(path).getPath();
		return path != null && VIDEO_AUDIO.contains(extension(path));
	}

	public static boolean isSubTrack(File file) {
		return file.isFile() && SUBTITLES.contains(extension(file.getName()));
	}

	static String extension(String name) {
		int dot = name.lastIndexOf('.');
		return dot < 0 || dot < name.lastIndexOf('/') ? "" : name.substring(dot + 1).toLowerCase(Locale.US);
	}
}
