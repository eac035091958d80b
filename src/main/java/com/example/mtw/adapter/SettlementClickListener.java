/*
 * Handles taps on a row's main button by reading its current label, which bindViewData sets from
 * the order state. 立即支付 starts payment according to order type, and 确认收货 opens a confirm dialog
 * wired to ReceiveConfirmListener and ReceiveCancelListener. 删除订单 forwards a delete to the
 * adapter's OrderClickListener, 订单跟踪 opens logistics tracking, and any other label does nothing.
 */
package com.example.mtw.adapter;

import android.content.Intent;
import android.view.View;

import com.example.mtw.R;
import com.example.mtw.activity.Settlement_Order_Activity;
import com.example.mtw.activity.WuliuDetail_Activity;
import com.example.mtw.bean.N_Order_Bean;
import com.example.mtw.customview.dialog.CustomLayoutDialog;

import java.util.HashMap;

class SettlementClickListener implements View.OnClickListener {
    final OrderListAdapter orderListAdapter;
    final Object holder;
    final N_Order_Bean.ListEntity entity;

    SettlementClickListener(OrderListAdapter orderListAdapter, Object holder, N_Order_Bean.ListEntity entity) {
        this.orderListAdapter = orderListAdapter;
        this.holder = holder;
        this.entity = entity;
    }

    @Override
    public void onClick(View v) {
        if (((OrderListAdapter.OrderActionHolder) holder).btn_toSettlement.getText().equals("立即支付")) {
            // Order id and pay money become strings, and the money string is parsed back to a
            // double for the Cash extra.
            String orderId = entity.getId() + "";
            String payMoney = entity.getPayMoney() + "";
            // Types 1 and 8 go straight to Settlement_Order_Activity with the same extras, and
            // type 8 adds businessType 12; type 4 runs the freight check first; any other type
            // does nothing.
            if (entity.getType() == 1) {
                String goodsInfoGold = ((OrderListAdapter.OrderActionHolder) holder).btn_toSettlement.getText().toString();
                Intent intent = new Intent(orderListAdapter.context, Settlement_Order_Activity.class);
                intent.putExtra("orderId", orderId);
                intent.putExtra("Cash", Double.parseDouble(payMoney));
                intent.putExtra("jinbi", entity.getPayGold());
                intent.putExtra("ordernumber", entity.getNum());
                intent.putExtra("type", 3);
                intent.putExtra("freight", entity.getDeliveryMoney());
                intent.putExtra("isNewOrder", 0);
                orderListAdapter.context.startActivity(intent);
            } else if (entity.getType() == 4) {
                // For type 4 the settlement screen opens only later, from
                // FreightCheckResponseListener, and only if the server reply allows it.
                orderListAdapter.IsStoreYufei(entity);// 是否可以合同返利
            } else if (entity.getType() == 8) {
                String goodsInfoGold = ((OrderListAdapter.OrderActionHolder) holder).btn_toSettlement.getText().toString();
                Intent intent = new Intent(orderListAdapter.context, Settlement_Order_Activity.class);
                intent.putExtra("orderId", orderId);
                intent.putExtra("Cash", Double.parseDouble(payMoney));
                intent.putExtra("jinbi", entity.getPayGold());
                intent.putExtra("ordernumber", entity.getNum());
                intent.putExtra("type", 3);
                intent.putExtra("freight", entity.getDeliveryMoney());
                intent.putExtra("isNewOrder", 0);
                intent.putExtra("businessType", 12);
                orderListAdapter.context.startActivity(intent);
            }

        } else if (((OrderListAdapter.OrderActionHolder) holder).btn_toSettlement.getText().equals("确认收货")) {
            // Both dialog actions are wired before show, so they work as soon as the dialog
            // appears.
            final CustomLayoutDialog dialog = new CustomLayoutDialog(orderListAdapter.context, R.layout.shouhuo_sure_dialog, 0.7f);
            //确认收货
            dialog.findViewById(R.id.tv_shouhuo_sure).setOnClickListener(new ReceiveConfirmListener(this, dialog));

            //取消收货
            dialog.findViewById(R.id.tv_shouhuo_cancel).setOnClickListener(new ReceiveCancelListener(this, dialog));

            dialog.show();

        } else if (((OrderListAdapter.OrderActionHolder) holder).btn_toSettlement.getText().equals("删除订单")) {
            // With no registered OrderClickListener, the delete tap is dropped.
            if (orderListAdapter.clickListener != null) {
                orderListAdapter.clickListener.deleteOrderListener(entity.getId());
            }
        } else if (((OrderListAdapter.OrderActionHolder) holder).btn_toSettlement.getText().equals("订单跟踪")) {
            // Same kuaidi layout as the detail listeners: null is 0 without logistics, otherwise 1
            // with com, logisticCode and shipperCode.
            HashMap<String, String> kuaidi = new HashMap<>();
            if (entity.getLogistics() == null) {
                kuaidi.put("null", "0");
            } else {
                kuaidi.put("null", "1");
                kuaidi.put("com", entity.getLogistics().getLogisticsName());
                kuaidi.put("logisticCode", entity.getLogistics().getDeliveryNum());
                kuaidi.put("shipperCode", entity.getLogistics().getLogisticsCode());
            }

            // Unlike the detail screen, the tracking screen receives only the kuaidi map.
            Intent intent = new Intent(orderListAdapter.context, WuliuDetail_Activity.class)
                    .putExtra("kuaidi", kuaidi);
            orderListAdapter.context.startActivity(intent);
        }
    }
}
