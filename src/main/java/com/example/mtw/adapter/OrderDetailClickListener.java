/*
 * Opens the order detail screen when a row's summary area is tapped, putting the order's id,
 * amount, type, delivery area, seller and product list into the intent.
 */
package com.example.mtw.adapter;

import android.content.Intent;
import android.view.View;

import com.example.mtw.activity.OrderDetail_Activity;
import com.example.mtw.bean.N_Order_Bean;

import java.io.Serializable;
import java.util.HashMap;

class OrderDetailClickListener implements View.OnClickListener {

    final OrderListAdapter orderListAdapter;
    final N_Order_Bean.ListEntity entity;

    OrderDetailClickListener(OrderListAdapter orderListAdapter, N_Order_Bean.ListEntity entity) {
        this.orderListAdapter = orderListAdapter;
        this.entity = entity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(orderListAdapter.context, OrderDetail_Activity.class);
        intent.putExtra("orderId", entity.getId());
        // kuaidi holds logistics under fixed keys: entry null is 0 when the order has no
        // logistics, or 1 together with com, logisticCode and shipperCode.
        HashMap<String, String> kuaidi = new HashMap<>();
        if (entity.getLogistics() == null) {
            kuaidi.put("null", "0");
        } else {
            kuaidi.put("null", "1");
            kuaidi.put("com", entity.getLogistics().getLogisticsName());
            kuaidi.put("logisticCode", entity.getLogistics().getDeliveryNum());
            kuaidi.put("shipperCode", entity.getLogistics().getLogisticsCode());
        }

        // storeId is filled with the order id as text, alongside the numeric orderId extra above.
        intent.putExtra("storeId", "" + entity.getId());
        intent.putExtra("payMoney", entity.getRealPayMoney());

        intent.putExtra("OrderType", entity.getType());
        intent.putExtra("kuaidi", kuaidi);
        intent.putExtra("areaCode", entity.getDelivery().getAreaCode());
        intent.putExtra("memberId", entity.getSellerMemberId());
        // The cast needs the detail list object to be Serializable; otherwise it throws
        // ClassCastException at click time.
        intent.putExtra("productInfo", (Serializable) entity.getOrderDetailList());

        orderListAdapter.context.startActivity(intent);
    }
}
