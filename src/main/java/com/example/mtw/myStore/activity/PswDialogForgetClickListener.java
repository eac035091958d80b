/*
 * Forget-password link of the pay-password dialog: opens the reset dialog.
 */
package com.example.mtw.myStore.activity;

import android.view.View;

class PswDialogForgetClickListener implements View.OnClickListener {
	final Activity_Caiwu_Tixianxxx activity;
	
	PswDialogForgetClickListener(Activity_Caiwu_Tixianxxx activity){
		this.activity=activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.showResetDialog();
	}

}
