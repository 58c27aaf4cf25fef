/*
 * Stand-in for the maker's utility library (com.yixia.zi): an in-memory cache of thumbnails by
 * media id, bounded to an eighth of the heap, least recently used dropped first. A null picture
 * is not kept.
 */
package com.yixia.zi.loader;

import android.graphics.Bitmap;
import android.util.LruCache;

public class MemoryCache {
	private final LruCache<Long, Bitmap> cache = new LruCache<Long, Bitmap>(
			(int) Math.min(Integer.MAX_VALUE, Runtime.getRuntime().maxMemory() / 8)) {
		@Override
		protected int sizeOf(Long key, Bitmap value) {
			return value.getByteCount();
		}
	};

	public Bitmap get(Long id) {
		return cache.get(id);
	}

	public void put(Long id, Bitmap bitmap) {
		if (bitmap != null)
			cache.put(id, bitmap);
	}

	public void clear() {
		cache.evictAll();
	}
}
