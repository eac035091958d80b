/*
 * Reacts to the save-address reply. On 00 it toasts success, hands result 1 back to the caller and
 * finishes the activity; on 99 it shows a fixed error; otherwise it shows the trimmed msg.
 */
package com.example.mtw.activity.person;

import com.android.volley.Response;
import com.example.mtw.util.ToastManager;

import org.json.JSONObject;

class SaveAddressResponseHandler implements Response.Listener<JSONObject> {
    final CreateAddress_Activity activity;

    SaveAddressResponseHandler(CreateAddress_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object tag, JSONObject data) {
        // optString returns an empty string for a missing code, so these comparisons cannot throw
        // and fall through to the msg toast.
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
