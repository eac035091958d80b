/*
 * Holds the text view that a StorePhoneAdapter row reuses through its tag.
 */
package com.example.mtw.adapter;

import android.widget.TextView;

class StorePhoneHolder {
	public TextView tv_name;
}
