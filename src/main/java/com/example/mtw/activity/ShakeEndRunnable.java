/*
 * Runs 500 ms after the shake ends, plays the i_end sound through player and stops the vibrator.
 */
package com.example.mtw.activity;

class ShakeEndRunnable implements Runnable{
	final ShakeHandler handler;

	ShakeEndRunnable(ShakeHandler handler) {
		this.handler = handler;
	}

	@Override
	public void run() {
		handler.activity.player.play(handler.activity.i_end, 1, 1, 0, 0, 1);
		handler.activity.mVibrator.cancel();
	}
}
