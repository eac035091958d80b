/*
 * Cancel button of the dialog shown when the store's balance cannot cover freight. It closes the
 * order screen without placing an order.
 */
package com.example.mtw.activity;

import com.example.mtw.customview.dialog.OnNegativeClickListener;

class InsufficientFreightCancelListener implements OnNegativeClickListener {
	
	final FreightResponseListener parent;
	
	InsufficientFreightCancelListener(FreightResponseListener parent) {
		this.parent = parent;
	}

	@Override
	public void onNegativeClick() {
		parent.activity.finish();
	}

}
