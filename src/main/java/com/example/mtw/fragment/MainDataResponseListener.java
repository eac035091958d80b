/*
 * On code "00", parses the home-ad response into the fragment's mainBean. The screen is rebuilt
 * from it only while isFirst is set, and both paths end loading and stop the pull-to-refresh
 * spinner.
 */
package com.example.mtw.fragment;

import com.example.mtw.bean.HomeAdResponse;
import com.google.gson.Gson;

import org.json.JSONObject;

class MainDataResponseListener implements com.android.volley.Response.Listener<JSONObject> {
    final Main_Fragment fragment;

    MainDataResponseListener(Main_Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Object timeTamp, JSONObject response) {

        if (response.optString("code").equals("00")) {
            fragment.mainBean = new Gson().fromJson(response.toString(), HomeAdResponse.class);
            // Later responses replace mainBean but leave the views unchanged.
            if (fragment.isFirst) {
                fragment.refreshData();
            }
            fragment.isLoading = false;
            fragment.swipe_refresh.setRefreshing(false);
        } else {
            fragment.isLoading = false;
            fragment.swipe_refresh.setRefreshing(false);
        }

    }
}
