/*
 * Stand-in for the maker's utility library (com.yixia.zi): its file helpers, written from the
 * calls in this tree.
 */
package com.yixia.zi.utils;

import java.io.File;
import java.io.IOException;

public class FileHelper {
	/** The canonical path of a file, or its absolute path when that can't be had. */
	public static String getCanonical(File file) {
		try {
			return file.getCanonicalPath();
		} catch (IOException e) {
			return file.getAbsolutePath();
		}
	}
}
