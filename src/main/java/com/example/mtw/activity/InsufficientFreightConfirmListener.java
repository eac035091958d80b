/*
 * Confirm button of the insufficient-freight dialog. It places the order with delivery status 0,
 * using the product string kept by the parent listener.
 */
package com.example.mtw.activity;

import com.example.mtw.customview.dialog.OnPositiveClickListener;

class InsufficientFreightConfirmListener implements OnPositiveClickListener {
	
	final FreightResponseListener parent;
	
	InsufficientFreightConfirmListener(FreightResponseListener parent) {
		this.parent = parent;
	}

	@Override
	public void onPositiveClick() {
		parent.activity.productorderpay(0, parent.product);
	}

}
