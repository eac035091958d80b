package com.example.mtw.zxing;

import android.widget.CompoundButton;

import com.example.mtw.zxing.camera.CameraManager;

class FlashlightSwitchListener implements CompoundButton.OnCheckedChangeListener {

	final MipcaActivityCapture capture;

	FlashlightSwitchListener(MipcaActivityCapture capture) {
		this.capture = capture;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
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
