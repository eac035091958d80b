/*
 * Lists rows for Activity_LieBianHongBaoAdd in the single-TextView store_phone_av layout, each
 * held by a PhoneViewHolder. Items may be plain strings, shown as they are, or PacketItem objects,
 * which show their product name.
 */
package com.example.mtw.myStore.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.example.mtw.R;
import com.example.mtw.base.ViewHolderListAdapter;
import com.example.mtw.myStore.bean.PacketItem;

import java.util.List;

class PhoneListAdapter extends ViewHolderListAdapter<Object> {

    final Activity_LieBianHongBaoAdd activity;

    public PhoneListAdapter(Activity_LieBianHongBaoAdd activity1, Context context, List list) {
        super(context, list);
        activity = activity1;
    }

    @Override
    public void bindViewData(Object viewHolder, Object data, int position) {
        // Items of any other type leave the TextView untouched.
        if (data instanceof String) {
            PhoneViewHolder phoneViewHolder = (PhoneViewHolder) viewHolder;
            phoneViewHolder.tv.setText((String) data);
        } else if (data instanceof PacketItem) {
            PhoneViewHolder phoneViewHolder = (PhoneViewHolder) viewHolder;
            phoneViewHolder.tv.setText(((PacketItem) data).getProductName());
        }
    }

    @Override
    public View buildConvertView(LayoutInflater layoutInflater) {
        // Inflated with a null parent, so layout params on the root of store_phone_av are not
        // applied.
        return layoutInflater.inflate(R.layout.store_phone_av,null);
    }

    @Override
    public Object buildHolder(View view) {
        return new PhoneViewHolder(this,view);
    }
}
