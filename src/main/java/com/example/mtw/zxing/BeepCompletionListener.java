/*
 * When playback ends, the player rewinds to the start with seekTo(0), so a later start plays the
 * sound from the beginning again.
 */
package com.example.mtw.zxing;

import android.media.MediaPlayer;

class BeepCompletionListener implements MediaPlayer.OnCompletionListener {

	final MipcaActivityCapture capture;

	BeepCompletionListener(MipcaActivityCapture capture) {
		this.capture = capture;
	}

	@Override
	public void onCompletion(MediaPlayer mediaPlayer) {
		mediaPlayer.seekTo(0);
	}
}
