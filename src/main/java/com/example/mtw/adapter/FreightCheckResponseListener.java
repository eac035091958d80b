/*
 * Handles the reply to the freight check that OrderListAdapter.IsStoreYufei sends for a type-4
 * order. On success it stores the server's delivery flags in the adapter. It then shows an
 * expired-order dialog or opens settlement through startXiaofeiSettlement, which reads the isStart
 * value set here. Failures are shown as toasts or passed to BusyErrorHandler.
 */
package com.example.mtw.adapter;

import com.example.mtw.bean.N_Order_Bean;

import org.json.JSONException;
import org.json.JSONObject;

import com.example.mtw.customview.dialog.SingleButtonDialog;
import com.example.mtw.util.BusyErrorHandler;
import com.example.mtw.util.ResponseParser;
import com.example.mtw.util.ToastManager;
import com.android.volley.Response;

class FreightCheckResponseListener implements Response.Listener<JSONObject> {
    final OrderListAdapter orderListAdapter;
    final N_Order_Bean.ListEntity entity;

    FreightCheckResponseListener(OrderListAdapter orderListAdapter, N_Order_Bean.ListEntity entity) {
        this.orderListAdapter = orderListAdapter;
        this.entity = entity;
    }

    @Override
    public void onResponse(Object cancellationSignal, JSONObject response) {
        try {
            String code = response.getString("code");
            int status = ResponseParser.parseStoreSatus(response.toString());
            if (status == 0) {

                int Free = response.getInt("isFreightEnough");
                // These values are stored on the adapter rather than locally because
                // startXiaofeiSettlement sends isStart as an extra; one value is shared by every
                // row, so the latest reply overwrites it.
                orderListAdapter.isPayDeliveryMoney = response.getInt("isPayDeliveryMoney");
                String money = response.getString("freight");

                // isStart takes isPayDeliveryMoney, but when that flag is 1 it takes
                // isFreightEnough instead; for example, isPayDeliveryMoney 1 with isFreightEnough
                // 0 gives isStart 0.
                orderListAdapter.isStart = orderListAdapter.isPayDeliveryMoney;
                if (orderListAdapter.isPayDeliveryMoney == 1) {
                    orderListAdapter.isStart = Free;
                }

                boolean isExpired = entity.getRealPayMoney() == 0;
                boolean isReturn = orderListAdapter.isStart == 1;
                // The dialog appears when exactly one of the two holds: real pay money 0 with
                // isStart 0 shows it, while 0 with isStart 1 goes on to settlement.
                if (isExpired != isReturn) {
                    // 订单已过期，无法使用
                    final SingleButtonDialog dialog = new SingleButtonDialog(orderListAdapter.context);
                    dialog.setHint("订单已过期，无法使用");
                    dialog.setTitle("温馨提示");
                    dialog.setBtnText("确定");
                    dialog.setOnPositiveClickListener(new ExpiredDialogListener(this, dialog));
                    dialog.show();
                } else {
                    orderListAdapter.startXiaofeiSettlement(orderListAdapter.isStart, entity);
                }

            } else {
                switch (code) {
                    case "NotLoggedIn":
                        ToastManager.showToast(ResponseParser.parseMsg(response.toString()));
                        break;
                    case "99":
                        BusyErrorHandler.code99(ResponseParser.parseMsg(response.toString()));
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
