/*
 * Appends one page of records to YinbiActivity's data list and refreshes its adapter. isLoading is
 * cleared before anything else on every reply, so YinbiScrollTouchListener can ask for another
 * page even when the status is not 0 or the JSON fails. Gson maps the reply into
 * RefundListResponse only after the status check passes.
 */
package com.example.mtw.activity.person;

import com.android.volley.Response;
import com.example.mtw.bean.RefundListResponse;
import com.example.mtw.util.ToastManager;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

class YinbiRecordSuccessListener implements Response.Listener<String> {
    final YinbiActivity activity;

    YinbiRecordSuccessListener(YinbiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object tag, String responseObj) {
        activity.isLoading = false;
        try {
            JSONObject jsonObject = new JSONObject(responseObj);
            if (jsonObject.getInt("status") == 0) {
                RefundListResponse refundBean = new Gson().fromJson(responseObj, RefundListResponse.class);
                activity.data.addAll(refundBean.getRes());
                // An empty page ends the paging, so the scroll listener shows the end footer.
                activity.isCanLoadMore = !refundBean.getRes().isEmpty();
                activity.adapter.notifyDataSetChanged();
            } else {
                ToastManager.showToast("哎呀!服务器出错了呢");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
