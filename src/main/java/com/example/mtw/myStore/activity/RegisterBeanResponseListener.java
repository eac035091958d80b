/*
 * Parses the profile reply with Gson into the static Activity_StoreZiliao.register_bean. On code
 * "00" it copies token and tokenType from the request map into the bean, then fills the screen:
 * state 1 calls setDefaultInfo and any other state calls setInfo on the given view. Any other code
 * toasts the bean's msg and finishes the activity.
 */
package com.example.mtw.myStore.activity;

import android.view.View;

import com.android.volley.Response;
import com.example.mtw.customview.dialog.WaitingDialog;
import com.example.mtw.myStore.bean.Register_Bean;
import com.google.gson.Gson;

import java.util.Map;

import org.json.JSONObject;

class RegisterBeanResponseListener implements Response.Listener<JSONObject> {
    private final Activity_StoreZiliao activity;
    private final WaitingDialog waitingDialog;
    private final Map map;
    private final int state;
    private final View view;

    RegisterBeanResponseListener(Activity_StoreZiliao activity,
                                 WaitingDialog waitingDialog, Map map, int state, View view) {
        this.activity = activity;
        this.waitingDialog = waitingDialog;
        this.map = map;
        this.state = state;
        this.view = view;
    }

    @Override
    public void onResponse(Object requestTag,JSONObject response) {
        waitingDialog.dismiss();
        // The static bean is replaced even when the code is not "00", so later readers see the
        // failed reply's fields.
        Activity_StoreZiliao.register_bean =
                new Gson()
                        .fromJson(response.toString(), Register_Bean.class);
        if (Activity_StoreZiliao.register_bean.getCode().equals("00")) {
            // map.get returns Object, so the casts require token to have been stored as a String
            // and tokenType as an Integer; otherwise they throw ClassCastException.
            Activity_StoreZiliao.register_bean.setToken((String) map
                    .get("token"));
            Activity_StoreZiliao.register_bean.setTokenType((Integer) map
                    .get("tokenType"));
            if (state == 1) {
                activity.setDefaultInfo();
            } else {
                activity.setInfo(view);
            }
        } else {
            activity.Toast(Activity_StoreZiliao.register_bean.getMsg());
            activity.finish();
        }

    }
}
