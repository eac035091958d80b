/*
 * Click handler for the cancel-order confirm button: it needs a reason chosen earlier through
 * ReasonCheckedListener, then cancels with action type 2.
 */
package com.example.mtw.activity;

import android.text.TextUtils;
import android.view.View;

import com.example.mtw.util.ToastManager;

class CancelOrderClickListener implements View.OnClickListener {
    private final OrderDetail_Activity activity;
    private final int id;

    CancelOrderClickListener(OrderDetail_Activity activity, int id) {
        this.activity = activity;
        this.id = id;
    }

    @Override
    public void onClick(View v) {
        // A null or empty reason only shows a prompt and sends no request.
        if (TextUtils.isEmpty(activity.reason))
            ToastManager.showToast("请选择取消订单原因");
        else
            activity.cancelOrder(activity.reason, id, 2);
    }
}
