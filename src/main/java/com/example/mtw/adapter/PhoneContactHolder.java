/*
 * Caches the single phone text view of a member contact row.
 */
package com.example.mtw.adapter;

import android.widget.TextView;

class PhoneContactHolder {
	TextView tvphone;
	final PhoneContactAdapter outer;
	PhoneContactHolder(PhoneContactAdapter adapter) {
		outer = adapter;
	}
}
