/*
 * Confirm button of the activity's dialog; a click opens the edit-password dialog through
 * showEditPswDialog.
 */
package com.example.mtw.myStore.activity;

import android.view.View;

class CusDialogSureClickListener implements View.OnClickListener {
	final Activity_Caiwu_Tixianxxx activity;
	
	CusDialogSureClickListener(Activity_Caiwu_Tixianxxx activity){
		this.activity=activity;
	}
	
	@Override
	public void onClick(View v) {
		activity. showEditPswDialog();
	}

}
