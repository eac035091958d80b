/*
 * Handles a tap on an exchange product's add-to-cart control. It first checks that a login token
 * exists, then asks the server for the product's stock and hands the reply to
 * StockResponseListener, which calls the adapter's addCart when stock is positive. The adapter and
 * product fields are package-visible so that listener can reach them.
 */
package com.example.mtw.adapter;

import android.content.Intent;
import android.view.View;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.example.mtw.MyApplication;
import com.example.mtw.activity.person.LoginActivity;
import com.example.mtw.bean.ExchangeProductItem;
import com.example.mtw.util.AppPrefs;
import com.example.mtw.util.ServerUrls;
import com.example.mtw.util.ToastManager;
import com.example.mtw.util.VolleyErrorListener;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

class AddCartClickListener implements View.OnClickListener {
    final ExchangeItemAdapter2 adapter;
    final ExchangeProductItem resEntity;

    AddCartClickListener(ExchangeItemAdapter2 exchangeItemAdapter2, ExchangeProductItem resEntity2) {
        this.adapter = exchangeItemAdapter2;
        this.resEntity = resEntity2;
    }

    @Override
    public void onClick(View v) {
        // An empty token counts as logged out. A toast is shown, LoginActivity is opened and no
        // request is sent.
        if ("".equals(AppPrefs.getToken(adapter.context))) {
            ToastManager.showToast("请先登录");
            adapter.context.startActivity(new Intent(adapter.context, LoginActivity.class));
            return;
        }
        Map<String, String> kucunParam = new HashMap<>();
        // The id is sent as a string in a JSON body, so id 42 becomes {"id":"42"}.
        kucunParam.put("id", resEntity.getId() + "");
        JSONObject kucunJSON = new JSONObject(kucunParam);

        JsonObjectRequest kucunRequest = new JsonObjectRequest(Request.Method.POST, ServerUrls.GetKucun, kucunJSON, new StockResponseListener(this), new VolleyErrorListener(adapter.context));
        // The request runs on the app-wide Volley queue, and network failures go to
        // VolleyErrorListener.
        MyApplication.getmQueue().add(kucunRequest);
    }
}
