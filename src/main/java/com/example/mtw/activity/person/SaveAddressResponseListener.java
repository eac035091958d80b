/*
 * Processes the save-address reply and logs the returned code first. Code 00 toasts success, sets
 * result 1 and finishes the screen. Code 99 shows a fixed error toast, and other codes show the
 * server's trimmed msg.
 */
package com.example.mtw.activity.person;

import com.android.volley.Response;
import com.example.mtw.util.LogUtil;
import com.example.mtw.util.ToastManager;

import org.json.JSONObject;

class SaveAddressResponseListener implements Response.Listener<JSONObject> {
    final CreateAddress_Activity activity;

    SaveAddressResponseListener(CreateAddress_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object tag, JSONObject data) {
        // The code is logged before branching, so every reply leaves a log line.
        LogUtil.e(data.optString("code"));
        if (data.optString("code").equals("00")) {
            activity.Toast("保存成功");
            activity.setResult(1);
            activity.finish();
        } else if (data.optString("code").equals("99")) {
            activity.Toast("系统异常信息");
        } else {
            ToastManager.showToast(data.optString("msg").trim());
        }
    }
}
