/*
 * Positive-button handler for the single-button dialog that RegisteredResponseListener builds to
 * show a server message. Pressing the button dismisses that dialog.
 */
package com.example.mtw.myStore.activity;

import com.example.mtw.customview.dialog.OnSinglePositiveClickListener;
import com.example.mtw.customview.dialog.SingleButtonDialog;

class DismissDialogListener2 implements OnSinglePositiveClickListener {

	final RegisteredResponseListener responseListener;
	final SingleButtonDialog singleButtonDialog;

	DismissDialogListener2(RegisteredResponseListener responseListener, SingleButtonDialog singleButtonDialog) {
		this.responseListener = responseListener;
		this.singleButtonDialog = singleButtonDialog;
	}

	@Override
	public void onPositiveClick() {
		singleButtonDialog.dismiss();
	}
}
