/*
 * Shows each BankInfo's name as one line of text, using the platform's single-text list row layout
 * and its text1 view.
 */
package com.example.mtw.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.example.mtw.base.ViewHolderListAdapter;
import com.example.mtw.bean.BankInfo;

import java.util.List;

public class SimpleTextAdapter extends ViewHolderListAdapter<BankInfo> {
    public SimpleTextAdapter(Context context, List<BankInfo> listData) {
        super(context, listData);
    }

    @Override
    public void bindViewData(Object holder, BankInfo bean, int position) {
        ((TextHolder)holder).tv.setText(bean.getName());
    }

    @Override
    public View buildConvertView(LayoutInflater inflater) {
        return inflater.inflate(android.R.layout.simple_list_item_1,null);
    }

    @Override
    public Object buildHolder(View convertView) {
        // The TextView is looked up once per inflated row and kept in the holder, so binding only
        // sets the text.
        TextHolder holder = new TextHolder(this);
        holder.tv = (TextView) convertView.findViewById(android.R.id.text1);
        return holder;
    }
}
