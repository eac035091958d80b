/*
 * Callback run after a DoubleButtonDialog is dismissed by its positive button.
 */
package com.example.mtw.customview.dialog;

public interface OnPositiveClickListener {
	void onPositiveClick();
}
