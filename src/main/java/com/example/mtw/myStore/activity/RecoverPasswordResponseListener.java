/*
 * Parses the raw string reply to a password reset. Only when "status" is 0 does it build the
 * success dialog, wire its tv_to_login button to the activity's own click handler and register
 * RecoverDialogDismissListener.
 */
package com.example.mtw.myStore.activity;

import com.android.volley.Response;
import com.example.mtw.R;
import com.example.mtw.customview.dialog.CustomLayoutDialog;

import org.json.JSONException;
import org.json.JSONObject;

/** 重置密码响应处理 */
class RecoverPasswordResponseListener implements Response.Listener<String> {

    final Activity_RecoverPassword activity;

    RecoverPasswordResponseListener(Activity_RecoverPassword act){
        activity = act;
    }

    @Override
    public void onResponse(Object tag, String response) {
        try {
            JSONObject jsonResponse = new JSONObject(response);
            if (jsonResponse.getInt("status") == 0) {
                activity.customDialog = new CustomLayoutDialog(activity, R.layout.store_mimaxiugaichenggong_dialog);
                activity.customDialog.findViewById(R.id.tv_to_login).setOnClickListener(activity);
                activity.customDialog.setOnDismissListener(new RecoverDialogDismissListener(this));
                activity.customDialog.show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
