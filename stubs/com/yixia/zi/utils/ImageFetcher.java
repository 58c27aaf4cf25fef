/*
 * Stand-in for the maker's utility library (com.yixia.zi): loads a picture from an address into
 * an ImageView off the main thread, showing a placeholder until it arrives. Pictures already
 * loaded are kept in memory; a view reused for another address before its load ends is left
 * alone.
 */
package com.yixia.zi.utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.LruCache;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.URL;

public class ImageFetcher {
	private static final LruCache<String, Bitmap> cache = new LruCache<String, Bitmap>(4 * 1024 * 1024) {
		@Override
		protected int sizeOf(String key, Bitmap value) {
			return value.getByteCount();
		}
	};
	private final Activity activity;

	public ImageFetcher(Activity activity) {
		this.activity = activity;
	}

	public void loadThumbnailImage(final String url, final ImageView view, int placeholder) {
		view.setTag(url);
		Bitmap cached = url == null ? null : cache.get(url);
		if (cached != null) {
			view.setImageBitmap(cached);
			return;
		}
		view.setImageResource(placeholder);
		if (url == null)
			return;
		android.os.AsyncTask.THREAD_POOL_EXECUTOR.execute(new Runnable() {
			@Override
			public void run() {
				final Bitmap bitmap = fetch(url);
				if (bitmap == null)
					return;
				cache.put(url, bitmap);
				activity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						if (url.equals(view.getTag()))
							view.setImageBitmap(bitmap);
					}
				});
			}
		});
	}

	private static Bitmap fetch(String url) {
		InputStream in = null;
		try {
			in = new URL(url).openStream();
			return BitmapFactory.decodeStream(in);
		} catch (Exception e) {
			return null;
		} finally {
			IOUtils.closeSilently(in);
		}
	}
}
