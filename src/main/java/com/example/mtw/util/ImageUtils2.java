package com.example.mtw.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

/**
 * Shrinks images for upload: sampled decoding keeps them near 480x800, quality stepping keeps JPEG
 * size near 100 KB, and bitmapToString encodes at quality 80.
 */
public class ImageUtils2 {

	private static final int MAX_WIDTH = 480;
	private static final int MAX_HEIGHT = 800;
	private static final int MAX_KB = 100;

	/** 按480x800缩小读取图片文件 */
	public static Bitmap getSmallBitmap(String path) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, options);
		int sample = 1;
		// Doubles the sample while the next halving stays at or above the limit; a 2000x3000 file
		// stops at sample 4 and decodes to 500x750.
		while (options.outWidth / (sample * 2) >= MAX_WIDTH || options.outHeight / (sample * 2) >= MAX_HEIGHT) {
			sample *= 2;
		}
		options.inSampleSize = sample;
		options.inJustDecodeBounds = false;
		return BitmapFactory.decodeFile(path, options);
	}

	/** uri对应的文件路径 */
	public static String getRealFilePath(Context context, Uri uri) {
		return PhotoUtils.getRealFilePath(context, uri);
	}

	/** 降低JPEG质量直到不超过100KB */
	public static Bitmap compressImage(Bitmap image) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		int quality = 100;
		image.compress(Bitmap.CompressFormat.JPEG, quality, out);
		// Drops quality by 10 per pass, down to 10; if the JPEG still exceeds 100 KB at 10, it is
		// returned anyway.
		while (out.size() / 1024 > MAX_KB && quality > 10) {
			out.reset();
			quality -= 10;
			image.compress(Bitmap.CompressFormat.JPEG, quality, out);
		}
		// Decoding the bytes back keeps the compression artefacts but not the smaller size, since
		// the bitmap has the same pixel dimensions.
		return BitmapFactory.decodeStream(new ByteArrayInputStream(out.toByteArray()));
	}

	/** 图片转为Base64字符串(JPEG) */
	public static String bitmapToString(Bitmap bitmap) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
		return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
	}
}
