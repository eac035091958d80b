/*
 * Fills the feedback screen's type picker from the server's type list, keeping ids and display
 * names in two parallel lists.
 */
package com.example.mtw.activity.person;

import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class FankuiTypeListListener implements Response.Listener<JSONObject> {

    final Fankui_Activity activity;

    FankuiTypeListListener(Fankui_Activity activity) {

        this.activity = activity;
    }

    @Override
    public void onResponse(Object request, JSONObject jsonObject) {
        // A JSONException stops the loop, but the entries added before it stay. Any element
        // missing "id" or "name" triggers one.
        try {
            JSONArray jsonArray = jsonObject.getJSONArray("list");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject fankuiTypeObject = jsonArray.getJSONObject(i);
                // Each id and its name are added in the same pass, so typeIds.get(i) always
                // matches types.get(i). The adapter depends on that pairing.
                activity.typeIds.add(fankuiTypeObject.getInt("id"));
                activity.types.add(fankuiTypeObject.getString("name"));
                activity.adapter.notifyDataSetChanged();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
