/*
 * Handles the cancel-store reply: shows the server's message, and on status 0 reloads
 * GuanzhuFragment starting from page 1.
 */
package com.example.mtw.fragment;

import com.android.volley.Response;
import com.example.mtw.util.ResponseParser;
import com.example.mtw.util.ToastManager;

import org.json.JSONException;
import org.json.JSONObject;

class CancelStoreResponseListener implements Response.Listener<String> {
    final CancelStoreHandler handler;

    CancelStoreResponseListener(CancelStoreHandler cancelStoreHandler) {
        handler = cancelStoreHandler;
    }

    @Override
    public void onResponse(Object tag, String data) {

        try {
            JSONObject object = new JSONObject(data);

            // The toast comes before the status check, so the message also shows when the request
            // fails. A missing "mes" key throws JSONException, which skips the reload.
            ToastManager.showToast(object.getString("mes"));

            if(ResponseParser.parseSatus(data) == 0) {
                // Clearing data and resetting currentPage before downData makes the reload start
                // over from the first page instead of appending to the old list.
                handler.fragment.data.clear();
                handler.fragment.currentPage = 1;
                handler.fragment.downData();
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
