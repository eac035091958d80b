/*
 * On the single-button dialog's positive click, this closes that dialog and then finishes the
 * capture activity. The activity is reached through the capture field of the
 * PayGoldResponseListener.
 */
package com.example.mtw.zxing;

import com.example.mtw.customview.dialog.OnSinglePositiveClickListener;
import com.example.mtw.customview.dialog.SingleButtonDialog;

class DismissDialogListener implements OnSinglePositiveClickListener {

	final PayGoldResponseListener hintListener;

	final SingleButtonDialog dialog;

	DismissDialogListener(PayGoldResponseListener hintListener,
			SingleButtonDialog dialog) {
		this.hintListener = hintListener;
		this.dialog = dialog;
	}

	@Override
	public void onPositiveClick() {
		dialog.dismiss();
		hintListener.capture.finish();
	}
}
