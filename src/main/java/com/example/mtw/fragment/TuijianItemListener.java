/*
 * Handles taps in the recommended list. An item tap opens its product detail page. The buy button
 * first posts the item id to the stock-check URL, and KucunResponseListener buys only when stock
 * remains.
 */
package com.example.mtw.fragment;

import com.android.volley.Request;
import android.content.Intent;

import com.example.mtw.MyApplication;
import com.example.mtw.activity.Product_Detail_verynew_Activity;
import com.example.mtw.adapter.OnRecommendClickListener;
import com.example.mtw.bean.ExchangeProductItem;
import com.example.mtw.util.ServerUrls;
import com.example.mtw.util.VolleyErrorListener;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

class TuijianItemListener implements OnRecommendClickListener {
    final Main_Fragment fragment;

    TuijianItemListener(Main_Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void OnItemClick(String product_id) {
        fragment.startActivity(new Intent(
                fragment.getActivity(),
                Product_Detail_verynew_Activity.class
        ).putExtra("product_id", product_id));
    }

    @Override
    public void OnQiangGouBtnClick(final ExchangeProductItem ep_item) {

        //转发请求到服务器检测，库存是否充足
        Map<String, String> map = new HashMap<>();
        // The id is sent as a string inside a JSON body, for example {"id":"42"}.
        map.put("id", ep_item.getId() + "");
        JSONObject jo = new JSONObject(map);
        com.android.volley.toolbox.JsonObjectRequest request = new com.android.volley.toolbox.JsonObjectRequest(
                Request.Method.POST,
                ServerUrls.GetKucun,
                jo,
                new KucunResponseListener(this, ep_item),
                new VolleyErrorListener(
                        fragment.getActivity()
                )
        );
        // The request runs on the app-wide queue; network failures go to VolleyErrorListener
        // instead of the stock handler.
        MyApplication.getmQueue().add(request);
    }
}
