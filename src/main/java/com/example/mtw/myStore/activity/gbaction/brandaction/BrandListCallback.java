/*
 * Appends each item of a successful brand list reply to the activity's brand_list and refreshes
 * lv_brand's adapter; a non-zero status shows the server message instead.
 */
package com.example.mtw.myStore.activity.gbaction.brandaction;

import android.widget.BaseAdapter;

import com.android.volley.Response;
import com.example.mtw.util.ResponseParser;
import com.google.gson.Gson;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class BrandListCallback implements Response.Listener<JSONObject> {
    final Activity_Brand_ActionGB activity;

    BrandListCallback(Activity_Brand_ActionGB activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object tag, JSONObject response) {
        int resultCode = ResponseParser.parseStoreSatus(response.toString());
        if (resultCode == 0) {
            try {
                // Items are appended rather than replaced, so a second reply adds to the existing
                // list; a missing "list" key throws and is caught below, and the adapter is not
                // notified.
                JSONArray data = response.getJSONArray("list");
                for (int i = 0; i < data.length(); i++) {

                    Brand item = new Gson().fromJson(data.get(i).toString(),
                            Brand.class);
                    activity.brand_list.add(item);

                }
                ((BaseAdapter) activity.lv_brand.getAdapter())
                        .notifyDataSetChanged();
            } catch (JSONException e) {
                // If an element fails partway through the loop, the items added before it stay in
                // the list, but no refresh happens.
                e.printStackTrace();
            }
        } else {
            activity.toast(response.optString("msg").trim());
        }
    }
}
