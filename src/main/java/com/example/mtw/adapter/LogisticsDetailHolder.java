/*
 * Caches one timeline row's point, time and detail texts and its two line views.
 */
package com.example.mtw.adapter;

import android.view.View;
import android.widget.TextView;

class LogisticsDetailHolder {
	public TextView tv_point, tv_time, tv_detail;
	public View v_line, v_line_0;
	final LogisticsDetailAdapter outer;
	LogisticsDetailHolder(LogisticsDetailAdapter adapter) {
		outer = adapter;
	}
}
