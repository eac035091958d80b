/*
 * Fills the finance screen from a money reply. On result code "00" it shows the total, frozen,
 * goods-sale and reward amounts as "￥" text through NumberUtil.DoubleToString2. It keeps
 * activeMoney in activity.yue without displaying it here. Code "01" logs out, "99" goes to
 * BusyErrorHandler, and other codes toast msg, with the waiting dialog closed first in every case.
 */
package com.example.mtw.myStore.activity;

import com.android.volley.Response;
import com.example.mtw.customview.dialog.WaitingDialog;
import com.example.mtw.myStore.account.UserAccount;
import com.example.mtw.util.BusyErrorHandler;
import com.example.mtw.util.NumberUtil;
import com.example.mtw.util.ResponseParser;
import com.example.mtw.util.ToastManager;

import org.json.JSONObject;

class StoreMoneyResponseListener implements Response.Listener<JSONObject> {
    private final Activity_StoreMain_Caiwu activity;
    private final WaitingDialog waitingDialog;

    StoreMoneyResponseListener(Activity_StoreMain_Caiwu activity, WaitingDialog waitingDialog) {
        this.activity = activity;
        this.waitingDialog = waitingDialog;
    }

    @Override
    public void onResponse(Object requestTag, JSONObject response) {
        waitingDialog.dismiss();
        if (ResponseParser.getResultCode(response).equals("00")) {
            Double zongdou,dongjiedou;
            // optDouble returns the 0.00 fallback when the key is missing, and it also converts a
            // numeric string such as "12.5" to 12.5.
            zongdou = response.optDouble("totalMoney", 0.00);
            // activeMoney goes to yue, a separate field from the YuE that
            // CaiwuBalanceResponseListener sets from "balance".
            activity.yue = response.optDouble("activeMoney", 0.00);
            activity.tv_zongjine.setText("￥" + NumberUtil.DoubleToString2(zongdou));
            dongjiedou = response.optDouble("frozenMoney", 0.00);
            activity.tv_dongjiejine.setText("￥" + NumberUtil.DoubleToString2(dongjiedou));
            // Goods and reward amounts also fall back to 0.00 when the key is absent.
            activity.tv_shangpinxiaoshou.setText("￥" + NumberUtil.DoubleToString2(response.optDouble("goodsMoney", 0.00)));
            activity.tv_Jianglijine.setText("￥" + NumberUtil.DoubleToString2(response.optDouble("rewardMoney", 0.00)));
        } else if (ResponseParser.getResultCode(response).equals("01")) {
            UserAccount.getInstance().onLogout();
        } else if (ResponseParser.getResultCode(response).equals("99")) {
            BusyErrorHandler.code99(response.optString("msg"));
        } else {
            ToastManager.showToast(response.optString("msg"));
        }
    }
}
