package com.example.mtw.myStore.activity;

import android.view.View;

/**
 * Only dismisses activity.dialog and takes no other action on the withdrawal.
 */
class DismissDialogClickListener implements View.OnClickListener {
	final Activity_Caiwu_Tixianxxx activity;

	DismissDialogClickListener(Activity_Caiwu_Tixianxxx activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity. dialog.dismiss();
	}

}
