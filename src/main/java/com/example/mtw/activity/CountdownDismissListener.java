/*
 * When the dialog is dismissed, stops the activity's authCodeTimer by calling its onFinish
 * callback directly and then cancelling it; a null timer is skipped.
 */
package com.example.mtw.activity;

import android.content.DialogInterface;

class CountdownDismissListener implements DialogInterface.OnDismissListener {
	final FukuanSettle_Activity activity;
	CountdownDismissListener(FukuanSettle_Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		if (activity.authCodeTimer != null) {
			activity.authCodeTimer.onFinish();
			activity.authCodeTimer.cancel();
		}
	}
}
