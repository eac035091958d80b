/*
 * Click handler for an exchange item's add-to-cart button. With no stored token it asks the user
 * to log in and opens the login screen. Otherwise it posts the product id to the stock endpoint.
 * StockCheckResponseListener then uses the returned stock to decide whether the item is passed to
 * the adapter's addToCart.
 */
package com.example.mtw.adapter;

import android.content.Intent;
import android.view.View;

import com.example.mtw.MyApplication;
import com.example.mtw.activity.person.LoginActivity;
import com.example.mtw.bean.ExchangeProductItem;
import com.example.mtw.util.AppPrefs;
import com.example.mtw.util.ServerUrls;
import com.example.mtw.util.ToastManager;
import com.example.mtw.util.VolleyErrorListener;
import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

class AddToCartClickListener2 implements View.OnClickListener {
    final ExchangeItemAdapter adapter;
    final ExchangeProductItem resEntity;

    AddToCartClickListener2(ExchangeItemAdapter exchangeitemadapter, ExchangeProductItem exchangeproductitem) {

        adapter = exchangeitemadapter;
        resEntity = exchangeproductitem;
    }

    @Override
    public void onClick(View view) {
        String token = AppPrefs.getToken(adapter.context);
        // An empty token string counts as logged out, and no stock request is sent in that case.
        if ("".equals(token)) {
            ToastManager.showToast("请先登录");
            Intent intent2 = new Intent(adapter.context, LoginActivity.class);
            adapter.context.startActivity(intent2);
        } else {
            Map map = new HashMap();
            // The id is sent as a string, so an id of 42 goes out as "42".
            map.put("id", resEntity.getId() + "");
/**
 * 库存判断 如果库存＜=0  "库存不足，请稍后兑换",
 */
            JSONObject jsonObject = new JSONObject(map);
            // The reply listener is given this instance so that it can reach both the adapter and
            // the clicked item when the reply arrives; network errors go to VolleyErrorListener
            // with the adapter's context.
            JsonObjectRequest jsonRequest = new JsonObjectRequest(Request.Method.POST, ServerUrls.GetKucun, jsonObject,new StockCheckResponseListener(this), new VolleyErrorListener(adapter.context));
            MyApplication.getmQueue().add(jsonRequest);
        }

    }

}
