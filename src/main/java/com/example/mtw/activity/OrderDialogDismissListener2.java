/*
 * When the dialog is dismissed, calls onFinish and then cancel on the activity's mc field, and
 * skips both when mc is null.
 */
package com.example.mtw.activity;

import android.content.DialogInterface;

class OrderDialogDismissListener2 implements DialogInterface.OnDismissListener{
	final Xiaofei_Quanfan_Settlement_Order_Activity activity;

	OrderDialogDismissListener2(
			Xiaofei_Quanfan_Settlement_Order_Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		if (null != activity.mc) {
			activity.mc.onFinish();
			activity.mc.cancel();
		}
	}

}
