/*
 * Volley success listener for the groupon payment request. On status 0 it opens
 * OrderZhiFu_Activity with the step price, order id and store member id, then closes the detail
 * screen. Other outcomes show the server message or pass code "99" to BusyErrorHandler.
 */
package com.example.mtw.myStore.activity;

import android.content.Intent;

import com.android.volley.Response;
import com.example.mtw.activity.person.OrderZhiFu_Activity;
import com.example.mtw.util.BusyErrorHandler;
import com.example.mtw.util.ResponseParser;
import com.example.mtw.util.ToastManager;

import org.json.JSONObject;

class GrouponPayResponse implements Response.Listener<JSONObject>{

    final TuanGouZhongChou_Detail_Activity activity;

    GrouponPayResponse(TuanGouZhongChou_Detail_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object tag, JSONObject response) {
        if (ResponseParser.parseStoreSatus(response.toString()) == 0) {
            //支付
            Intent intent3 = new Intent(activity, OrderZhiFu_Activity.class);
            // Relies on brandActivityGrouponLaunch_bean having been filled by
            // GrouponLaunchResponse, because both the amount and the member id come from it.
            intent3.putExtra("Cash", activity.brandActivityGrouponLaunch_bean.getStepPrice());
            intent3.putExtra("source", 1);
            intent3.putExtra("serialnumber", 5);
            intent3.putExtra("orderId", activity.orderId);
            intent3.putExtra("memberId",activity.brandActivityGrouponLaunch_bean.getActivity().getStoreMemberId());
            activity.startActivity(intent3);
            // Finishing after startActivity takes the detail screen off the back stack, so leaving
            // the payment screen does not return here.
            activity.finish();
        } else if (response.optString("code").equals("NotLoggedIn")) {
            ToastManager.showToast(response.optString("msg"));
        } else if (response.optString("code").equals("99")) {
            String message = response.optString("msg");
            BusyErrorHandler.code99(message);
        } else {
            ToastManager.showToast(response.optString("msg"));
        }
    }
}
