/*
 * Confirm-button handler for the save-success dialog: sets result code 1000 for the caller and
 * finishes the store-locate activity.
 */
package com.example.mtw.myStore.activity;

import android.view.View;

class StoreLocateSaveClickListener implements View.OnClickListener {

	final StoreLocateDataListener dataListener;

	StoreLocateSaveClickListener(StoreLocateDataListener dataListener) {
		this.dataListener = dataListener;
	}

	@Override
	public void onClick(View view) {
		dataListener.activity.setResult(1000);
		dataListener.activity.finish();
	}
}
