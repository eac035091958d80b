/*
 * An LRU cache of bitmaps that weighs each entry in bytes, so the maximum BitmapCache passes in is
 * a byte budget.
 */
package com.example.mtw;

import android.graphics.Bitmap;
import android.util.LruCache;

class BitmapLruCache extends LruCache<String, Bitmap> {
	final BitmapCache bitmapCache;
	final MyApplication application;

	BitmapLruCache(BitmapCache cache, int maxSize,MyApplication application) {
		super(maxSize);
		this.bitmapCache = cache;
		this.application = application;
	}

	protected int sizeOf(String url, Bitmap bitmap) {
		// Row stride times height; for example, a 100x50 ARGB_8888 bitmap has 400 bytes per row
		// and weighs 20,000.
		return (bitmap.getRowBytes() * bitmap.getHeight());
	}
}
