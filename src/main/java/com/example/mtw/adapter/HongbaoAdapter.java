/*
 * Shows voucher records in a list, one row per record, with shop name, type, date text and amount.
 * buildHolder caches the four TextViews of the inflated row in a HongbaoViewHolder. bindViewData
 * then writes one VoucherRecord into them.
 */
package com.example.mtw.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.example.mtw.R;
import com.example.mtw.base.ViewHolderListAdapter;
import com.example.mtw.bean.VoucherRecord;

import java.util.List;

public class HongbaoAdapter extends ViewHolderListAdapter<VoucherRecord> {

    public HongbaoAdapter(Context mcontext, List<VoucherRecord> list) {
        super(mcontext, list);
    }

    @Override
    public void bindViewData(Object holder, VoucherRecord voucherRecord, int position) {
        ((HongbaoViewHolder) holder).tv_storeName.setText(voucherRecord.getShopName());
        ((HongbaoViewHolder) holder).tv_type.setText(voucherRecord.getType());
        ((HongbaoViewHolder) holder).tv_time.setText(voucherRecord.getDateTime());
        ((HongbaoViewHolder) holder).tv_price.setText("¥"+voucherRecord.getMoney());
    }

    @Override
    public View buildConvertView(LayoutInflater inflater) {
        // Inflated with no parent, so the list attaches the row itself.
        return inflater.inflate(R.layout.hongbao_item,null);
    }

    @Override
    public Object buildHolder(View convertView) {
        HongbaoViewHolder holder=new HongbaoViewHolder(this);
        // The layout ids and the holder field names differ. For example tv_hongbao_price fills
        // tv_price and hongbao_item_name fills tv_storeName.
        holder.tv_price=(TextView)convertView.findViewById(R.id.tv_hongbao_price);
        holder.tv_storeName=(TextView)convertView.findViewById(R.id.hongbao_item_name);
        holder.tv_time=(TextView)convertView.findViewById(R.id.tv_hongbao_time);
        holder.tv_type=(TextView)convertView.findViewById(R.id.tv_hongbao_type);
        return holder;
    }
}
