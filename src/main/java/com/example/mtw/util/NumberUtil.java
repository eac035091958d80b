/*
 * Formats doubles to two decimals and turns numeric strings into truncated ints.
 */
package com.example.mtw.util;

import java.text.DecimalFormat;

public class NumberUtil {
	/**
	 * 保持小数点两位
	 */
	public static String DoubleToString2(double number) {
		DecimalFormat df = new DecimalFormat("0.00");
		return df.format(number);
	}

	public static int StringToInt(String number) {
		double numD = Double.parseDouble(number);
		// The cast truncates toward zero, so "3.99" gives 3 and "-2.5" gives -2.
		return (int)numD;
	}
}
