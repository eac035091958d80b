/*
 * Handles clicks on the two choice buttons of an AvatarChooseDialog and forwards each to the
 * dialog's chooser listener.
 */
package com.example.mtw.customview.dialog;

import android.view.View;

class AvatarChooseClickListener implements View.OnClickListener{
	AvatarChooseDialog dialog;
	
	AvatarChooseClickListener(AvatarChooseDialog dialog){
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		
		// The dialog is dismissed first, so it closes even when no listener is set.
		dialog.dismiss();

		if(dialog.mOnChooseWayClickListener == null)
			return;
		
		if(v == dialog.takePicBtn){
			dialog.mOnChooseWayClickListener.onTakePicClick();
		}else if(v == dialog.choosePicBtn){
			dialog.mOnChooseWayClickListener.onChoosePicClick();
		}
	}
	
}
