package com.example.mtw.zxing;

import android.view.View;

class CloseOnClickListener implements View.OnClickListener {

	final MipcaActivityCapture capture;

	CloseOnClickListener(MipcaActivityCapture capture) {
		this.capture = capture;
	}

	@Override
	public void onClick(View view) {
		capture.finish();
	}
}
