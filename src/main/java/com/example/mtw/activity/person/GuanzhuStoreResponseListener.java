/*
 * Appends a page of followed stores from a JSON reply to the activity's list. It then switches
 * between the empty view on a white background and the list on a grey background.
 */
package com.example.mtw.activity.person;

import android.view.View;

import com.android.volley.Response;
import com.example.mtw.R;
import com.example.mtw.bean.ResponseList;
import com.google.gson.Gson;

class GuanzhuStoreResponseListener implements Response.Listener<String> {
    final GuanzhuStore_Activity guanzhuStoreActivity;

    GuanzhuStoreResponseListener(GuanzhuStore_Activity guanzhuStoreActivity) {
        this.guanzhuStoreActivity = guanzhuStoreActivity;
    }

    @Override
    public void onResponse(Object requestTag, String response) {
        // isLoading is cleared before parsing, so even if Gson throws on this reply, the scroll
        // listener can still start another request.
        guanzhuStoreActivity.isLoading = false;
        Gson ngson = new Gson();
        ResponseList responseList = ngson.fromJson(response, ResponseList.class);
        // An empty page ends paging: isCanLoadMore becomes false, and the scroll listener then
        // toasts that this is the last page.
        if (responseList.getRes().isEmpty()) {
            guanzhuStoreActivity.isCanLoadMore = false;
        }
        guanzhuStoreActivity.data.addAll(responseList.getRes());
        guanzhuStoreActivity.adapter.notifyDataSetChanged();
        // This checks the whole accumulated list, not just this page. With 10 earlier rows and an
        // empty page, the list stays visible.
        if (guanzhuStoreActivity.data.size() <= 0) {
            guanzhuStoreActivity.rl_list_empty.setVisibility(View.VISIBLE);
            guanzhuStoreActivity.ll_guanzhu.setBackgroundResource(R.color.colorWhite);
        } else {
            guanzhuStoreActivity.rl_list_empty.setVisibility(View.GONE);
            guanzhuStoreActivity.ll_guanzhu.setBackgroundResource(R.color.f3f3f3);

        }
    }
}
