/*
 * Opens the same order detail screen with the same extras as OrderDetailClickListener when any
 * product line in a row's inner list is tapped. The clicked position is ignored, and the whole
 * order is sent.
 */
package com.example.mtw.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.example.mtw.activity.OrderDetail_Activity;
import com.example.mtw.bean.N_Order_Bean;

import java.io.Serializable;
import java.util.HashMap;

class OrderItemClickListener implements AdapterView.OnItemClickListener {
    final OrderListAdapter orderListAdapter;
    final N_Order_Bean.ListEntity entity;

    OrderItemClickListener(OrderListAdapter orderListAdapter, N_Order_Bean.ListEntity entity) {
        this.orderListAdapter = orderListAdapter;
        this.entity = entity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(orderListAdapter.context, OrderDetail_Activity.class);
        intent.putExtra("orderId", entity.getId());
        // Logistics presence is flagged under key null as 0 or 1, and com, logisticCode and
        // shipperCode are added only when logistics exist.
        HashMap<String, String> kuaidi = new HashMap<>();
        if (entity.getLogistics() == null) {
            kuaidi.put("null", "0");
        } else {
            kuaidi.put("null", "1");
            kuaidi.put("com", entity.getLogistics().getLogisticsName());
            kuaidi.put("logisticCode", entity.getLogistics().getDeliveryNum());
            kuaidi.put("shipperCode", entity.getLogistics().getLogisticsCode());
        }

        // storeId repeats the order id as a string.
        intent.putExtra("storeId", "" + entity.getId());
        intent.putExtra("payMoney", entity.getRealPayMoney());

        intent.putExtra("OrderType", entity.getType());
        intent.putExtra("kuaidi", kuaidi);
        // The order must carry a delivery record, because getDelivery is dereferenced directly.
        intent.putExtra("areaCode", entity.getDelivery().getAreaCode());
        intent.putExtra("memberId", entity.getSellerMemberId());
        intent.putExtra("productInfo", (Serializable) entity.getOrderDetailList());

        orderListAdapter.context.startActivity(intent);
    }
}
