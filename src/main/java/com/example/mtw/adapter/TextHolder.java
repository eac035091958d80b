package com.example.mtw.adapter;

import android.widget.TextView;

/**
 * Holds a single TextView for a row belonging to the given ShadowDrawable.
 */
class TextHolder {
	TextView tv;
	final ShadowDrawable owner;

	TextHolder(ShadowDrawable owner) {
		this.owner = owner;
	}
}
