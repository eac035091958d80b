/*
 * Loads the summary graph for Activity_LieBianHongBao_K_Activity. On status 0 the reply is parsed
 * with Gson, its points are appended to kList, and setK_XianPricture redraws the chart.
 * NotLoggedIn logs out and other codes show a toast.
 */
package com.example.mtw.myStore.activity;

import com.android.volley.Response;
import com.example.mtw.myStore.account.UserAccount;
import com.example.mtw.myStore.bean.SummaryResponse;
import com.example.mtw.util.ResponseParser;
import com.example.mtw.util.ToastManager;
import com.google.gson.Gson;

import org.json.JSONObject;

/** 获取K线图查询处理 */
class SummaryGraphResponseListener implements Response.Listener<JSONObject> {

    final Activity_LieBianHongBao_K_Activity activity;

    SummaryGraphResponseListener(Activity_LieBianHongBao_K_Activity act){
        activity = act;
    }

    @Override
    public void onResponse(Object tag, JSONObject response) {
        if (ResponseParser.parseStoreSatus(response.toString()) == 0) {
            Gson gson = new Gson();
            SummaryResponse k_bean = gson.fromJson(response.toString(), SummaryResponse.class);
            // Points are appended, not replaced, so kList must be cleared before a new request or
            // the old points stay in the chart.
            activity.kList.addAll(k_bean.getSummaryGraph());
            activity.setK_XianPricture();
        } else if (response.optString("code").equals("NotLoggedIn")) {
            UserAccount.getInstance().onLogout();
        } else if (response.optString("code").equals("StoreNotAvailable")) {
            ToastManager.showToast("门店不可用");
        } else {
            ToastManager.showToast("数据异常");
        }
    }
}
