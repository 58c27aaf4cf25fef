/*
 * Stand-in for the maker's utility library (com.yixia.zi): saves a bitmap to a file, as PNG when
 * the name ends in .png and as JPEG otherwise.
 */
package com.yixia.zi.utils;

import android.graphics.Bitmap;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Locale;

public class BitmapHelper {
	public static boolean saveBitmapToFile(Bitmap bitmap, String path) {
		Bitmap.CompressFormat format = path.toLowerCase(Locale.US).endsWith(".png") ? Bitmap.CompressFormat.PNG
				: Bitmap.CompressFormat.JPEG;
		FileOutputStream out = null;
		try {
			out = new FileOutputStream(path);
			return bitmap.compress(format, 90, out);
		} catch (IOException e) {
			return false;
		} finally {
			IOUtils.closeSilently(out);
		}
	}
}
