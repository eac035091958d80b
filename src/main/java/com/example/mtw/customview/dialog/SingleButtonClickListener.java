/*
 * Dismisses a SingleButtonDialog on a button click and then calls its positive listener if one is
 * set.
 */
package com.example.mtw.customview.dialog;

import android.view.View;

class SingleButtonClickListener implements View.OnClickListener{
	SingleButtonDialog dialog;
	SingleButtonClickListener(SingleButtonDialog dialog){
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		// This listener is attached only to the positive button, so it does not check which view
		// was clicked.
		dialog.dismiss();
		if(dialog.mOnPositiveClickListener != null)
			dialog.mOnPositiveClickListener.onPositiveClick();
		
	}
	
}
