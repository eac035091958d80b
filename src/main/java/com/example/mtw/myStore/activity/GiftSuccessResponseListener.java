/*
 * On a successful gift status it shows a two-button result dialog that sums up the gift and the
 * remaining balance. RechargeNowClickListener and ViewDetailClickListener are wired to its
 * buttons, and the confirmation dialog is then closed and cleared. Code 01 leads to logout, 99
 * goes to BusyErrorHandler, and any other code shows a message toast.
 */
package com.example.mtw.myStore.activity;

import com.example.mtw.customview.dialog.DoubleButtonDialog;
import com.example.mtw.myStore.account.UserAccount;
import com.example.mtw.util.BusyErrorHandler;
import com.example.mtw.util.ResponseParser;

import org.json.JSONObject;

class GiftSuccessResponseListener implements com.android.volley.Response.Listener<JSONObject> {
    final Activity_Jinbiyewu activity;

    GiftSuccessResponseListener(Activity_Jinbiyewu activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object tag, JSONObject response) {
        if (ResponseParser.parseStoreSatus(response.toString()) == 0) {
            DoubleButtonDialog dd = new DoubleButtonDialog(this.activity.context);
            // The remaining balance is JinbiYuE minus the parsed amount; with JinbiYuE 500 and
            // zengsongShuliang "120" it reads 380. Integer.parseInt throws NumberFormatException
            // if the amount is not a plain integer.
            dd.setHint("赠送" + this.activity.name + "店铺金币" + this.activity.zengsongShuliang + "，目前本店剩余金币" + (this.activity.JinbiYuE - Integer.parseInt(this.activity.zengsongShuliang)) + "，请到金币详情查看赠送记录");
            dd.setPostext("现在去充值");
            dd.setNegtext("查看金币详情");
            dd.setTitle("本次赠送成功");
            dd.setOnPositiveClickListener(new RechargeNowClickListener(this));
            dd.setOnNegativeClickListener(new ViewDetailClickListener(this));
            dd.show();
            this.activity.querenZengSongDialog.dismiss();
            this.activity.querenZengSongDialog = null;
        } else if (ResponseParser.getResultCode(response).equals("01")) {
            UserAccount.getInstance().onLogout();
        } else if (ResponseParser.getResultCode(response).equals("99")) {
            BusyErrorHandler.code99(response.optString("msg"));
        } else {
            this.activity.Toast(ResponseParser.parseStoreMsg(response));
        }
    }
}
