/*
 * On a zero status, parses the reply into a RecordListResponse kept on the brand action screen,
 * appends its list to brand_list and tells the list view's adapter to redraw. Any other status is
 * ignored.
 */
package com.example.mtw.myStore.activity;

import android.widget.BaseAdapter;

import com.example.mtw.myStore.bean.RecordListResponse;
import com.example.mtw.util.ResponseParser;
import com.google.gson.Gson;

import org.json.JSONObject;

class BrandListResponseListener2 implements com.android.volley.Response.Listener<JSONObject>{
    BrandListResponseListener2(final Activity_Brand_Action brandAction){
        this.brandAction = brandAction;
    }
    private final Activity_Brand_Action brandAction;

    @Override
    public void onResponse(Object tag, JSONObject response) {
        int status = ResponseParser.parseStoreSatus(response.toString());
        if(status == 0){
            brandAction.brandList_bean = new Gson().fromJson(response.toString(),RecordListResponse.class);
            // Entries are appended rather than replaced, so repeated replies add to brand_list;
            // the next line needs lv_brand's adapter to be a BaseAdapter.
            brandAction.brand_list.addAll(brandAction.brandList_bean.getList());

            ((BaseAdapter)brandAction.lv_brand.getAdapter()).notifyDataSetChanged();
        }
    }
}
