/*
 * On a status-0 string reply, maps it with Gson to NearbyStoreResponse, hands it to
 * Weixing_Fragment.initOverlay and clears isfirst; other statuses change nothing.
 */
package com.example.mtw.fragment;

import com.android.volley.Response;
import com.example.mtw.bean.NearbyStoreResponse;
import com.example.mtw.util.ResponseParser;
import com.google.gson.Gson;

class WeixingListResponseListener implements Response.Listener<String> {
    Weixing_Fragment fragment;

    WeixingListResponseListener(Weixing_Fragment Fragment) {
        fragment = Fragment;
    }

    @Override
    public void onResponse(Object taskId, String response) {
        if (ResponseParser.parseSatus(response) == 0) {
            // isfirst is cleared only by a successful reply, so a failed one leaves it set.
            fragment.isfirst = false;
            Gson gson = new Gson();
            NearbyStoreResponse Response = gson.fromJson(response, NearbyStoreResponse.class);
            fragment.initOverlay(Response);
        }
    }
}
