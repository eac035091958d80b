/*
 * Caches the single text view of a store contact row.
 */
package com.example.mtw.adapter;

import android.widget.TextView;

class PhoneStoreHolder {
	TextView tvphone;
	final PhoneStoreAdapter outer;
	PhoneStoreHolder(PhoneStoreAdapter adapter) {
		outer = adapter;
	}
}
