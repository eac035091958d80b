/*
 * Appends downloaded coupons to Fragment_Youhuiquan and shows its empty view when nothing has
 * arrived.
 */
package com.example.mtw.fragment;

import com.android.volley.Response;
import com.example.mtw.bean.CouponResponse;
import com.example.mtw.util.ResponseParser;
import com.google.gson.Gson;

class YouhuiquanDataListener implements Response.Listener<String> {
    final Fragment_Youhuiquan fragment;

    YouhuiquanDataListener(Fragment_Youhuiquan fragment_Youhuiquan) {
        fragment = fragment_Youhuiquan;
    }

    @Override
    public void onResponse(Object tag, String data) {

        // Replies whose status is not 0 leave the list and the adapter untouched.
        if(ResponseParser.parseSatus(data) == 0) {
            CouponResponse response = new Gson().fromJson(data, CouponResponse.class);
            if (response.getRes() != null) {
                fragment.data.addAll(response.getRes());
            }
            if(fragment.data.size() == 0) {
                // The empty view is set only while data is empty. The list view then shows
                // empty_view instead of rows.
                fragment.youhuiquan_lv.setEmptyView(fragment.empty_view);
            }
            fragment.adapter.notifyDataSetChanged();
        }

    }

}
