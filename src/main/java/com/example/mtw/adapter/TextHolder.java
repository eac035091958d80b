package com.example.mtw.adapter;

import android.widget.TextView;

/**
 * Holds a single TextView for a row belonging to the given SimpleTextAdapter.
 */
class TextHolder {
	TextView tv;
	final SimpleTextAdapter owner;

	TextHolder(SimpleTextAdapter owner) {
		this.owner = owner;
	}
}
