/*
 * Handles clicks on a DoubleButtonDialog's two buttons and routes each to the matching listener,
 * if one is set.
 */
package com.example.mtw.customview.dialog;

import android.view.View;

class DoubleButtonClickListener implements View.OnClickListener{
	DoubleButtonDialog dialog;
	DoubleButtonClickListener(DoubleButtonDialog dialog){
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		// Dismissal comes before the listener checks, so either button closes the dialog even with
		// no listener.
		dialog.dismiss();
		if(v == dialog.positiveButton){
			if(dialog.mOnPositiveClickListener != null)
				dialog.mOnPositiveClickListener.onPositiveClick();
		}else if(v == dialog.negativeButton){
			if(dialog.mOnNegativeClickListener != null)
				dialog.mOnNegativeClickListener.onNegativeClick();
		}
		
	}
	
}
