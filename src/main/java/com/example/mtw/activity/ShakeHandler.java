/*
 * Carries out the timeline that ShakeAction posts. Message 1 stops detection and the animation,
 * sets Flage so the next draw response records the prize, and calls getDate. Message 2 restarts
 * detection.
 */
package com.example.mtw.activity;

import android.os.Handler;
import android.os.Message;

class ShakeHandler extends Handler{
	final Shake_Gif_Acitivity activity;

	ShakeHandler(Shake_Gif_Acitivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			new Handler().postDelayed(new ShakeEndRunnable(this), 500); 
			activity.shakeListener.stop();
			activity.gifImageView.stopAnimation();
			activity.Flage = true;
			activity.getDate();
			break;
		case 2:
			activity.shakeListener.start();
			break;

		default:
			break;
		}
	}

}
