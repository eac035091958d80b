/*
 * Parses each reply into fragment.bean as a Huodong_AllList_Bean and appends its rows to
 * fragment.data, with no status check.
 */
package com.example.mtw.myStore.fragment;

import com.example.mtw.myStore.bean.Huodong_AllList_Bean;
import com.google.gson.Gson;

import org.json.JSONObject;

class DuihuanListListener implements com.android.volley.Response.Listener<JSONObject> {
    private final Activitys_Duihuan_Fragment fragment;

    DuihuanListListener(Activitys_Duihuan_Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Object requestTag, JSONObject response) {
        fragment.bean = new Gson().fromJson(response.toString(), Huodong_AllList_Bean.class);
        // Rows are only appended and never cleared, so each reply adds to what earlier replies
        // left.
        fragment.data.addAll(fragment.bean.getList());
        fragment.adapter.notifyDataSetChanged();
    }


}
