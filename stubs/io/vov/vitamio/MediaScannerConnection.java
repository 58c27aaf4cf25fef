/*
 * Stand-in for the maker's media library (io.vov.vitamio): its media scanner. It adds the media
 * files it is given, or finds under a directory, as rows of MediaStore.Video.Media (path,
 * directory, title, size, modified time), on one background thread, and calls back per file.
 */
package io.vov.vitamio;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;

import com.yixia.zi.utils.FileHelper;

import io.vov.vitamio.provider.MediaStore.Video.Media;

import java.io.File;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public class MediaScannerConnection {
	public interface OnScanCompletedListener {
		/** uri is the file's row, or null when the path is no media file. */
		void onScanCompleted(String path, Uri uri);
	}

	/** Broadcast to this package when scanDirectory starts and when it ends. */
	public static final String ACTION_MEDIA_SCANNER_STARTED = "io.vov.vitamio.action.MEDIA_SCANNER_STARTED";
	public static final String ACTION_MEDIA_SCANNER_FINISHED = "io.vov.vitamio.action.MEDIA_SCANNER_FINISHED";

	private static final ExecutorService scanner = Executors.newSingleThreadExecutor(new ThreadFactory() {
		public Thread newThread(Runnable r) {
			Thread t = new Thread(r, "MediaScanner");
			t.setDaemon(true);
			return t;
		}
	});

	/** mimeTypes is unused: files are told apart by their extension. */
	public static void scanFiles(Context context, final String[] paths, String[] mimeTypes, final OnScanCompletedListener callback) {
		final ContentResolver cr = context.getApplicationContext().getContentResolver();
		scanner.execute(new Runnable() {
			public void run() {
				for (String path : paths) {
					Uri uri = scanFile(cr, new File(path));
					if (callback != null)
						callback.onScanCompleted(path, uri);
				}
			}
		});
	}

	/**
	 * Scans the directory tree in the background (hidden "." entries left out): adds its media
	 * files, drops the rows of files under it that are gone, and broadcasts its start and finish.
	 */
	public static void scanDirectory(Context context, String directory, final OnScanCompletedListener callback) {
		final Context app = context.getApplicationContext();
		final File dir = new File(directory).getAbsoluteFile();
		scanner.execute(new Runnable() {
			public void run() {
				broadcast(app, ACTION_MEDIA_SCANNER_STARTED);
				try {
					removeMissing(app.getContentResolver(), dir);
					walk(app.getContentResolver(), dir, callback);
				} finally {
					broadcast(app, ACTION_MEDIA_SCANNER_FINISHED);
				}
			}
		});
	}

	private static void broadcast(Context context, String action) {
		context.sendBroadcast(new Intent(action).setPackage(context.getPackageName()));
	}

	private static void walk(ContentResolver cr, File dir, OnScanCompletedListener callback) {
		File[] files = dir.listFiles();
		if (files == null)
			return;
		for (File f : files) {
			if (f.getName().startsWith("."))
				continue;
			if (f.isDirectory()) {
				walk(cr, f, callback);
			} else if (com.yixia.zi.utils.Media.isVideoOrAudio(f.getName())) {
				Uri uri = scanFile(cr, f);
				if (callback != null)
					callback.onScanCompleted(f.getPath(), uri);
			}
		}
	}

	private static void removeMissing(ContentResolver cr, File dir) {
		String prefix = dir.getPath() + File.separator;
		Cursor c = cr.query(Media.CONTENT_URI, new String[] { Media._ID, Media.DATA }, null, null, null);
		if (c == null)
			return;
		while (c.moveToNext()) {
			String path = c.getString(1);
			if (path.startsWith(prefix) && !new File(path).exists())
				cr.delete(ContentUris.withAppendedId(Media.CONTENT_URI, c.getLong(0)), null, null);
		}
		c.close();
	}

	/** Adds or refreshes the file's row; a file gone from disk loses its row. */
	private static Uri scanFile(ContentResolver cr, File file) {
		file = file.getAbsoluteFile();
		String path = file.getPath();
		long id = -1;
		Cursor c = cr.query(Media.CONTENT_URI, new String[] { Media._ID }, Media.DATA + " = ?", new String[] { path }, null);
		if (c != null) {
			if (c.moveToFirst())
				id = c.getLong(0);
			c.close();
		}
		if (!file.isFile()) {
			if (id >= 0)
				cr.delete(ContentUris.withAppendedId(Media.CONTENT_URI, id), null, null);
			return null;
		}
		if (!com.yixia.zi.utils.Media.isVideoOrAudio(file.getName()))
			return null;
		ContentValues values = new ContentValues();
		values.put(Media.SIZE, file.length());
		values.put(Media.DATE_MODIFIED, file.lastModified() / 1000);
		if (id >= 0) {
			Uri uri = ContentUris.withAppendedId(Media.CONTENT_URI, id);
			cr.update(uri, values, null, null);
			return uri;
		}
		values.put(Media.DATA, path);
		values.put(Media.DIRECTORY, file.getParent());
		values.put(Media.TITLE, FileHelper.getFileNameForTitle(file.getName()));
		return cr.insert(Media.CONTENT_URI, values);
	}
}
