/*
 * Acts on the server's reply to a password-confirmed payment. The type given at construction
 * decides whether a balance shortfall can fall back to a third-party payment.
 */
package com.example.mtw.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Button;

import com.android.volley.Response;
import com.example.mtw.R;
import com.example.mtw.util.BusyErrorHandler;
import com.example.mtw.util.ToastManager;

import org.json.JSONObject;

/**
 * Payment result listener for settlement order activity
 */
class PaymentResultListener implements Response.Listener<JSONObject> {
    final Settlement_Order_Activity activity;
    final String type;

    PaymentResultListener(Settlement_Order_Activity activity, String type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public void onResponse(Object request, JSONObject response) {
        String code = response.optString("code");
        if (code.equals("00")) {
            // Code "00" moves to the result screen and closes settlement.
            activity.startActivity(new Intent(activity, Settlement_Result_Activity.class));
            activity.finish();
        } else if (code.equals("03")) {
            // Code "03" offers resetting the password or retrying.
            AlertDialog dialog = new AlertDialog.Builder(activity).create();
            dialog.setMessage("支付密码错误");
            dialog.setButton(DialogInterface.BUTTON_POSITIVE, "忘记支付密码",
                    new ForgetPswClickListener(this));
            dialog.setButton(DialogInterface.BUTTON_NEGATIVE, "重试",
                    new RetryPswClickListener(this));
            dialog.show();

            // getButton returns buttons only after show(), so recolouring must come after it.
            Button b1 = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
            Button b2 = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
            b2.setTextColor(activity.getResources().getColor(R.color.colorPrimary));
            b1.setTextColor(activity.getResources().getColor(R.color.colorPrimary));
        } else if (code.equals("06")) {
            // For mixed types "ab" and "ac", code "06" falls back to whichever third-party button
            // is checked, with WeChat tried first. If neither is checked, nothing happens.
            if ("ab".equals(type) || "ac".equals(type)) {
                if (activity.rb_weixinPay.isChecked()) {
                    activity.weChatSettlement();
                } else if (activity.rb_aliPay.isChecked()) {
                    activity.alipaySettlement();
                }
            } else {
                ToastManager.showToast(response.optString("msg"));
            }
        } else if (code.equals("99")) {
            // Code "99" goes to the shared busy handler, and every other code shows the server's
            // msg.
            BusyErrorHandler.code99(response.optString("msg"));
        } else {
            ToastManager.showToast(response.optString("msg"));
        }
    }
}
