/*
 * Confirm button of the no-freight-support dialog. It places the order with delivery status 0,
 * using the product string kept by the parent listener.
 */
package com.example.mtw.activity;

import com.example.mtw.customview.dialog.OnPositiveClickListener;

class UnsupportedFreightConfirmListener implements OnPositiveClickListener {
	
	final FreightResponseListener parent;
	
	UnsupportedFreightConfirmListener(FreightResponseListener parent) {
		this.parent = parent;
	}

	@Override
	public void onPositiveClick() {
		parent.activity.productorderpay(0, parent.product);
	}

}
