/*
 * Converts each item of a successful product list reply into a name/id map and appends it to the
 * activity's product_list, in the map shape that ProductItemClickListener reads back. No adapter
 * is refreshed here.
 */
package com.example.mtw.myStore.activity.gbaction.brandaction;

import com.android.volley.Response;
import com.example.mtw.util.ResponseParser;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class ProductListCallback implements Response.Listener<JSONObject> {
    final Activity_Brand_ActionGB activity;

    ProductListCallback(Activity_Brand_ActionGB activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object tag, JSONObject response) {
        // On a non-zero status, a toast shows the trimmed server message unless the raw code field
        // is "99".
        int resultCode = ResponseParser.parseStoreSatus(response.toString());
        if (resultCode == 0) {
            try {
                JSONArray data = response.getJSONArray("list");
                for (int i = 0; i < data.length(); i++) {

                    // Each item gets a new map holding only its name and id as strings taken from
                    // the ProductItem.
                    Map<String, String> map = new HashMap<String, String>();
                    ProductItem Proditem = new Gson().fromJson(data.get(i)
                            .toString(), ProductItem.class);
                    map.put("name", Proditem.getName());
                    map.put("id", Proditem.getId());
                    activity.product_list.add(map);
                }

            } catch (JSONException e) {
                // A failed element stops the loop, and the maps added before it stay in the list.
                e.printStackTrace();
            }
        } else if (!response.optString("code").equals("99"))
            activity.toast(response.optString("msg").trim());
    }
}
