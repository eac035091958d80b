package com.example.mtw.activity.person;

import android.view.View;

/**
 * Closes the screen; input entered so far is not saved.
 */
class PswBackClickListener implements View.OnClickListener {
	private final PswManager_Activity activity;
	PswBackClickListener(PswManager_Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
