/*
 * Handles the balance reply. On status 0, it parses jinbiBalance, truncates it to an int and shows
 * it in viewById. It then enables the get-code control unless the balance is below the exchange
 * cost, in which case ll_hint appears and the control stays disabled. Code 01 logs out and 99 goes
 * to BusyErrorHandler.
 */
package com.example.mtw.myStore.activity;

import android.view.View;

import com.android.volley.Response;
import com.example.mtw.myStore.account.UserAccount;
import com.example.mtw.util.BusyErrorHandler;
import com.example.mtw.util.ResponseParser;

import org.json.JSONObject;

class JinbiBalanceResponseListener3 implements Response.Listener<JSONObject> {
    final Activitys_Duihuan_Pay_Activity activity;

    JinbiBalanceResponseListener3(Activitys_Duihuan_Pay_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object requestTag, JSONObject response) {
        if (ResponseParser.parseStoreSatus(response.toString()) == 0) {
            // Example: "12.9" parses to 12.9 and casts to 12. A missing field gives "", which
            // makes parseDouble throw NumberFormatException.
            int available_balance = (int) Double.parseDouble(response.optString("jinbiBalance"));
            activity.viewById.setText(available_balance + "");
            activity.tv_get_yanzhengma.setEnabled(true);
            // The control is enabled first and disabled again only here, so this comparison alone
            // decides its final state.
            if (available_balance < activity.resentity.getExchangeGoldCount()) {
                activity.ll_hint.setVisibility(View.VISIBLE);
                activity.tv_get_yanzhengma.setEnabled(false);
            }

        } else if (ResponseParser.getResultCode(response).equals("01"))
            UserAccount.getInstance().onLogout();
        else if (ResponseParser.getResultCode(response).equals("99"))
            BusyErrorHandler.code99(response.optString("msg"));
    }
}
