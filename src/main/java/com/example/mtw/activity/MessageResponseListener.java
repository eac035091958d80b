/*
 * Applies a page of messages to MessageActivity. Page 1 replaces listData and later pages append
 * to it. A zero hasNexPage stops further loading through isCanLoadMore.
 */
package com.example.mtw.activity;

import com.example.mtw.bean.PagedListResponse;
import com.example.mtw.util.ResponseParser;
import com.google.gson.Gson;

import org.json.JSONObject;

class MessageResponseListener implements com.android.volley.Response.Listener<JSONObject> {
    private final MessageActivity activity;

    MessageResponseListener(MessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object volleyRequest, JSONObject response) {
        // Reset before the status check, so MessageScrollListener can request again even after a
        // failed reply.
        activity.isLoading = false;
        if (ResponseParser.parseStoreSatus(response.toString()) == 0) {
            Gson gson = new Gson();
            PagedListResponse bean = gson.fromJson(response.toString(), PagedListResponse.class);
            if (bean.getHasNexPage() == 0) {
                activity.isCanLoadMore = false;
            }
            // pageIndex 1 is what MessageDeleteResponseListener resets to, so the reload after a
            // deletion replaces the list.
            if (activity.pageIndex == 1) {
                activity.listData.clear();
            }
            activity.listData.addAll(bean.getList());
            activity.adapter.notifyDataSetChanged();
        }
    }
}
