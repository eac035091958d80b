/*
 * Handles the reply to unfollowing a store. It first toasts the server's "mes" text. Only when the
 * status is 0 does it empty the followed-stores list and fetch page 1 again.
 */
package com.example.mtw.activity.person;

import com.android.volley.Response;
import com.example.mtw.util.ResponseParser;
import com.example.mtw.util.ToastManager;

import org.json.JSONException;
import org.json.JSONObject;

class CancelStoreResponseListener implements Response.Listener<String> {
    final CancelStoreAction cancelStoreAction;

    CancelStoreResponseListener(CancelStoreAction cancelStoreAction) {
        this.cancelStoreAction = cancelStoreAction;
    }

    @Override
    public void onResponse(Object requestTag, String response) {
        try {
            JSONObject object = new JSONObject(response);
            ToastManager.showToast(object.getString("mes"));
            // The status is parsed again from the raw string. Any other status shows the message
            // and leaves the list as it is.
            if (ResponseParser.parseSatus(response)==0) {
                // Cleared before reloading from page 1 because the list response listener appends
                // rather than replaces.
                cancelStoreAction.guanzhuStoreActivity.data.clear();
                cancelStoreAction.guanzhuStoreActivity.currentPage = 1;
                cancelStoreAction.guanzhuStoreActivity.downData();
            }
        } catch (JSONException e) {
            // A reply that is not JSON, or has no "mes", ends up here: the trace is printed and
            // nothing on screen changes.
            e.printStackTrace();
        }
    }
}
