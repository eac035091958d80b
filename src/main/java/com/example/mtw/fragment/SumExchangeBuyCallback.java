/*
 * Handles the buy and item taps of SumExchange_Activity's exchange list. A buy tap posts the
 * item's id as JSON to ServerUrls.GetKucun on the shared Volley queue. A "00" reply is judged by
 * its stock count, "99" goes to BusyErrorHandler.code99 and other codes toast msg. Transport
 * failures go to VolleyErrorListener. An item tap opens Product_Detail_verynew_Activity with the
 * id as product_id.
 */
package com.example.mtw.fragment;

import android.content.Intent;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;
import com.example.mtw.MyApplication;
import com.example.mtw.activity.Product_Detail_verynew_Activity;
import com.example.mtw.adapter.OnSumExchangeItemClickListener;
import com.example.mtw.bean.ExchangeProductItem;
import com.example.mtw.util.BusyErrorHandler;
import com.example.mtw.util.ServerUrls;
import com.example.mtw.util.ToastManager;
import com.example.mtw.util.VolleyErrorListener;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

class SumExchangeBuyCallback implements OnSumExchangeItemClickListener {
    SumExchange_Activity activity;

    SumExchangeBuyCallback(SumExchange_Activity Activity) {
        activity = Activity;
    }

    @Override
    public void onBuyBtnClick(final ExchangeProductItem item) {//是否还有库存
        Map map = new HashMap<String, String>();
        // The id is sent as a string, so an id of 42 becomes {"id":"42"}.
        map.put("id", item.getId() + "");
        org.json.JSONObject params = new org.json.JSONObject(map);
        JsonObjectRequest jsonRequest = new JsonObjectRequest(Request.Method.POST, ServerUrls.GetKucun, params,
                new Response.Listener<org.json.JSONObject>() {
                    @Override
                    public void onResponse(Object taskId, org.json.JSONObject response) {
                        try {
                            org.json.JSONObject jsonObject = response;
                            // getString throws when code or msg is absent, so such a reply skips
                            // every branch and ends in the catch with no message.
                            String code = jsonObject.getString("code");
                            String msg = jsonObject.getString("msg");
                            if (code.equals("00")) {
                                int stock = response.getInt("stock");
                                // Worked cases: stock 0 or below shows only the shortage toast;
                                // stock 1 to 10, say 7, warns that little is left and still calls
                                // goumai; 11 and above buys with no toast.
                                if (stock <= 0) {
                                    activity.Toast("库存不足，请稍后兑换");
                                } else if (stock > 0 && stock <= 10) {
                                    activity.Toast("库存紧张，请尽快兑换");
                                    activity.goumai(item);
                                } else {
                                    activity.goumai(item);
                                }
                            } else if (code.equals("99")) {
                                BusyErrorHandler.code99(msg);
                            } else {
                                ToastManager.showToast(response.optString("msg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, new VolleyErrorListener(activity)

        );
        MyApplication.getmQueue().add(jsonRequest);
    }

    @Override
    public void onItemClick(String id) {
        Intent intent = new Intent(activity, Product_Detail_verynew_Activity.class); // 商品详情
        intent.putExtra("product_id", id);
        // 跳转
        activity.startActivity(intent);
    }
}
