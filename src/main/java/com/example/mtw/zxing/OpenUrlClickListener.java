/*
 * Dialog button handler that builds an ACTION_VIEW intent with the scanned text parsed as a URI.
 * It starts that intent and then finishes the capture activity, so the scanner does not stay open
 * behind the viewer.
 */
package com.example.mtw.zxing;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

class OpenUrlClickListener implements DialogInterface.OnClickListener {

	final MipcaActivityCapture capture;

	final String resultString;

	OpenUrlClickListener(MipcaActivityCapture capture, String resultString) {
		this.capture = capture;
		this.resultString = resultString;
	}

	@Override
	public void onClick(DialogInterface arg0, int arg1) {
		Intent intent = new Intent("android.intent.action.VIEW");
		Uri uri = Uri.parse(resultString);
		intent.setData(uri);
		capture.startActivity(intent);
		capture.finish();
	}
}
