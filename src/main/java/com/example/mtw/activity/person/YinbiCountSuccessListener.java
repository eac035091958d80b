/*
 * Parses a balance reply for YinbiActivity. On status 0, the first object of the "res" array
 * supplies count and kehuan_jinbi; both are stored on the activity and shown, and an RMB value is
 * shown in parentheses. Any other status shows a server-error toast, and malformed JSON is only
 * logged.
 */
package com.example.mtw.activity.person;

import com.example.mtw.util.ToastManager;
import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class YinbiCountSuccessListener implements Response.Listener<String> {
    final YinbiActivity activity;

    YinbiCountSuccessListener(YinbiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object tag, String responseObj) {
        try {
            JSONObject jsonObject = new JSONObject(responseObj);
            // getInt throws JSONException when "status" is missing, which leads to the catch below
            // rather than the error toast.
            if (jsonObject.getInt("status") == 0) {
                JSONArray jsonArray = jsonObject.optJSONArray("res");
                JSONObject bean = jsonArray.optJSONObject(0);
                activity.yinbi_count = bean.optString("count");
                activity.kehuan_jinbi = bean.optString("kehuan_jinbi");
                activity.tv_yinbi_count.setText(bean.optString("count"));
                activity.tv_kehuanJinbi.setText(bean.optString("kehuan_jinbi") + "金币");
                activity.tv_kehuanYuan.setText("(" + bean.optString("RMB") + "元)");
            } else {
                ToastManager.showToast("哎呀!服务器出错了呢");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
