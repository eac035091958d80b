package com.example.mtw.myStore.activity;

import java.util.HashMap;
import java.util.Map;

import com.android.volley.q;
import com.android.volley.r;
import com.android.volley.toolbox.ab;

class ExchangeRequest extends ab {
    final Activitys_Duihuan_Pay_Activity activity;

    ExchangeRequest(Activitys_Duihuan_Pay_Activity activity, int i, String url, r responseListener, q errorListener) {
        super(i, url, responseListener, errorListener);
        this.activity = activity;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("storeId", "100");
        params.put("payMoney", activity.tv_zhifujine.getText().toString());
        params.put("payNum", activity.key);

        return params;
    }
}
