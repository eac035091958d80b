/*
 * Validates numbers with precompiled patterns; null input fails each check.
 */
package com.example.mtw.util;

import java.util.regex.Pattern;

/**
 * 号码校验. isNotMobileNO 与 isNotShenFenZheng 在号码不正确时返回true.
 */
public class PhoneUtil {

	private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");
	/**
	 * Seventeen digits, then a digit or X in either case; only the shape is checked.
	 */
	private static final Pattern ID_CARD = Pattern.compile("^\\d{17}[\\dXx]$");
	private static final Pattern CHINESE = Pattern.compile("^[\\u4e00-\\u9fa5]+$");

	/** 不是11位手机号时返回true */
	public static boolean isNotMobileNO(String mobile) {
		return mobile == null || !MOBILE.matcher(mobile).matches();
	}

	/** 不是18位身份证号时返回true */
	public static boolean isNotShenFenZheng(String idCard) {
		return idCard == null || !ID_CARD.matcher(idCard).matches();
	}

	/** 全部为汉字 */
	public static boolean isChinese(String str) {
		return str != null && CHINESE.matcher(str).matches();
	}

	/** 只保留数字 */
	public static String onlyNumFilter(String str) {
		// Drops every non-digit, so "138-1234 5678" becomes "13812345678"; a null argument throws.
		return str.replaceAll("[^0-9]", "");
	}
}
