/*
 * Reacts to a shake by pausing detection, swapping in ShakeFragment and starting the GIF and
 * vibration. It then schedules message 2 after 1000 ms to resume detection, and message 1 after
 * 2200 ms to end the shake and fetch the result.
 */
package com.example.mtw.activity;

import android.os.Message;

import com.example.mtw.R;
import com.example.mtw.shake.OnShakeListener;

class ShakeAction implements OnShakeListener{
	final Shake_Gif_Acitivity activity;

	ShakeAction(Shake_Gif_Acitivity activity) {
		this.activity = activity;
	}

	@Override
	public void onShake() {
		activity.shakeListener.stop();
		// Removes any pending message 1, so a repeated shake restarts the 2200 ms wait.
		activity.mHandler.removeMessages(1);
		activity.getSupportFragmentManager()
				.beginTransaction()
				.replace(R.id.fl_shakecloud,
						new ShakeFragment()).commitAllowingStateLoss();
		activity.gifImageView.startAnimation();
		activity.startVibrato(); // 开始 震动
		Message msg = activity.mHandler.obtainMessage();
		Message msg1 = new Message();
		msg.what = 1;
		msg1.what = 2;
		activity.mHandler.sendMessageDelayed(msg, 2200);
		activity.mHandler.sendMessageDelayed(msg1, 1000);
	}

}
