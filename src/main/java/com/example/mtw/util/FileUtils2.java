/*
 * Writes a bitmap as a full-quality JPEG into a folder on external storage, returning 1 or 0
 * instead of throwing.
 */
package com.example.mtw.util;

import android.graphics.Bitmap;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class FileUtils2 {

	/**
	 * 把图片保存到 sdcard/SampleMall/ 下.
	 *
	 * @return 1 保存成功，0 失败
	 */
	public static int saveBitmap(Bitmap bitmap, String fileName) {
		if (bitmap == null) {
			return 0;
		}
		File dir = new File(Environment.getExternalStorageDirectory(), "SampleMall");
		// mkdirs returns false when the folder already exists, so its result is no failure signal;
		// a real failure surfaces when the stream opens.
		dir.mkdirs();
		FileOutputStream out = null;
		try {
			out = new FileOutputStream(new File(dir, fileName));
			bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
			out.flush();
			return 1;
		} catch (IOException e) {
			e.printStackTrace();
			return 0;
		} finally {
			if (out != null) {
				try {
					out.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}
}
