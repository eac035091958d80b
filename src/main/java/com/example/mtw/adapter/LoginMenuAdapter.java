/*
 * Menu list adapter whose items are each a LinkedHashMap from label text to a drawable resource
 * id. bindViewData writes the label into tv_neirong and sets the drawable as iv_tubiao's
 * background. buildHolder fills a LoginMenuViewHolder from the login_after_adapter layout.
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
import java.util.Set;

public class LoginMenuAdapter extends ViewHolderListAdapter<LinkedHashMap<String, Integer>> {

    public LoginMenuAdapter(Context context, List<LinkedHashMap<String, Integer>> listData) {
        super(context, listData);
    }


    @Override
    public void bindViewData(Object holder, LinkedHashMap<String, Integer> listItem, int pos) {
        // The item is read from listData by position rather than taken from listItem. Every map
        // entry is written in insertion order, so with several entries the last key and its
        // drawable are what remain. An empty map leaves whatever the reused row showed before.
        LinkedHashMap<String, Integer> stringIntegerLinkedHashMap = listData.get(pos);
        Set<String> iterator = stringIntegerLinkedHashMap.keySet();
        for (Object s : iterator) {
            ((LoginMenuViewHolder) holder).tv_neirong.setText(s.toString());
            ((LoginMenuViewHolder) holder).iv_tubiao.setBackgroundResource(stringIntegerLinkedHashMap.get(s));
        }


    }

    @Override
    public View buildConvertView(LayoutInflater inflater) {

        return inflater.inflate(R.layout.login_after_adapter, null);
    }

    @Override
    public Object buildHolder(View bodyView) {

        final LoginMenuViewHolder loginmenuviewholder = new LoginMenuViewHolder(LoginMenuAdapter.this);
        loginmenuviewholder.tv_neirong = (TextView) bodyView.findViewById(R.id.tv_neirong);
        loginmenuviewholder.iv_tubiao = (ImageView) bodyView.findViewById(R.id.iv_tubiao);
        return loginmenuviewholder;

    }

}
