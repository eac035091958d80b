/*
 * Callback run after a DoubleButtonDialog is dismissed by its negative button.
 */
package com.example.mtw.customview.dialog;

public interface OnNegativeClickListener {
	void onNegativeClick();
}
