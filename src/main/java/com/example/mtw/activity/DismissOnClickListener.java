/*
 * Click listener that only closes the custom layout dialog it was given and leaves the activity
 * open.
 */
package com.example.mtw.activity;

import android.view.View;

import com.example.mtw.customview.dialog.CustomLayoutDialog;

class DismissOnClickListener implements View.OnClickListener{
	final Xiaofei_Quanfan_Settlement_Order_Activity activity;
	final CustomLayoutDialog dialog;

	DismissOnClickListener(Xiaofei_Quanfan_Settlement_Order_Activity activity,
			CustomLayoutDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}

}
