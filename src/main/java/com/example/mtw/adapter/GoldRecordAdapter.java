/*
 * Lists gold records, one row each holding a BalanceDetail's description, time, getNuber value and
 * getYuE value. View lookup is left to GoldRecordHolder's constructor, so buildHolder only wraps
 * the inflated row.
 */
package com.example.mtw.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.example.mtw.R;
import com.example.mtw.base.ViewHolderListAdapter;
import com.example.mtw.bean.BalanceDetail;

import java.util.List;

public class GoldRecordAdapter extends ViewHolderListAdapter<BalanceDetail> {
    public GoldRecordAdapter(Context context, List<BalanceDetail> resList) {
        super(context, resList);
    }

    @Override
    public View buildConvertView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.gold_recoeds_item, null);
    }

    @Override
    public Object buildHolder(View convertView) {
        return new GoldRecordHolder(this, convertView);
    }

    /**
     * The last field is the getYuE value after a (余) prefix; for example, 120 shows as (余)120.
     */
    @Override
    public void bindViewData(Object holder, BalanceDetail resEntity,
                             int position) {
        ((GoldRecordHolder) holder).tvTitle
                .setText(resEntity.getDes());
        ((GoldRecordHolder) holder).tvDate.setText(resEntity.getTime());
        ((GoldRecordHolder) holder).tvGoldsCount.setText(resEntity.getNuber());
        ((GoldRecordHolder) holder).tvGoldsYu.setText(String.valueOf("(余)" + resEntity.getYuE()));
    }
}
