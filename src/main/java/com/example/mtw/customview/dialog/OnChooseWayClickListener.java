/*
 * Receives which picture source the user picked in AvatarChooseDialog.
 */
package com.example.mtw.customview.dialog;

public interface OnChooseWayClickListener {
	void onTakePicClick();
	
	void onChoosePicClick();

}
