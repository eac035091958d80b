/*
 * Binds gold-coin transaction records to list rows. Each row shows a name chosen by comparing the
 * record's member id with the logged-in user's, plus the creation time, a signed amount coloured
 * by direction, and the business name.
 */
package com.example.mtw.myStore.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.example.mtw.R;
import com.example.mtw.base.ViewHolderListAdapter;
import com.example.mtw.myStore.account.UserAccount;
import com.example.mtw.myStore.bean.TransactionRecord;
import com.example.mtw.util.NumberUtil;

import java.util.List;

/**
 * Class: JinbiRecordAdapter
 * 描述: 金币记录的adapter
 */
public class JinbiRecordAdapter extends ViewHolderListAdapter<TransactionRecord> {


    public JinbiRecordAdapter(Context context, List<TransactionRecord> list) {
        super(context, list);
    }

    @Override
    public View buildConvertView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.jinbi_record_item, null);
    }

    @Override
    public Object buildHolder(View convertView) {
        JinbiRecordViewHolder holder = new JinbiRecordViewHolder(this);
        // Each field is bound to a view whose id names something else: date to the count view,
        // member to the type view, money to the surplus view and pay_type to the time view. Check
        // the layout before changing either side.
        holder.date = (TextView) convertView.findViewById(R.id.tv_jinbi_item_count);
        holder.member = (TextView) convertView.findViewById(R.id.tv_jinbi_item_type);
        holder.money = (TextView) convertView.findViewById(R.id.tv_jinbi_item_surplus);
        holder.pay_type = (TextView) convertView.findViewById(R.id.tv_jinbi_item_time);
        return holder;
    }

    @Override
    public void bindViewData(Object holder, TransactionRecord entity, int position) {
        // The user's member id is a string, so the record's id goes through String.valueOf before
        // the compare. A match shows the record's memberName, and otherwise receiveMemberName is
        // shown.
        if (UserAccount.getInstance().getMemberId().equals(String.valueOf(entity.getMemberID()))) {
            ((JinbiRecordViewHolder)holder).member.setText(String.valueOf(entity.getMemberName()));
        } else {
            ((JinbiRecordViewHolder)holder).member.setText(String.valueOf(entity.getReceiveMemberName()));
        }
        ((JinbiRecordViewHolder)holder).date.setText(entity.getCreateTime());
        // Negative amounts keep their own minus sign and get a fixed colour. Zero and positive
        // amounts get an explicit plus prefix and the primary colour, so 3 shows as + followed by
        // the formatted 3.
        if (entity.getMoney()<0){
            ((JinbiRecordViewHolder)holder).money.setTextColor(Color.parseColor("#54c9c3"));
            ((JinbiRecordViewHolder)holder).money.setText(NumberUtil.DoubleToString2(entity.getMoney()));
        }else {
            ((JinbiRecordViewHolder)holder).money.setTextColor(context.getResources().getColor(R.color.colorPrimary));
            ((JinbiRecordViewHolder)holder).money.setText("+"+NumberUtil.DoubleToString2(entity.getMoney()));
        }
        ((JinbiRecordViewHolder)holder).pay_type.setText(entity.getBusinessName());
    }
}
