/*
 * Cancel button of the dialog shown when the store does not bear freight. It closes the order
 * screen without placing an order.
 */
package com.example.mtw.activity;

import com.example.mtw.customview.dialog.OnNegativeClickListener;

class UnsupportedFreightCancelListener implements OnNegativeClickListener {
	
	final FreightResponseListener parent;
	
	UnsupportedFreightCancelListener(FreightResponseListener parent) {
		this.parent = parent;
	}

	@Override
	public void onNegativeClick() {
		parent.activity.finish();
	}

}
