/*
 * Stand-in for the maker's utility library (com.yixia.zi): file-name helpers.
 */
package com.yixia.zi.utils;

import java.math.BigInteger;
import java.security.MessageDigest;

public class FileUtils {
	/** The last part of a path or URL, without a query. */
	public static String getName(String path) {
		if (path == null)
			return null;
		int query = path.indexOf('?');
		if (query >= 0)
			path = path.substring(0, query);
		return path.substring(path.lastIndexOf('/') + 1);
	}

	/**
	 * A file name that stays the same for one uri and differs between uris: the title with the
	 * characters a file name can't hold replaced, then the MD5 of the uri.
	 */
	public static String getUniqueFileName(String title, String uri) {
		String hash;
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest(uri.getBytes("UTF-8"));
			hash = String.format("%032x", new BigInteger(1, digest));
		} catch (Exception e) {
			hash = Integer.toHexString(uri.hashCode());
		}
		String name = title == null ? "" : title.replaceAll("[\\\\/:*?\"<>|\\s]+", "_");
		return name.length() == 0 ? hash : name + "_" + hash;
	}
}
