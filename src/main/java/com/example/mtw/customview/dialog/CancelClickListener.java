/*
 * Closes the time picker without reporting any time when its cancel button is clicked.
 */
package com.example.mtw.customview.dialog;

import android.view.View;

class CancelClickListener implements View.OnClickListener {
	
	final TimePickerDialog dialog;

	CancelClickListener(TimePickerDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}

}
