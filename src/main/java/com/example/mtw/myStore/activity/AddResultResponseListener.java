/*
 * Handles the reply to an add request from the brand action screen: success shows a toast and
 * closes the screen, while failure codes lead to logout, the shared busy handler, or a toast of
 * the server message.
 */
package com.example.mtw.myStore.activity;

import com.example.mtw.myStore.account.UserAccount;
import com.example.mtw.util.BusyErrorHandler;
import com.example.mtw.util.ResponseParser;

import org.json.JSONObject;

class AddResultResponseListener implements com.android.volley.Response.Listener<JSONObject> {
    AddResultResponseListener(final Activity_Brand_Action brandAction){
        this.brandAction = brandAction;
    }
    private final Activity_Brand_Action brandAction;

    @Override
    public void onResponse(Object tag, JSONObject response) {
        int status = ResponseParser.parseStoreSatus(response.toString());
        // Status is tested before any result code, so a zero status counts as success whatever
        // code the reply carries.
        if (status ==0){
            brandAction.toast("添加成功");
            brandAction.finish();
        }else if(ResponseParser.getResultCode(response).equals("01")){

            UserAccount.getInstance().onLogout();
        }else if (ResponseParser.getResultCode(response).equals("99")) {

            BusyErrorHandler.code99(response.optString("msg"));
        }else {
            String msg = response.optString("msg");
            brandAction.toast(msg);
        }
    }
}
