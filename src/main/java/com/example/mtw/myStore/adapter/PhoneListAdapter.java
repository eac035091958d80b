/*
 * Shows one line of text per row for a list that mixes several row types. bindViewData checks each
 * element's runtime type to find its name. That name is a map's name entry, or the name from
 * LianShiBrandItem, TuanGouBrandItem or BrandBean2.
 */
package com.example.mtw.myStore.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.example.mtw.R;
import com.example.mtw.base.ViewHolderListAdapter;
import com.example.mtw.myStore.activity.LianShiBrandItem;
import com.example.mtw.myStore.activity.TuanGouBrandItem;
import com.example.mtw.myStore.bean.BrandBean2;

import java.util.List;
import java.util.Map;

/**
 * Rows may be Maps, LianShiBrandItem, TuanGouBrandItem or BrandBean2, hence the Object element type.
 */
public class PhoneListAdapter extends ViewHolderListAdapter<Object> {
    public PhoneListAdapter(Context context, List<Object> list) {
        super(context, list);
    }

    @Override
    public View buildConvertView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.store_phone_av, null);
    }

    @Override
    public Object buildHolder(View convertView) {
        PhoneViewHolder holder = new PhoneViewHolder(this);
        holder.tvphone = (TextView) convertView.findViewById(R.id.tv_store_phone);
        return holder;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void bindViewData(Object holder, Object entity, int position) {
        // The checks run in order and the first match wins. An element of any other type leaves
        // the text unchanged, so a recycled row keeps its previous text. For maps the cast is
        // unchecked, and a map without a name key throws a NullPointerException when toString is
        // called.
        if (entity instanceof Map) {
            ((PhoneViewHolder) holder).tvphone.setText(((Map<String, String>) entity).get("name").toString());
        } else if (entity instanceof LianShiBrandItem) {
            ((PhoneViewHolder) holder).tvphone.setText(((LianShiBrandItem) entity).getName().toString());
        } else if (entity instanceof TuanGouBrandItem) {
            ((PhoneViewHolder) holder).tvphone.setText(((TuanGouBrandItem) entity).getName().toString());
        } else if (entity instanceof BrandBean2) {
            ((PhoneViewHolder) holder).tvphone.setText(((BrandBean2) entity).getName());
        }
    }
}
