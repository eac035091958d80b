/*
 * Click handler that dismisses the dialog it was built with and starts no other work, so any state
 * held by the activity is left as it was.
 */
package com.example.mtw.activity;

import android.view.View;

import com.example.mtw.customview.dialog.CustomLayoutDialog;

class DismissDialogClickListener implements View.OnClickListener {
	final FukuanSettle_Activity activity;
	final CustomLayoutDialog dialog;
	DismissDialogClickListener(FukuanSettle_Activity activity, CustomLayoutDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
