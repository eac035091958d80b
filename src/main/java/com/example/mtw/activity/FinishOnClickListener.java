/*
 * Dialog button handler that finishes the owning activity, whichever dialog or button index is
 * passed.
 */
package com.example.mtw.activity;

import android.content.DialogInterface;

class FinishOnClickListener implements DialogInterface.OnClickListener {
	final FukuanSettle_Activity activity;
	FinishOnClickListener(FukuanSettle_Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.finish();
	}
}
