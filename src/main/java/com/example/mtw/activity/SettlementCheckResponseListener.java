/*
 * Checks, before payment, whether an order from the order detail screen can still be settled. When
 * ResponseParser.parseStoreSatus gives 0, it compares the server's freight flags with the order's
 * pay amount. A mismatch shows an expired-order dialog, and a match opens the settlement screen
 * with the order data. Other replies go to BusyErrorHandler or a toast.
 */
package com.example.mtw.activity;

import android.content.Intent;

import org.json.JSONException;
import org.json.JSONObject;

import com.example.mtw.customview.dialog.SingleButtonDialog;
import com.example.mtw.util.BusyErrorHandler;
import com.example.mtw.util.ResponseParser;
import com.example.mtw.util.ToastManager;

class SettlementCheckResponseListener implements com.android.volley.Response.Listener<JSONObject> {
    private final OrderDetail_Activity activity;

    SettlementCheckResponseListener(OrderDetail_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object tag, JSONObject response) {
        try {
            // getString and the getInt calls below throw JSONException on a missing key; the catch
            // only prints it, so the user sees nothing.
            String code = response.getString("code");
            int errorType;
            if (ResponseParser.parseStoreSatus(response.toString()) == 0) {

                int Del = response.getInt("isFreightEnough");
                int isPayDeliveryMoney = response.getInt("isPayDeliveryMoney");
                response.getString("freight");
                // The effective flag is 1 only when isPayDeliveryMoney and isFreightEnough are
                // both 1. When isPayDeliveryMoney is 1 it takes isFreightEnough's value; otherwise
                // it keeps its own value.
                if (isPayDeliveryMoney == 1)
                    isPayDeliveryMoney = Del;

                boolean flag1 = activity.payMoney == 0.0;
                boolean flag2 = (isPayDeliveryMoney == 1);
                // Settlement goes ahead when a zero payMoney comes with a flag of 1, or a nonzero
                // payMoney with a flag other than 1. E.g. payMoney 0.0 with flag 0 gives true !=
                // false, so the dialog is shown.
                if (flag1 != flag2) {
                    final SingleButtonDialog dialog = new SingleButtonDialog(activity);
                    dialog.setHint("订单已过期，无法使用");
                    dialog.setTitle("温馨提示");
                    dialog.setBtnText("确定");
                    dialog.setOnPositiveClickListener(new DialogCloseListener(this, dialog));
                    dialog.show();
                } else {

                    Intent intent = new Intent(activity, Xiaofei_Quanfan_Settlement_Order_Activity.class);
                    intent.putExtra("orderId", activity.OrderId);
                    intent.putExtra("Cash", 0.0);
                    intent.putExtra("jinbi", activity.orderDetail_bean.getGold());
                    intent.putExtra("ordernumber", activity.orderDetail_bean.getNum());
                    intent.putExtra("type", 3);
                    intent.putExtra("freight", activity.orderDetail_bean.getDeliveryMoney());
                    intent.putExtra("storeId", activity.storeId);
                    // FreightType and isPayDeliveryMoney both carry the effective flag computed
                    // above.
                    intent.putExtra("FreightType", isPayDeliveryMoney);
                    intent.putExtra("products", "");
                    intent.putExtra("isPayDeliveryMoney", isPayDeliveryMoney);
                    intent.putExtra("isNewOrder", 1);
                    intent.putExtra("isXiaofeiReturn", 1);
                    intent.putExtra("memberId", activity.memberId + "");
                    intent.putExtra("areaCode", activity.areaCode);
                    activity.startActivity(intent);
                }
            } else {
                errorType = code.equals("99") ? 0 : (code.equals("NotLoggedIn") ? 1 : -1);
                switch (errorType) {
                    case 0:
                        BusyErrorHandler.code99(ResponseParser.parseMsg(response.toString()));
                        break;
                    case 1:
                        ToastManager.showToast(ResponseParser.parseMsg(response.toString()));
                        break;
                    default:
                        ToastManager.showToast(ResponseParser.parseMsg(response.toString()));
                        break;
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
