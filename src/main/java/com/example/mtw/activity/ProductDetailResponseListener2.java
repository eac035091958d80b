/*
 * Fills the product detail page from a successful reply. It parses the reply into the detail bean,
 * inflates the detail view once, records the stock, binds the view and refreshes the UI.
 */
package com.example.mtw.activity;

import android.view.LayoutInflater;

import com.example.mtw.R;
import com.example.mtw.bean.ExchangeProductDetail;
import com.example.mtw.util.BusyErrorHandler;
import com.example.mtw.util.ToastManager;
import com.google.gson.Gson;

import org.json.JSONObject;

class ProductDetailResponseListener2 implements com.android.volley.Response.Listener<JSONObject> {
    final Product_Detail_verynew_Activity activity;

    ProductDetailResponseListener2(Product_Detail_verynew_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object tag, JSONObject jsonObject) {

        String code = jsonObject.optString("code");


        if (code.equals("00")) {
            // The children are cleared before the new bean is stored. The detail view is inflated
            // and added only while activity.view is still null.
            activity.fl_add.removeAllViews();
            activity.product_detail_bean = new Gson().fromJson(jsonObject.toString(), ExchangeProductDetail.class);

            if (activity.view == null) {
                activity.view = LayoutInflater.from(activity).inflate(R.layout.product_detail_verynew_one_view, null);
                activity.fl_add.addView(activity.view);
            }
            // kucun takes the stock from the newly parsed bean before initView runs.
            activity.kucun = activity.product_detail_bean.getStock();
            // 显示详情
            activity.initView(activity.view);
            // Image paths are appended to the activity's list, which is not cleared here.
            activity.list.addAll(activity.product_detail_bean.getImagePathList());
            // refreshUi runs only after the bean, stock and images are in place.
            activity.refreshUi();
        } else if ("99".equals(code)) {
            BusyErrorHandler.code99(jsonObject.optString("msg"));
        } else {
            ToastManager.showToast(jsonObject.optString("msg"));
        }
    }
}
