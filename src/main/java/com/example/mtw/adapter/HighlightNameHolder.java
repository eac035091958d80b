package com.example.mtw.adapter;

import android.widget.TextView;

/**
 * Caches the name TextView of one row, found once in buildHolder.
 */
class HighlightNameHolder {
	TextView tvName;
	final HighlightNameAdapter outer;
	HighlightNameHolder(HighlightNameAdapter adapter) {
		outer = adapter;
	}
}
