/*
 * Handles the server's reply to a group-buy launch lookup and opens the launch detail screen. The
 * constructor's values come from the order row and pass unchanged into the intent extras, next to
 * the parsed launch bean.
 */
package com.example.mtw.adapter;

import android.content.Intent;

import com.android.volley.Response;
import com.example.mtw.myStore.activity.TuanGouZhongChou_Detail_Activity;
import com.example.mtw.myStore.bean.BrandActivityGrouponLaunch_Bean;
import com.example.mtw.util.BusyErrorHandler;
import com.example.mtw.util.ResponseParser;
import com.example.mtw.util.ToastManager;
import com.google.gson.Gson;

import org.json.JSONObject;

class GrouponLaunchResponseListener implements Response.Listener<JSONObject> {

    final int state;
    final String orderNum;
    final GrouponOrderAdapter owner;
    final int JoinCount;
    final int launchId;

    GrouponLaunchResponseListener(GrouponOrderAdapter adapter, int JoinCount, int state, String orderNum, int launchId) {
        owner = adapter;
        this.JoinCount = JoinCount;
        this.state = state;
        this.orderNum = orderNum;
        this.launchId = launchId;
    }

    @Override
    public void onResponse(Object tag, JSONObject response) {
        // A status of 0 from parseStoreSatus means success, and only then is the body parsed with
        // Gson into BrandActivityGrouponLaunch_Bean.
        if (ResponseParser.parseStoreSatus(response.toString()) == 0) {
            BrandActivityGrouponLaunch_Bean downGroupon = new Gson().
                    fromJson(response.toString(), BrandActivityGrouponLaunch_Bean.class);
            Intent intent;
            // A launch with no product gets a toast instead of the detail screen.
            if (downGroupon.getActivity().getProduct() == null) {
                ToastManager.showToast("商品异常信息");
            } else {
                intent = new Intent(owner.context, TuanGouZhongChou_Detail_Activity.class);
                intent.putExtra("brandActivityGrouponLaunch_bean", downGroupon);
                intent.putExtra("JoinCount", JoinCount);
                intent.putExtra("state", state);
                // The order number goes out under the key orderId, and FromTuangouList is always 0
                // on this path.
                intent.putExtra("orderId", orderNum);
                intent.putExtra("launchId", launchId);
                intent.putExtra("FromTuangouList", 0);
                owner.context.startActivity(intent);
            }
        } else if (ResponseParser.getResultCode(response).equals("99")) {
            BusyErrorHandler.code99(response.optString("msg"));
        } else {
            ToastManager.showToast("系统繁忙请稍后再试");
        }
    }
}
