package com.example.mtw.myStore.activity;

import android.view.View;

/**
 * Opens the reset dialog and holds no state of its own.
 */
class ResetDialogClickListener implements View.OnClickListener {
	final Activity_Caiwu_Tixianxxx activity;
	
	ResetDialogClickListener(Activity_Caiwu_Tixianxxx activity){
		this.activity=activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.showResetDialog();
	}

}
