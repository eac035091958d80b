/*
 * Caches the name text view of one status category row.
 */
package com.example.mtw.adapter;

import android.widget.TextView;

class StatusNameHolder {
	TextView tvName;
	final StatusNameAdapter outer;
	StatusNameHolder(StatusNameAdapter adapter) {
		outer = adapter;
	}
}
