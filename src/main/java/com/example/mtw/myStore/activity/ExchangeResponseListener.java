/*
 * Handles the reply to a coin-to-cash exchange and always requests a fresh balance first. On
 * success it shows a two-button dialog: one button opens a new exchange, the other goes to
 * withdrawal. Code 01 logs the user out, 99 goes to BusyErrorHandler, and any other code toasts
 * the server message.
 */
package com.example.mtw.myStore.activity;

import com.example.mtw.customview.dialog.DoubleButtonDialog;
import com.example.mtw.myStore.account.UserAccount;
import com.example.mtw.util.BusyErrorHandler;
import com.example.mtw.util.ResponseParser;

import org.json.JSONObject;

class ExchangeResponseListener implements com.android.volley.Response.Listener<JSONObject> {
    /**
     * Package-visible so the dialog listeners created here can reach the activity.
     */
    final Activity_Jinbiyewu activity;

    ExchangeResponseListener(Activity_Jinbiyewu activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object tag, JSONObject jsonObject) {
        activity.getShopJinBiBalance();
        if (ResponseParser.parseStoreSatus(jsonObject.toString()) == 0) {
             /*兑换成功*/
            final DoubleButtonDialog ddb = new DoubleButtonDialog(activity.context);
            // The remaining balance is computed locally as JinbiYuE minus duihuan_shuliang; for
            // example 500 minus 120 shows 380 coins and 38 yuan.
            ddb.setHint("恭喜你兑换现金成功，目前金币余额为" + (activity.JinbiYuE - Integer.parseInt(activity.duihuan_shuliang)) + "可继续兑换" + ((activity.JinbiYuE - Integer.parseInt(activity.duihuan_shuliang))/10) + "元，点击提现可直接进行余额提款哦");
            ddb.setPostext("继续兑换");
            ddb.setNegtext("立刻提现");
            ddb.setTitle("本次兑换成功");
            ddb.setOnPositiveClickListener(new ShowExchangeDialogListener(this, ddb));
            ddb.setOnNegativeClickListener(new WithdrawNavigateListener(this, ddb));
            ddb.show();
        } else if (ResponseParser.getResultCode(jsonObject).equals("01")) {
            UserAccount.getInstance().onLogout();
        } else if (ResponseParser.getResultCode(jsonObject).equals("99")) {
            BusyErrorHandler.code99(jsonObject.optString("msg"));
        } else {
            activity.Toast(ResponseParser.parseStoreMsg(jsonObject));
        }
    }
}
