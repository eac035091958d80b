/*
 * Row click handler for PrizeListAdapter that posts a prize-detail request for its record. The
 * body carries the stored token, a tokenType of "1", and the record's id and activityType. The
 * reply goes to a PrizeResponseListener built with this listener, failures go to a
 * VolleyErrorListener, and the request runs on the application's shared Volley queue.
 */
package com.example.mtw.adapter;

import com.android.volley.Request;
import android.view.View;

import com.example.mtw.MyApplication;
import com.example.mtw.bean.ActivityPrizeRecord;
import com.example.mtw.util.AppPrefs;
import com.example.mtw.util.ServerUrls;
import com.example.mtw.util.VolleyErrorListener;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

class PrizeItemClickListener implements View.OnClickListener {
    final PrizeListAdapter adapter;
    final ActivityPrizeRecord val$listEntity;

    PrizeItemClickListener(PrizeListAdapter adapter, ActivityPrizeRecord listEntity) {
        this.adapter = adapter;
        this.val$listEntity = listEntity;
    }

    @Override
    public void onClick(View v) {
        Map<Object, Object> params = new HashMap<>();
        params.put("token", AppPrefs.getToken(adapter.context));
        params.put("tokenType", "1");
        // A new listener is made on every bind, so a click uses the record bound to the row most
        // recently.
        params.put("id", val$listEntity.getId());
        params.put("activityType", val$listEntity.getActivityType());
        JSONObject jsonObject = new JSONObject(params);
        com.android.volley.toolbox.JsonObjectRequest jsonRequest = new com.android.volley.toolbox.JsonObjectRequest(Request.Method.POST, ServerUrls.GetPrizeDetail, jsonObject, new PrizeResponseListener(this), new VolleyErrorListener(adapter.context));
        MyApplication.getmQueue().add(jsonRequest);
    }
}
