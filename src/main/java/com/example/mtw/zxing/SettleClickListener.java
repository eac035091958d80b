/*
 * Dialog button handler that starts FukuanSettle_Activity with the cash amount as a double, the
 * memberId, source 1 and type 3. It then dismisses the dialog.
 */
package com.example.mtw.zxing;

import android.content.DialogInterface;
import android.content.Intent;

import com.example.mtw.activity.FukuanSettle_Activity;

class SettleClickListener implements DialogInterface.OnClickListener {

	final MipcaActivityCapture capture;
	final String cash;
	final  String memberId;

	SettleClickListener(MipcaActivityCapture capture,String cash,String memberId) {
		this.capture = capture;
		this.cash=cash;
		this.memberId=memberId;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		Intent intent=new Intent(capture,FukuanSettle_Activity.class);
		// cash must parse as a decimal number; for example, "12.50" becomes 12.5. Any other text
		// throws NumberFormatException before the activity starts.
		intent.putExtra("Cash", Double.parseDouble(cash));//现金
		intent.putExtra("source", 1);
		intent.putExtra("memberId", memberId);
		intent.putExtra("type", 3);
		capture.startActivity(intent);
		dialog.dismiss();
	}
}
