/*
 * Shows gold coin records in a list with one row per GoldRecord, using GoldRecordViewHolder to
 * hold each row's views.
 */
package com.example.mtw.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.example.mtw.R;
import com.example.mtw.base.ViewHolderListAdapter;
import com.example.mtw.bean.GoldRecord;

import java.util.List;

public class GoldRecordsAdapter extends ViewHolderListAdapter<GoldRecord> {
    public GoldRecordsAdapter(Context context, List<GoldRecord> data) {
        super(context, data);
    }

    /**
     * Fills the row from the record: remarks as the title, the date, the gold amount as text, and
     * the balance after a fixed prefix. A balance of 120 shows the prefix followed by 120.
     */
    @Override
    public void bindViewData(Object holder, GoldRecord data, int position) {
        ((GoldRecordViewHolder) holder).tvTitle.setText(data.getRemarks());
        ((GoldRecordViewHolder) holder).tvDate.setText(data.getDate());
        ((GoldRecordViewHolder) holder).tvGoldsCount.setText(data.getGold() + "");
        ((GoldRecordViewHolder) holder).tvGoldsYu.setText("(余)" + data.getGoldBalance());
    }

    @Override
    public View buildConvertView(LayoutInflater inflater) {
        // The row layout is inflated with no parent view.
        return inflater.inflate(R.layout.gold_recoeds_item, null);
    }

    @Override
    public Object buildHolder(View convertView) {
        // The holder does its own view lookups in its constructor.
        return new GoldRecordViewHolder(this, convertView);
    }
}
