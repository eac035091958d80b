/*
 * When the relationship-result dialog's button is clicked, this finishes the capture activity,
 * reached through the response listener's click listener. The dialog itself is not dismissed here.
 */
package com.example.mtw.zxing;

import com.example.mtw.customview.dialog.OnSinglePositiveClickListener;

class FinishOnPositiveClickListener implements OnSinglePositiveClickListener {

	final RelationshipResponseListener responseListener;

	FinishOnPositiveClickListener(
			RelationshipResponseListener responseListener) {
		this.responseListener = responseListener;
	}

	@Override
	public void onPositiveClick() {
		responseListener.clickListener.capture.finish();
	}
}
