/*
 * Volley success listener for the groupon launch request. On status 0 it parses the whole JSON
 * into a BrandActivityGrouponLaunch_Bean and stores it on the activity, where GrouponPayResponse
 * reads it. Code "99" goes to BusyErrorHandler, and any other failure toasts the server msg.
 */
package com.example.mtw.myStore.activity;

import com.android.volley.Response;
import com.example.mtw.myStore.bean.BrandActivityGrouponLaunch_Bean;
import com.example.mtw.util.BusyErrorHandler;
import com.example.mtw.util.ResponseParser;
import com.example.mtw.util.ToastManager;
import com.google.gson.Gson;

import org.json.JSONObject;

class GrouponLaunchResponse implements Response.Listener<JSONObject>{

    final TuanGouZhongChou_Detail_Activity activity;

    GrouponLaunchResponse(TuanGouZhongChou_Detail_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object tag, JSONObject response) {
        if (ResponseParser.parseStoreSatus(response.toString()) == 0) {
            Gson gson = new Gson();
            // This replaces any earlier bean, and GrouponPayResponse dereferences this field, so
            // it must be set before a payment succeeds.
            activity.brandActivityGrouponLaunch_bean = gson.fromJson(response.toString(), BrandActivityGrouponLaunch_Bean.class);
        } else if (ResponseParser.getResultCode(response).equals("99")) {
            String message = response.optString("msg");
            BusyErrorHandler.code99(message);
        } else {
            ToastManager.showToast(response.optString("msg"));
        }
    }
}
