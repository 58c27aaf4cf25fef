/*
 * Stand-in for the maker's utility library (com.yixia.zi): loads a picture from an address into
 * an ImageView off the main thread, showing a placeholder until it arrives. A view reused for
 * another address before its load ends is left alone.
 */
package com.yixia.zi.utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.URL;

public class ImageFetcher {
	private final Activity activity;

	public ImageFetcher(Activity activity) {
		this.activity = activity;
	}

	public void loadThumbnailImage(final String url, final ImageView view, int placeholder) {
		view.setTag(url);
		view.setImageResource(placeholder);
		if (url == null)
			return;
		android.os.AsyncTask.THREAD_POOL_EXECUTOR.execute(new Runnable() {
			@Override
			public void run() {
				final Bitmap bitmap = fetch(url);
				if (bitmap == null)
					return;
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
