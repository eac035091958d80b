/*
 * Lists TextPayload entries as single text rows and lets StorePhoneFilter narrow them. The filter
 * replaces mList with its result and keeps the original entries in mUnfilteredData, so both
 * package-private fields are state shared by the two classes. Every count, item and view is read
 * from mList.
 */
package com.example.mtw.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.example.mtw.R;
import com.example.mtw.bean.TextPayload;

import java.util.ArrayList;
import java.util.List;

public class StorePhoneAdapter extends BaseAdapter implements Filterable {
    ArrayList<TextPayload> mUnfilteredData;
    List<TextPayload> mList;
    private Context context;
    private StorePhoneFilter mFilter;

    public StorePhoneAdapter(List<TextPayload> list, Context context) {
        this.mList = list;
        this.context = context;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, but getItem and getView require mList to be non-null.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public Filter getFilter() {
        // The filter is created on the first request, and later calls return that same instance.
        if (mFilter == null)
            mFilter = new StorePhoneFilter(this);
        return mFilter;
    }

    @Override
    public Object getItem(int i) {
        return mList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return (long) i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewgroup) {
        StorePhoneHolder holder = null;
        // A new row inflates store_phone_av and stores its holder as the tag. A recycled row
        // reuses that holder and skips findViewById.
        if (view == null) {
            view = View.inflate(context, R.layout.store_phone_av,
                    null);
            holder = new StorePhoneHolder();
            holder.tv_name = (TextView) view.
                    findViewById(R.id.tv_store_phone);
            view.setTag(holder);
        } else {
            holder = (StorePhoneHolder) view.getTag();
        }
        TextPayload bean = mList.get(position);
        holder.tv_name.setText(bean.getObjtext()) ;
        return view;
    }
}
