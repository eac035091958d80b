/*
 * Callback run after a SingleButtonDialog's only button is clicked and the dialog is dismissed.
 */
package com.example.mtw.customview.dialog;

public interface OnSinglePositiveClickListener {
	void onPositiveClick();
}
