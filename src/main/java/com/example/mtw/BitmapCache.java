/*
 * Backs Volley's ImageLoader cache with an in-memory LRU keyed by URL, capped at a sixth of the
 * heap limit.
 */
package com.example.mtw;

import android.graphics.Bitmap;
import android.util.LruCache;

import com.android.volley.toolbox.ImageLoader;

public class BitmapCache implements ImageLoader.ImageCache {
	final MyApplication application;
	private LruCache<String, Bitmap> mCache;

	public BitmapCache(MyApplication application) {
		this.application = application;
		// The cap is a byte count because BitmapLruCache weighs entries in bytes; for example, a
		// 192 MB heap limit gives a 32 MB cache.
		int maxSize = ((int) Runtime.getRuntime().maxMemory())/6;
		this.mCache = new BitmapLruCache( this,maxSize,application);
	}

	@Override
	public Bitmap getBitmap(String url) {
		return (Bitmap) this.mCache.get(url);
	}

	@Override
	public void putBitmap(String url, Bitmap bitmap) {
		this.mCache.put(url, bitmap);
	}
}
