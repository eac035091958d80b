/*
 * Shows one fixed busy-system toast through ToastManager, whatever error text is passed in.
 */
package com.example.mtw.util;

public class BusyErrorHandler {
	public static void code99(String err) {
		ToastManager.showToast("系统繁忙，请稍后再试");
	}
}
