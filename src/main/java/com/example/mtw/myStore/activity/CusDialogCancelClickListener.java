/*
 * Cancel button of the activity's dialog; a click only dismisses activity.dialog and changes
 * nothing else.
 */
package com.example.mtw.myStore.activity;

import android.view.View;

class CusDialogCancelClickListener implements View.OnClickListener {
	final Activity_Caiwu_Tixianxxx activity;

	CusDialogCancelClickListener(Activity_Caiwu_Tixianxxx activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity. dialog.dismiss();
	}

}
