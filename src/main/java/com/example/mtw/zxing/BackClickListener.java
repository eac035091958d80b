/*
 * Click listener that closes the scanner activity it holds by calling finish on it.
 */
package com.example.mtw.zxing;

import android.view.View;

class BackClickListener implements View.OnClickListener {

	final MipcaActivityCapture capture;

	BackClickListener(MipcaActivityCapture capture) {
		this.capture = capture;
	}

	@Override
	public void onClick(View view) {
		capture.finish();
	}
}
