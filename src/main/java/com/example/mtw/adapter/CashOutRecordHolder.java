/*
 * Caches the four text views of one cash-out record row, which CashOutRecordAdapter.buildHolder
 * fills in.
 */
package com.example.mtw.adapter;

import android.widget.TextView;

class CashOutRecordHolder {
	TextView tv_tixian_time,tv_tixian_status, tv_tixian_jine, tv_tixian_type;
	final CashOutRecordAdapter outer;
	CashOutRecordHolder(CashOutRecordAdapter adapter) {
		outer = adapter;
	}
}
