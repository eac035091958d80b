/*
 * Handles clicks in Activity_Register_Succeed_Duihuan's exchange product list. An item click opens
 * Product_Detail_verynew_Activity for that product_id. A buy click posts the item's id to
 * ServerUrls.GetKucun through the shared Volley queue. The reply goes to
 * StockCheckResponseListener, which receives both this listener and the item; errors go to
 * VolleyErrorListener.
 */
package com.example.mtw.activity;

import com.android.volley.Request;
import android.content.Intent;

import com.example.mtw.MyApplication;
import com.example.mtw.adapter.SumExchangeItemClickListener;
import com.example.mtw.bean.ExchangeProductItem;
import com.example.mtw.util.ServerUrls;
import com.example.mtw.util.VolleyErrorListener;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

class DuihuanItemListener implements SumExchangeItemClickListener {
    final Activity_Register_Succeed_Duihuan activity;

    DuihuanItemListener(Activity_Register_Succeed_Duihuan activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(String product_id) {
        activity.startActivity(new Intent(activity, Product_Detail_verynew_Activity.class)
                .putExtra("product_id", product_id));
    }

    @Override
    public void onBuyBtnClick(ExchangeProductItem item) {
        Map map = new HashMap<>();
        // The id is turned into its string form before it goes into the JSON body.
        map.put("id", item.getId() + "");
        JSONObject jsonObject = new JSONObject(map);
        com.android.volley.toolbox.JsonObjectRequest request =
                new com.android.volley.toolbox.JsonObjectRequest(Request.Method.POST, ServerUrls.GetKucun, jsonObject,
                        new StockCheckResponseListener(this, item), new VolleyErrorListener(activity));
        MyApplication.getmQueue().add(request);
    }
}
