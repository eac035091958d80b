/*
 * Reacts to store-location save results. Errors and further-data notices become toasts. New data
 * shows a success dialog whose confirm button finishes the locate screen through
 * StoreLocateSaveClickListener.
 */
package com.example.mtw.myStore.activity;

import android.widget.TextView;

import com.example.mtw.R;
import com.example.mtw.customview.dialog.CustomLayoutDialog;
import com.example.mtw.myStore.account.NetworkCommunicationListener;

class StoreLocateDataListener implements NetworkCommunicationListener {

	final Activity_StoreLocate activity;

	StoreLocateDataListener(Activity_StoreLocate activity) {
		this.activity = activity;
	}

	@Override
	public void onRequestDone(String s, String s1) {

	}

	@Override
	public void onError(String s, String s1) {
		activity.Toast(s1);
	}

	@Override
	public void onMoreDataReach(int i, String s) {
		activity.Toast(s);
	}

	@Override
	public void onNewDataReach(String collectionJson) {

		// The success layout must contain tv_store_location_sure, or findViewById returns null
		// here.
		CustomLayoutDialog dialog = new CustomLayoutDialog(activity,
				R.layout.storelation_save_succeed, 0.8f);
		((TextView) dialog.findViewById(R.id.tv_store_location_sure)).setOnClickListener(
				new StoreLocateSaveClickListener(this));
		dialog.show();
	}
}
