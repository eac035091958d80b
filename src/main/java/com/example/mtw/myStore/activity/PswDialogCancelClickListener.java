/*
 * Cancel button of the pay-password dialog: closes the dialog.
 */
package com.example.mtw.myStore.activity;

import android.view.View;

class PswDialogCancelClickListener implements View.OnClickListener {
	final Activity_Caiwu_Tixianxxx activity;
	
	PswDialogCancelClickListener(Activity_Caiwu_Tixianxxx activity){
		this.activity=activity;
	}
	
	@Override
	public void onClick(View v) {
		activity. pswDialog.dismiss();
	}

}
