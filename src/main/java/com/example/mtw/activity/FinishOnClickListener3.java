/*
 * Dialog button listener that finishes the settlement activity for whichever button was pressed,
 * because it never reads which.
 */
package com.example.mtw.activity;

import android.content.DialogInterface;

class FinishOnClickListener3 implements DialogInterface.OnClickListener{
	final Xiaofei_Quanfan_Settlement_Order_Activity activity;

	FinishOnClickListener3(Xiaofei_Quanfan_Settlement_Order_Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.finish();
	}

}
