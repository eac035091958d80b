/*
 * Opens the logistics tracking screen for one order when the secondary button of an
 * awaiting-receipt row is tapped, passing only the kuaidi map.
 */
package com.example.mtw.adapter;

import android.content.Intent;
import android.view.View;

import com.example.mtw.activity.WuliuDetail_Activity;
import com.example.mtw.bean.N_Order_Bean;

import java.util.HashMap;

class TrackingClickListener implements View.OnClickListener {
    final OrderListAdapter orderListAdapter;
    final N_Order_Bean.ListEntity entity;

    TrackingClickListener(OrderListAdapter orderListAdapter, N_Order_Bean.ListEntity entity) {
        this.orderListAdapter = orderListAdapter;
        this.entity = entity;
    }

    @Override
    public void onClick(View v) {
        // Key null flags logistics presence as 0 or 1; carrier name, delivery number and carrier
        // code are added only when logistics exist, so with flag 0 the map holds no other keys.
        HashMap<String, String> kuaidi = new HashMap<>();
        if (entity.getLogistics() == null) {
            kuaidi.put("null", "0");
        } else {
            kuaidi.put("null", "1");
            kuaidi.put("com", entity.getLogistics().getLogisticsName());
            kuaidi.put("logisticCode", entity.getLogistics().getDeliveryNum());
            kuaidi.put("shipperCode", entity.getLogistics().getLogisticsCode());
        }

        orderListAdapter.context.startActivity(new Intent(orderListAdapter.context, WuliuDetail_Activity.class).putExtra("kuaidi", kuaidi));
    }
}
