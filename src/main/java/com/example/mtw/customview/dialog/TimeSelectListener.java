/*
 * Receives the picked time and the tag given to setTime when the picker's submit button is
 * clicked.
 */
package com.example.mtw.customview.dialog;

import java.util.Calendar;

public interface TimeSelectListener {
	 void onPost(Calendar date, Object tag);
}
