/*
 * Handles the server reply to a store-follow request from BesideStoreAdapter.guanzhuStore and
 * turns its status into a toast. On success it also vibrates for 50 ms, using a Vibrator cached on
 * the adapter. Malformed JSON is caught and printed, and no toast is shown.
 */
package com.example.mtw.adapter;

import android.os.Vibrator;

import com.android.volley.Response;
import com.example.mtw.util.ResponseParser;
import com.example.mtw.util.ToastManager;

import org.json.JSONException;
import org.json.JSONObject;

class GuanzhuResponseListener implements Response.Listener<String> {
    final BesideStoreAdapter adapter;

    @Override
    public void onResponse(Object obj, String resources) {
        try {
            // The success test uses ResponseParser.parseSatus. This raw status is checked only
            // when that test fails: 1 gets a fixed toast and anything else gets the parsed
            // message.
            int status = (new JSONObject(resources)).optInt("status");
            if (ResponseParser.parseSatus(resources) == 0) {
                try {
                    ToastManager.showToast((new JSONObject(resources)).optString("mes"));
                    // The vibrator is fetched once from the adapter's context and stored on the
                    // adapter for later replies.
                    if (adapter.vibrator == null)
                        adapter.vibrator = (Vibrator) adapter.context.getSystemService("vibrator");
                    adapter.vibrator.vibrate(50L);
                } catch (JSONException jsonexception) {
                    jsonexception.printStackTrace();
                }
            } else if (status == 1)
                ToastManager.showToast("\u60A8\u5DF2\u7ECF\u5173\u6CE8\u4E86\u8BE5\u5E97\u94FA");
            else
                ToastManager.showToast(ResponseParser.parseMes(resources));
        } catch (JSONException jsonexception) {
            jsonexception.printStackTrace();
        }
    }

    GuanzhuResponseListener(BesideStoreAdapter adapter) {
        this.adapter = adapter;
    }
}
