/*
 * Handles the reply to a prize redemption. Success reloads the history from page 1, dismisses the
 * dialog that holds the code and shows a toast. On failure the dialog stays open. Code "01" logs
 * the user out, known codes show fixed toasts, and any other code shows the server's "msg".
 */
package com.example.mtw.myStore.activity;

import com.example.mtw.customview.dialog.CustomLayoutDialog;
import com.example.mtw.myStore.account.UserAccount;
import com.example.mtw.util.ResponseParser;

import org.json.JSONObject;

class PrizeResponseListener implements com.android.volley.Response.Listener<JSONObject> {

    final K_Activity activity;

    final CustomLayoutDialog customDialog;

    PrizeResponseListener(K_Activity k_Activity, CustomLayoutDialog customlayoutdialog) {
        activity = k_Activity;
        customDialog = customlayoutdialog;
    }

    @Override
    public void onResponse(Object object, JSONObject jsonobject) {
        if (ResponseParser.parseStoreSatus(jsonobject.toString()) == 0) {
            activity.pageIndex = 1;
            activity.getAwardHistory();
            customDialog.dismiss();
            activity.Toast("领奖成功");
            return;
        }
        String s;
        if (jsonobject.optString("code").equals("01")) {
            UserAccount.getInstance().onLogout();
            return;
        } else if ((s = jsonobject.optString("code")).equals("PrizeCodeError")) {
            activity.Toast("领奖码错误");
            return;
        } else if (s.equals("DrawMemberNotPrize")) {
            activity.Toast("抽奖人未中奖");
            return;
        } else if (s.equals("DrawMemberNotConfirmPrize")) {
            activity.Toast("抽奖人未确定奖品");
            return;
        } else if (s.equals("DrawMemberAward")) {
            activity.Toast("抽奖人已领奖");
            return;
        } else {
            // Codes not matched above fall back to the server's own message, which is empty if
            // "msg" is absent.
            activity.Toast(jsonobject.optString("msg"));
            return;
        }
    }

}
