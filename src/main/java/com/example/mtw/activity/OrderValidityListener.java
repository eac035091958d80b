/*
 * Checks that the order's delivery-payment state still matches the one the settlement was built
 * for. If it matches, the settlement data is loaded; if not, an "order expired" dialog is shown
 * whose button closes the activity.
 */
package com.example.mtw.activity;

import com.android.volley.Response;
import com.example.mtw.customview.dialog.SingleButtonDialog;
import com.example.mtw.util.ResponseParser;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Listener for order validity check, proceeds to settlement if valid.
 */
class OrderValidityListener implements Response.Listener<JSONObject> {
    final Settlement_Order_Activity activity;
    final String type;

    OrderValidityListener(Settlement_Order_Activity activity, String type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public void onResponse(Object request, JSONObject response) {
        try {
            // getInt throws on a missing key, which skips every later step. Fields assigned before
            // the throw keep their new values.
            activity.isPayDeliveryMoneyStatus = response
                    .getInt("isPayDeliveryMoney");
            activity.isPayDeliveryMoney = activity.isPayDeliveryMoneyStatus;
            activity.isPayEnough = response.getInt("isFreightEnough");
            // The effective flag is the delivery status itself, except when it is 1 it takes
            // isFreightEnough. Example: status 1 with enough 0 gives 0.
            if (activity.isPayDeliveryMoneyStatus == 1)
                activity.isPayDeliveryMoney = activity.isPayEnough;
            if (ResponseParser.parseStoreSatus(
                    response.toString()) == 0) {
                // FreightType is the value the activity expects; any mismatch means the order
                // changed since it was created.
                if (activity.isPayDeliveryMoney == activity.FreightType) {
                    if (response.getInt("isPayDeliveryMoney") == 1
                            && response.getInt("isFreightEnough") == 1) {
                        // When delivery is paid and the freight is covered, nothing remains to
                        // pay.
                        activity.unpaidMoney = "0";
                    }
                    activity.downData(activity.orderId, type);
                } else {
                    SingleButtonDialog sbd = new SingleButtonDialog(activity);
                    sbd.setHint("订单已失效，请重新创建");
                    sbd.setTitle("温馨提示");
                    sbd.setBtnText("确定").setOnPositiveClickListener(
                            new ExpiredOrderDismissListener(this));
                    sbd.show();
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
