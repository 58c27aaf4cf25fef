/*
 * Stand-in for the maker's media library (io.vov.vitamio): the contract of its media store, a
 * table of the video and audio files its scanner found (see MediaProvider), with the URI and
 * columns this tree reads and writes.
 */
package io.vov.vitamio.provider;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;
import android.net.Uri;

public final class MediaStore {
	public static final String AUTHORITY = "io.vov.vitamio.provider.media";

	public static final class Video {
		public static final class Media {
			public static final Uri CONTENT_URI = Uri.parse("content://" + AUTHORITY + "/video/media");
			public static final String _ID = "_id";
			public static final String DATA = "_data";
			public static final String DIRECTORY = "_directory";
			public static final String TITLE = "title";
			public static final String SIZE = "size";
			public static final String DATE_MODIFIED = "date_modified";
			public static final String DURATION = "duration";
			public static final String HIDDEN = "hidden";
			public static final String AUDIO_TRACK = "audio_track";
			public static final String SUB_TRACK = "sub_track";
			public static final String PLAY_STATUS = "play_status";
		}

		public static final class Thumbnails {
			/**
			 * A still of the video with this id, drawn by the platform at the given kind (3 the
			 * smallest); null when the row, the file or a frame can't be had.
			 */
			public static Bitmap getThumbnail(Context context, ContentResolver cr, long id, int kind, BitmapFactory.Options options) {
				String path = null;
				Cursor c = cr.query(ContentUris.withAppendedId(Media.CONTENT_URI, id), new String[] { Media.DATA }, null, null, null);
				if (c != null) {
					if (c.moveToFirst())
						path = c.getString(0);
					c.close();
				}
				if (path == null)
					return null;
				try {
					return ThumbnailUtils.createVideoThumbnail(path, kind);
				} catch (RuntimeException e) {
					return null;
				}
			}
		}
	}
}
