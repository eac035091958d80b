/*
 * Dialog button listener that closes the Activity_Caiwu_Chongzhi it was built with, whichever
 * button was pressed.
 */
package com.example.mtw.myStore.activity;

import android.content.DialogInterface;

class FinishOnClickListener implements DialogInterface.OnClickListener {
	final Activity_Caiwu_Chongzhi activity;
	
	FinishOnClickListener(Activity_Caiwu_Chongzhi activity){
		this.activity=activity;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity. finish();
	}
	
}
