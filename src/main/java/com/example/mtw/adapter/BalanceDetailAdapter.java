/*
 * Binds balance-detail entries to list rows. buildConvertView inflates the row layout, buildHolder
 * caches its four TextViews in a BalanceDetailHolder, and bindViewData casts the holder it is
 * given back to that type and fills it from one entry. The amount is shown with a sign and
 * coloured by that sign.
 */
package com.example.mtw.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.example.mtw.R;
import com.example.mtw.base.ViewHolderListAdapter;
import com.example.mtw.bean.Yue_Detail_Bean;

import java.util.List;

public class BalanceDetailAdapter extends ViewHolderListAdapter<Yue_Detail_Bean.ListBean> {

    public BalanceDetailAdapter(Context context, List<Yue_Detail_Bean.ListBean> list) {
        super(context, list);
    }

    @Override
    public void bindViewData(Object o, Yue_Detail_Bean.ListBean listBean, int i) {
        ((BalanceDetailHolder) o).tv_detail_status.setText(listBean.getState());
        ((BalanceDetailHolder) o).tv_detail_type.setText(listBean.getBusinessType());
        // The amount is turned into text so its sign can be read. Text not starting with "-" gets
        // a "+" prefix and the primary colour, so 12.5 becomes "+12.5". Text starting with "-",
        // such as -3, stays "-3" and is shown in the green colour.
        String s="";
        s+=listBean.getMoney();
        if(!s.startsWith("-")){
            s="+"+s;
            ((BalanceDetailHolder) o).tv_detail_jiage.setTextColor(context.getResources().getColor(R.color.colorPrimary));
        }else {
            ((BalanceDetailHolder) o).tv_detail_jiage.setTextColor(context.getResources().getColor(R.color.colorGreen));
        }
        ((BalanceDetailHolder) o).tv_detail_jiage.setText(s);
        ((BalanceDetailHolder) o).tv_detail_time.setText(listBean.getCreateTime());
    }

    @Override
    public View buildConvertView(LayoutInflater inflater) {
        // No parent is passed, so the row view is returned unattached.
        return inflater.inflate(R.layout.yue_detail_item, null);
    }

    @Override
    public Object buildHolder(View convertView) {
        BalanceDetailHolder holder = new BalanceDetailHolder(this);
        holder.tv_detail_jiage = convertView.findViewById(R.id.tv_detail_jiage);
        holder.tv_detail_status = (TextView) convertView.findViewById(R.id.tv_detail_status);
        holder.tv_detail_time = (TextView) convertView.findViewById(R.id.tv_detail_time);
        holder.tv_detail_type = (TextView) convertView.findViewById(R.id.tv_detail_type);
        return holder;
    }

}
