/*
 * Reads the shipping fee from the reply and shows it on the product page when the fee view exists.
 */
package com.example.mtw.activity;

import com.example.mtw.util.BusyErrorHandler;
import com.example.mtw.util.ToastManager;

import org.json.JSONObject;

class ProductDetailDeliveryListener implements com.android.volley.Response.Listener<JSONObject> {
    final Product_Detail_verynew_Activity activity;

    ProductDetailDeliveryListener(Product_Detail_verynew_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object tag, JSONObject jsonObject) {
        String code = jsonObject.optString("code");
        if (code.equals("00")) {
            // 运费
            activity.yunfei = jsonObject.optDouble("deliveryMoney");
            // yunfei is stored even while tv_fei is null. Because a double is concatenated, the
            // text reads like "快递费:8.0元".
            if (activity.tv_fei != null) activity.tv_fei.setText("快递费:" + activity.yunfei + "元");
        } else if (code.equals("99")) {
            BusyErrorHandler.code99(jsonObject.optString("msg"));
        } else {
            ToastManager.showToast(jsonObject.optString("msg"));
        }
    }
}
