/*
 * Switch listener that turns the torch on or off through the CameraManager singleton.
 */
package com.example.mtw.zxing;

import android.widget.CompoundButton;

import com.example.mtw.zxing.camera.CameraManager;

class FlashCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {

	final MipcaActivityCapture capture;

	FlashCheckedChangeListener(MipcaActivityCapture capture) {
		this.capture = capture;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// With no open camera the torch cannot be switched, so the screen is closed instead.
		if (CameraManager.get().getCamere() == null) {
			capture.finish();
			return;
		}
		if (isChecked) {
			CameraManager.get().openLight();
		} else {

			CameraManager.get().closeLight();
		}

	}
}
