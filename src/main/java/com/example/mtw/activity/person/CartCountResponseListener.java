/*
 * Saves the cart item count from a JSON reply to preferences, using the login screen as context.
 * This happens only when the code is "00"; any other code keeps the stored count.
 */
package com.example.mtw.activity.person;

import com.android.volley.Response;
import com.example.mtw.util.AppPrefs;
import com.example.mtw.util.NumberUtil;

import org.json.JSONObject;

class CartCountResponseListener implements Response.Listener<JSONObject> {
    final LoginActivity loginActivity;

    CartCountResponseListener(LoginActivity loginActivity) {
        this.loginActivity = loginActivity;
    }

    @Override
    public void onResponse(Object requestTag, JSONObject response) {
        if (response.optString("code").equals("00")) {
            // The quantity is read as a string and turned into an int by NumberUtil.StringToInt.
            AppPrefs.saveCartCount(loginActivity, NumberUtil.StringToInt(response.optString("quantity")));
        }
    }
}
