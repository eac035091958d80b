/*
 * Buy-button handler for ExchangeItemAdapter2 rows. It posts the product id to the stock endpoint
 * and hands the reply to StockBuyResponseListener, which calls the adapter's goumai only when the
 * stock is above zero.
 */
package com.example.mtw.adapter;

import android.view.View;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.example.mtw.MyApplication;
import com.example.mtw.bean.ExchangeProductItem;
import com.example.mtw.util.ServerUrls;
import com.example.mtw.util.VolleyErrorListener;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

class BuyStockCheckListener implements View.OnClickListener {
    final ExchangeItemAdapter2 adapter;
    final ExchangeProductItem resEntity;

    BuyStockCheckListener(ExchangeItemAdapter2 exchangeitemadapter,
                          ExchangeProductItem exchangeproductitem) {
        adapter = exchangeitemadapter;
        resEntity = exchangeproductitem;
    }

    @Override
    public void onClick(View view) {
        Map map = new HashMap();
        map.put("id", resEntity.getId() + "");

        JSONObject jsonobject = new JSONObject(map);
        // The reply listener keeps this instance so it can reach the adapter and the item later;
        // failures go to VolleyErrorListener.
        JsonObjectRequest jsonrequest = new JsonObjectRequest(Request.Method.POST, ServerUrls.GetKucun, jsonobject, new StockBuyResponseListener(this), new
                VolleyErrorListener(adapter.context));
        MyApplication.getmQueue().add(jsonrequest);
    }

}
