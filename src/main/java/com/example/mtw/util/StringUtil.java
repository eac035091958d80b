/*
 * Blank check: trim drops surrounding whitespace, so "   " counts as empty.
 */
package com.example.mtw.util;

public class StringUtil {

	/** null、空串或只有空白时为true */
	public static boolean isEmpty(String str) {
		return str == null || str.trim().length() == 0;
	}
}
