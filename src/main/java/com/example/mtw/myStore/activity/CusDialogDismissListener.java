/*
 * When the dialog closes, both withdraw-way radio buttons, card and Ali, are unchecked, so no way
 * stays selected.
 */
package com.example.mtw.myStore.activity;

import android.content.DialogInterface;

class CusDialogDismissListener implements DialogInterface.OnDismissListener {
	final Activity_Caiwu_Tixianxxx activity;
	
	CusDialogDismissListener(Activity_Caiwu_Tixianxxx activity){
		this.activity=activity;
	}
	
	@Override
	public void onDismiss(DialogInterface dialog) {
		activity. rb_withdraw_card.setChecked(false);
		activity. rb_withdraw_Ali.setChecked(false);
	}

}
