/*
 * Empties directories and measures file sizes by walking the tree recursively.
 */
package com.example.mtw.util;

import java.io.File;

public class FileUtils {

	/** 删除目录下的所有文件(目录本身保留) */
	public static void cleanCustomCache(String dirPath) {
		deleteChildren(new File(dirPath));
	}

	private static void deleteChildren(File dir) {
		File[] files = dir.listFiles();
		if (files == null) {
			return;
		}
		for (File file : files) {
			if (file.isDirectory()) {
				// Children go first because File.delete fails on a directory that is not empty.
				deleteChildren(file);
			}
			file.delete();
		}
	}

	/** 文件或目录的大小，单位KB */
	public static long getFileSizes(File file) throws Exception {
		// Integer division truncates, so a 1500-byte file reports 1 KB and anything under 1024
		// bytes reports 0.
		return sizeOf(file) / 1024;
	}

	private static long sizeOf(File file) {
		if (!file.isDirectory()) {
			return file.length();
		}
		long size = 0;
		File[] files = file.listFiles();
		if (files != null) {
			for (File child : files) {
				size += sizeOf(child);
			}
		}
		return size;
	}
}
