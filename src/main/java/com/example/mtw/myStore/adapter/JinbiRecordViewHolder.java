/*
 * Holds the four text views of one gold-coin record row, filled in by
 * JinbiRecordAdapter.buildHolder.
 */
package com.example.mtw.myStore.adapter;

import android.widget.TextView;

class JinbiRecordViewHolder {
    final JinbiRecordAdapter adapter;
    TextView member;
    TextView date;
    TextView money;
    TextView pay_type;

    JinbiRecordViewHolder(JinbiRecordAdapter adapter) {
        this.adapter = adapter;
    }
}
