/*
 * Handles the reply to an add-to-favorites request from the product detail screen. It closes the
 * waiting dialog, and on success or when the product is already collected it sets the second child
 * of ll_shoucang to the collected label.
 */
package com.example.mtw.activity;

import android.widget.TextView;

import org.json.JSONObject;

import com.example.mtw.customview.dialog.WaitingDialog;
import com.example.mtw.util.ToastManager;

class FavoriteResponseListener implements com.android.volley.Response.Listener<JSONObject> {
    private final WaitingDialog waitingDialog;
    private final Product_Detail_Activity activity;

    FavoriteResponseListener(Product_Detail_Activity activity, WaitingDialog waitingDialog) {
        this.activity = activity;
        this.waitingDialog = waitingDialog;
    }

    @Override
    public void onResponse(Object tag, JSONObject response) {
        waitingDialog.dismiss();
        String code = response.optString("code");

        if (code.equals("00")) {
            ToastManager.showToast("收藏成功");
            ((TextView) activity.ll_shoucang.getChildAt(1)).setText("已收藏");
        } else if ("ProductHaveCollection".equals(code)) {
            ToastManager.showToast("已经收藏了该商品了");
            ((TextView) activity.ll_shoucang.getChildAt(1)).setText("已收藏");
        } else if ("99".equals(code)) {

        } else if (code.equals("NotLoggedIn")) {

        }
    }
}
