/*
 * Click listener for PswManager_Activity that closes the screen when its view is tapped.
 */
package com.example.mtw.activity.person;

import android.view.View;

class ResetSuccessClickListener implements View.OnClickListener {
	private final PswManager_Activity activity;
	ResetSuccessClickListener(PswManager_Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
