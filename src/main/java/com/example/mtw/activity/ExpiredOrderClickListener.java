/*
 * Positive-button handler for the expired-order dialog that FreightCheckListener builds;
 * confirming finishes that listener's settlement activity.
 */
package com.example.mtw.activity;

import com.example.mtw.customview.dialog.OnSinglePositiveClickListener;

class ExpiredOrderClickListener implements OnSinglePositiveClickListener{
	final FreightCheckListener listener;

	ExpiredOrderClickListener(FreightCheckListener listener) {
		this.listener = listener;
	}

	@Override
	public void onPositiveClick() {
		listener.activity.finish();
	}
}
