/*
 * Null-safe string checks. A string of only spaces counts as empty, and the URL prefix test is
 * case-sensitive.
 */
package com.example.mtw.util;

public class UrlUtil {

	/** null、空串或只有空白时为true */
	public static boolean isEmpty(String str) {
		return str == null || str.trim().length() == 0;
	}

	/** 是否为http/https地址 */
	public static boolean isUrl(String str) {
		return str != null && (str.startsWith("http://") || str.startsWith("https://"));
	}
}
