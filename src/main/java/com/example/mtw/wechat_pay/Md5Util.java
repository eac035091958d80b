/*
 * Hashes bytes with MD5 and writes the 16-byte digest as 32 hex characters, in lower or upper
 * case. Returns null when the platform has no MD5.
 */
package com.example.mtw.wechat_pay;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Util {

	private static final char[] HEX_LOWER = "0123456789abcdef".toCharArray();
	private static final char[] HEX_UPPER = "0123456789ABCDEF".toCharArray();

	/** MD5，小写十六进制 */
	public static String getMessageDigest(byte[] buffer) {
		return digest(buffer, HEX_LOWER);
	}

	/** MD5，大写十六进制 */
	public static String getMessageDigestU(byte[] buffer) {
		return digest(buffer, HEX_UPPER);
	}

	private static String digest(byte[] buffer, char[] hex) {
		byte[] md;
		try {
			md = MessageDigest.getInstance("MD5").digest(buffer);
		} catch (NoSuchAlgorithmException e) {
			return null;
		}
		char[] out = new char[md.length * 2];
		for (int i = 0; i < md.length; i++) {
			// The mask after the shift undoes sign extension: byte 0xAB becomes int 0xFFFFFFAB,
			// and >>> 4 followed by & 0xf yields 0xA, so the pair is "ab".
			out[i * 2] = hex[(md[i] >>> 4) & 0xf];
			out[i * 2 + 1] = hex[md[i] & 0xf];
		}
		return new String(out);
	}
}
