/*
 * When submit is clicked, passes the dialog's own thisCalendar object, not a copy, and its tag to
 * the listener, then closes the dialog.
 */
package com.example.mtw.customview.dialog;

import android.view.View;

class SubmitClickListener implements View.OnClickListener {
	
	final TimePickerDialog dialog;
	final TimeSelectListener listener;

	SubmitClickListener(TimePickerDialog dialog, TimeSelectListener listener) {
		this.dialog = dialog;
		this.listener = listener;
	}

	@Override
	public void onClick(View v) {
		listener.onPost(dialog.thisCalendar, dialog.tag);
		dialog.dismiss();
	}

}
