/*
 * When a popup item is clicked, copies that item's text into the given TextView and dismisses
 * activity.mPopup. The list should be the one backing the popup so that positions match.
 */
package com.example.mtw.myStore.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import java.util.List;

class PopupItemClickListener3 implements android.widget.AdapterView.OnItemClickListener {

    final StoreYaoToToAddActivity activity;

    final List arrayList;

    final TextView tv_arrow;

    PopupItemClickListener3(StoreYaoToToAddActivity storeyaototoaddactivity, TextView textview,
                            List list) {
        activity = storeyaototoaddactivity;
        tv_arrow = textview;
        arrayList = list;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterview, View view, int i, long l) {
        // Requires CharSequence elements because of this cast.
        tv_arrow.setText((CharSequence) arrayList.get(i));
        activity.mPopup.dismiss();
    }
}
