/*
 * Shows short messages in an overlay window added through WindowManager, with one shared instance
 * held in static fields. On first use, showToast builds the instance, a Handler and a
 * ToastDismissTask. It then swaps in the new text and schedules removal two seconds later; the
 * dismiss task clears all three statics.
 */
package com.example.mtw.util;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.WindowManager.LayoutParams;
import android.widget.TextView;

import com.example.mtw.MyApplication;
import com.example.mtw.R;

public class ToastManager {

	private View toastView;
	private TextView tvAlert;
	private WindowManager mWindowManager;
	private LayoutParams mParams;
	private boolean isShowed = false;

	@SuppressWarnings("deprecation")
	private ToastManager(Context context) {

		if(mWindowManager==null){
			mWindowManager=(WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		}
		mParams = new LayoutParams();
		mParams.type = LayoutParams.TYPE_TOAST;
		mParams.windowAnimations = android.R.style.Animation_Toast;
		mParams.format = PixelFormat.TRANSLUCENT;
		mParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
		mParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
		mParams.gravity = Gravity.CENTER_HORIZONTAL|Gravity.TOP;

		mParams.alpha = (float) 0.8;
		// With top gravity, a vertical margin of 0.8 places the message about 80% of the container
		// height down.
		mParams.verticalMargin = (float) 0.8;
		mParams.flags=LayoutParams.FLAG_NOT_FOCUSABLE |LayoutParams.FLAG_NOT_TOUCHABLE |LayoutParams.FLAG_KEEP_SCREEN_ON;

		toastView = LayoutInflater.from(context).inflate(R.layout.toast_layout, null);
		tvAlert = (TextView)toastView.findViewById(R.id.m_toast);
	}

	private void showMsg(String msg) {
		isShowed = true;
		tvAlert.setText(msg);
		mWindowManager.addView(toastView, mParams);	    
	}

	static ToastManager mToast;
	static Handler mhandler;
	static Runnable dismissTask;

	public static void showToast(String message) {
		if (mToast == null) {
			mToast = new ToastManager(MyApplication.getContext());
			// new Handler() binds to the calling thread's Looper, so the first call must come from
			// a thread that has one.
			mhandler= new Handler();
			dismissTask = new ToastDismissTask();
		}
		// Cancelling the pending removal first makes each call restart the two-second timer.
		mhandler.removeCallbacks(dismissTask);
		mToast.hideAndShowMsg(message);
		mhandler.postDelayed(dismissTask, 2000);
	}

	public void hideAndShowMsg(String msg) {
		if (isShowed == true)
			hideMsg();
		showMsg(msg);
	}

	public void hideMsg() {
		isShowed = false;
		// Skips removal when the view is not attached, as after a dismissal.
		if (toastView.getParent() != null)
			mWindowManager.removeViewImmediate(toastView);
	}
}
