package com.example.mtw.activity.person;

import com.android.volley.q;
import com.android.volley.r;
import com.android.volley.toolbox.ab;

import java.util.HashMap;
import java.util.Map;

class RechargeRequest extends ab {
    final Recharge_Activity activity;

    RechargeRequest(Recharge_Activity activity, int method, String url, r listener, q errorListener) {
        super(method, url, listener, errorListener);
        this.activity = activity;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> map = new HashMap<String, String>();
        map.put("storeId", "100");
        map.put("payMoney", activity.et_rechageCount.getText().toString());
        map.put("payNum", activity.key);
        return map;
    }
}
