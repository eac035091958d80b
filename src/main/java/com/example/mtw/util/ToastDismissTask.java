/*
 * Hides the toast, then resets ToastManager's shared statics so the next showToast rebuilds them.
 */
package com.example.mtw.util;

final class ToastDismissTask implements Runnable {
	@Override
	public void run() {
		ToastManager.mToast.hideMsg();
		ToastManager.mToast = null;
		ToastManager.mhandler= null;
		ToastManager.dismissTask = null;
	}
}
