/*
 * List adapter that shows each string of the given list in the tv_store_phone view of a
 * store_phone_av row. A recycled row view is reused when one is passed in, and the position
 * doubles as the item id.
 */
package com.example.mtw.myStore.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.mtw.R;

import java.util.List;

class PhoneListAdapter2 extends BaseAdapter {

    final StoreYaoToToAddActivity activity;

    /**
     * Items must be CharSequence, because getView casts each element and any other type throws
     * ClassCastException.
     */
    final List arrayList;

    PhoneListAdapter2(StoreYaoToToAddActivity storeyaototoaddactivity, List arraylist2) {
        activity = storeyaototoaddactivity;
        arrayList = arraylist2;
    }

    @Override
    public int getCount() {
        return arrayList.size();
    }

    @Override
    public Object getItem(int i) {
        return arrayList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return (long) i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewgroup) {
        View view1;
        if (view == null) {
            // Inflated with a null parent, so the layout params on the row's root element are not
            // applied.
            view1 = LayoutInflater.from(activity).inflate(R.layout.store_phone_av, null);
        } else {
            view1 = view;
        }

        ((TextView) view1.findViewById(R.id.tv_store_phone))
                .setText((CharSequence) arrayList.get(i));
        return view1;
    }
}
