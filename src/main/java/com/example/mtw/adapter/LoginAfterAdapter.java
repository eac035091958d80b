/*
 * Shows menu rows where each item is a map from label text to drawable resource id. bindViewData
 * writes the label into the row's text view and the id as the icon background.
 */
package com.example.mtw.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.mtw.R;
import com.example.mtw.base.ViewHolderListAdapter;

import java.util.LinkedHashMap;
import java.util.List;

public class LoginAfterAdapter extends ViewHolderListAdapter<LinkedHashMap<String,Integer>> {
    public LoginAfterAdapter(Context context, List<LinkedHashMap<String,Integer>> listData) {
        super(context, listData);
    }

    @Override
    public void bindViewData(Object holder, LinkedHashMap<String,Integer> listItem, int position) {
        // The map is read from listData by position rather than from the listItem argument.
        LinkedHashMap<String,Integer> type = listData.get(position);
        // Each entry overwrites the previous one, so with several entries the last in insertion
        // order is shown. An empty map leaves whatever text and icon the recycled row already had.
        for(Object key : type.keySet()){
            ((LoginAfterViewHolder)holder).tv_neirong.setText(key.toString());
            ((LoginAfterViewHolder)holder).iv_tubiao.setBackgroundResource(type.get(key));
        }
    }

    @Override
    public View buildConvertView(LayoutInflater inflater) {
        // Inflated with no parent, so the list attaches the row itself.
        return inflater.inflate(R.layout.login_after_adapter,null);
    }

    @Override
    public Object buildHolder(View convertView) {
        LoginAfterViewHolder holder = new LoginAfterViewHolder(this);
        holder.tv_neirong = (TextView) convertView.findViewById(R.id.tv_neirong);
        holder.iv_tubiao = (ImageView) convertView.findViewById(R.id.iv_tubiao);

        return holder;
    }

}
