/*
 * Fills gold-coin record rows in the detail layout, with description, signed amount, time and
 * remaining balance. The binding logic matches JinbiRecordAdapter; only the inflated layout
 * differs. The base adapter inflates a row, buildHolder caches its four TextViews in a
 * JinbiViewHolder, and bindViewData converts the numeric strings with NumberUtil.StringToInt.
 */
package com.example.mtw.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.example.mtw.R;
import com.example.mtw.base.ViewHolderListAdapter;
import com.example.mtw.bean.BalanceDetail;
import com.example.mtw.util.NumberUtil;

import java.util.List;

public class JinbiRecordDetailAdapter extends ViewHolderListAdapter<BalanceDetail> {
    public JinbiRecordDetailAdapter(Context context, List<BalanceDetail> listData) {
        super(context, listData);
    }

    @Override
    public void bindViewData(Object holder, BalanceDetail listItem, int position) {
        JinbiViewHolder viewHolder = (JinbiViewHolder) holder;
        viewHolder.tv_jinbi_item_type.setText(listItem.getDes());
        // The amount string must be non-null, because startsWith is called on it directly.
        String number = listItem.getNuber();
        //去负号
        if (number.startsWith("-")) {
            String n1 = number.substring(0, 1);
            String n2 = number.substring(1, number.length());
            viewHolder.tv_jinbi_item_count.setText(n1 + NumberUtil.StringToInt(n2) + "金币");
        } else {
            viewHolder.tv_jinbi_item_count.setText("+" + NumberUtil.StringToInt(number) + "金币");
        }
        viewHolder.tv_jinbi_item_time.setText(listItem.getTime());
        // The remaining balance is converted the same way, with a (余) prefix.
        viewHolder.tv_jinbi_item_surplus.setText("(余)" + NumberUtil.StringToInt(listItem.getYuE()) + "金币");
    }

    @Override
    public View buildConvertView(LayoutInflater inflater) {

        // Inflated with no parent, so the list attaches the row itself.
        return inflater.inflate(R.layout.jinbi_record_detail_item, null);
    }

    @Override
    public Object buildHolder(View convertView) {
        JinbiViewHolder holder = new JinbiViewHolder();
        holder.tv_jinbi_item_type = (TextView) convertView.findViewById(R.id.tv_jinbi_item_type);
        holder.tv_jinbi_item_surplus = (TextView) convertView.findViewById(R.id.tv_jinbi_item_surplus);
        holder.tv_jinbi_item_time = (TextView) convertView.findViewById(R.id.tv_jinbi_item_time);
        holder.tv_jinbi_item_count = (TextView) convertView.findViewById(R.id.tv_jinbi_item_count);

        return holder;
    }
}
