/*
 * Builds the order detail screen from the server reply. On code 00 it inflates the detail layout
 * once, binds its views, parses the JSON into OrderDetail with Gson, appends the order's items and
 * refreshes the UI. Code 01 opens a relogin dialog that cannot be cancelled, 99 toasts msg, and
 * any other code toasts a busy message.
 */
package com.example.mtw.activity;

import android.view.LayoutInflater;

import com.example.mtw.R;
import com.example.mtw.bean.OrderDetail;
import com.example.mtw.customview.dialog.SingleButtonDialog;
import com.example.mtw.util.ToastManager;
import com.google.gson.Gson;

import org.json.JSONObject;

class OrderDetailResponseListener implements com.android.volley.Response.Listener<JSONObject> {
    final OrderDetail_Activity activity;

    OrderDetailResponseListener(OrderDetail_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object tag, JSONObject response) {
        if (response.optString("code").equals("00")) {
            // The layout is inflated and added to fl_view only on the first success; later replies
            // reuse it, so the container never holds two copies.
            if (activity.view == null) {
                activity.view = LayoutInflater.from(activity).inflate(R.layout.activity_orderdetailok, null);
                activity.fl_view.addView(activity.view);
            }
            activity.initView(activity.view);
            activity.orderDetail_bean = new Gson().fromJson(response.toString(), OrderDetail.class);
            activity.list.addAll(activity.orderDetail_bean.getList());
            activity.refreshUi(activity.orderDetail_bean);
        } else if (response.optString("code").equals("01")) {
            SingleButtonDialog dialog = new SingleButtonDialog(activity);
            dialog.setHint("登录失效，请重新登录");
            // Back press cannot close this dialog, so the user must press the confirm button,
            // which logs out and returns to MainActivity.
            dialog.setCancelable(false);
            dialog.setOnPositiveClickListener(new LoginExpiredConfirmListener(this));
            dialog.show();
        } else if (response.optString("code").equals("99"))
            ToastManager.showToast(response.optString("msg"));
        else
            ToastManager.showToast("服务器繁忙，请稍后登录");
    }
}
