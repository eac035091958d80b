/*
 * Shows the server's favorite status for the product on the detail screen's favorite label, after
 * closing the waiting dialog. Error codes go to BusyErrorHandler, to a forced logout with the
 * login screen, or to a toast.
 */
package com.example.mtw.activity;

import android.content.Intent;
import android.widget.TextView;

import com.example.mtw.activity.person.LoginActivity;
import com.example.mtw.customview.dialog.WaitingDialog;
import com.example.mtw.util.AppPrefs;
import com.example.mtw.util.BusyErrorHandler;
import com.example.mtw.util.ToastManager;

import org.json.JSONObject;

class CollectionResponseListener implements com.android.volley.Response.Listener<JSONObject> {
    private final Product_Detail_Activity activity;
    private final WaitingDialog waitingDialog;

    CollectionResponseListener(Product_Detail_Activity activity, WaitingDialog waitingDialog) {
        this.activity = activity;
        this.waitingDialog = waitingDialog;
    }

    @Override
    public void onResponse(Object tag, JSONObject response) {
        waitingDialog.dismiss();
        String code = response.optString("code");
        // optInt gives 0 when isCollection is absent, so a success reply without it shows the
        // not-collected label.
        int isCollection = response.optInt("isCollection");
        if (code.equals("00")) {
            if (isCollection == 1) {
                ((TextView) activity.ll_shoucang.getChildAt(1)).setText("已收藏");
                // Once the product is collected the label stops taking clicks; the other branch
                // does not turn clicks back on.
                activity.ll_shoucang.getChildAt(1).setClickable(false);
            } else
                ((TextView) activity.ll_shoucang.getChildAt(1)).setText("收藏");
        } else if ("99".equals(code))
            BusyErrorHandler.code99(response.optString("msg"));
        else if (code.equals("NotLoggedIn")) {
            AppPrefs.loginOut();
            ToastManager.showToast("登录已失效，请重新登录");
            activity.startActivity(new Intent(activity, LoginActivity.class));
        } else
            ToastManager.showToast(response.optString("msg"));
    }
}
