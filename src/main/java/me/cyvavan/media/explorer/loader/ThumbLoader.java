/*
 * Loads video thumbnails by id into ImageViews without blocking the UI thread. displayImage first
 * records which id each view last asked for. It then serves a cached bitmap, or shows the shared
 * placeholder (if enabled) and queues a PhotoRunnable on a pool of ten threads. The runnable
 * fetches through getBitmap, caches the result, and posts it to the UI thread only if the view
 * still maps to the same id. This keeps recycled list views from showing stale images. stopThread
 * shuts the pool down and clears the cache and the id map.
 */
package me.cyvavan.media.explorer.loader;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.yixia.zi.loader.MemoryCache;

import io.vov.vitamio.provider.MediaStore;

import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import unnamed.ShowProgressRunnable;
import unnamed.ThumbDisplayRunnable;
import unnamed.ThumbThreadFactory;

public class ThumbLoader {

	/**
	 * Lets stopThread do its shutdown and clearing only on the first call.
	 */
	private AtomicBoolean stopped = new AtomicBoolean(false);
	private ThreadPoolExecutor executor;
	private View progressView;
	private boolean showPlaceholder;
	private Context context;
	/**
	 * Static, so the first constructor creates this 212x160 RGB_565 bitmap and every later
	 * instance reuses it.
	 */
	private static Bitmap placeholderBitmap = null;
	MemoryCache memoryCache = new MemoryCache();
	/**
	 * Maps each ImageView to the id it most recently requested. It is synchronized because pool
	 * threads read it while displayImage writes it, and weak keys let discarded views drop out.
	 */
	Map imageViewIds = Collections.synchronizedMap(new WeakHashMap());
	private final static ThreadFactory threadFactory = new ThumbThreadFactory();
	public static Bitmap getPlaceholderBitmap() {
		return placeholderBitmap;
	}
	public static boolean isShowPlaceholder(ThumbLoader loader) {
		return loader.showPlaceholder;
	}
	public static View getProgressView(ThumbLoader loader) {
		return loader.progressView;
	}
	public ThumbLoader(Context context, View progressView, boolean showPlaceholder) {
		this.context = context;
		this.progressView = progressView;
		this.showPlaceholder = showPlaceholder;
		if (placeholderBitmap == null) {
			placeholderBitmap = Bitmap.createBitmap(212, 160,
					Bitmap.Config.RGB_565);
		}
		
		// Core and maximum sizes are both 10 with an unbounded queue, so at most ten fetches run
		// at once and extra tasks wait; the next line lets idle threads exit after 60 seconds.
		executor = new ThreadPoolExecutor(10, 10, 60 , TimeUnit.SECONDS , new LinkedBlockingQueue<Runnable>(), threadFactory);
		executor.allowCoreThreadTimeOut(true);
	}
	public void displayImage(long _id, Activity activity, ImageView imageView) {
		// Recorded before the cache lookup, so an older pending task for this same view finds a
		// different id and skips display.
		imageViewIds.put(imageView, _id);
		Bitmap bitmap = memoryCache.get(_id);
		if (bitmap != null)
			imageView.setImageBitmap(bitmap);
		else {
			if (showPlaceholder)
				imageView.setImageBitmap(placeholderBitmap);
			executor.execute(new PhotoRunnable(this , new PhotoToLoad(this,
					_id, imageView)));
		}
	}
	public void stopThread() {
		if(!stopped.get()){
			executor.shutdownNow();
			memoryCache.clear();
			imageViewIds.clear();
			stopped.set(true);
		}
	}
	public static class PhotoToLoad { 
		public Long id;
		public ImageView imageView;

		public PhotoToLoad(ThumbLoader loader,Long id, ImageView imageView) {
			this.id = id;
			this.imageView = imageView;
		}

	}

	public static class PhotoRunnable implements Runnable {

		public final ThumbLoader loader;
		private PhotoToLoad photo;
		public PhotoRunnable(ThumbLoader loader , PhotoToLoad photo) {
			this.loader = loader;
			this.photo= photo;
		}
		@Override
		public void run() {
			try {
				// The view's context must be an Activity; otherwise the ClassCastException is
				// logged below and nothing is shown.
				Activity context = (Activity) photo.imageView.getContext();
				if (getProgressView(loader)!=null)
					context.runOnUiThread(new ShowProgressRunnable(this));

				Bitmap bitmap = loader.getBitmap(photo.id);
				// Cached even when the view has since been reused, so a later displayImage for
				// this id is served from memory.
				loader.memoryCache.put(photo.id, bitmap);
				// 是不是重用了?
				Long reuseId = (Long) loader.imageViewIds.get(photo.imageView);
				// For example, if a view asked for id 5 and then id 9, the task for 5 reads 9 here
				// and returns, leaving the view to the task for 9.
				if (reuseId == null || !reuseId.equals(photo.id))
					return;
				context.runOnUiThread(new ThumbDisplayRunnable(loader,
						bitmap, photo.imageView));
			} catch (Exception e) {
				Log.e("Vimage", "PoolImageLoader", e);
			}
		}


	}

	/**
	 * Runs on pool threads, once for each cache miss queued by displayImage.
	 */
	protected Bitmap getBitmap(Long id) {
		return MediaStore.Video.Thumbnails.getThumbnail(
				context.getApplicationContext(),
				context.getContentResolver(), id,
				3, null);
	}

}
