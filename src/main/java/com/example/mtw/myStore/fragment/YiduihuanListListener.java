package com.example.mtw.myStore.fragment;

import com.example.mtw.myStore.bean.GoldActivityListResponse;
import com.google.gson.Gson;

import org.json.JSONObject;

/**
 * Every reply is parsed as a page of GoldActivityListResponse without a status check, and its rows,
 * when the reply carries a list, are appended to data.
 */
class YiduihuanListListener implements com.android.volley.Response.Listener<JSONObject> {
    private final Activitys_Duihuan_Yiduihuan_Fragment fragment;

    YiduihuanListListener(Activitys_Duihuan_Yiduihuan_Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Object requestTag, JSONObject response) {
        fragment.bean = new Gson().fromJson(response.toString(), GoldActivityListResponse.class);
        if (fragment.bean.getList() != null) {
            fragment.data.addAll(fragment.bean.getList());
        }
        fragment.adapter.notifyDataSetChanged();
    }


}
