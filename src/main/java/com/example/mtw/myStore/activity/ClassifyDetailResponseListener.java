/*
 * Refills Activity_AddClassifyDetail.product_lists from a list reply. When parseStoreSatus returns
 * 0, the list is cleared and refilled with the items of a Gson-parsed StoreListResponse, and each
 * item's objtext is set to its name. Code "99" shows a fixed system-error toast, and other codes
 * show the trimmed msg.
 */
package com.example.mtw.myStore.activity;

import com.google.gson.Gson;
import com.android.volley.Response;
import com.example.mtw.util.ResponseParser;
import com.example.mtw.util.ToastManager;

import org.json.JSONObject;

class ClassifyDetailResponseListener implements Response.Listener<JSONObject> {
    private final Activity_AddClassifyDetail activity;

    ClassifyDetailResponseListener(Activity_AddClassifyDetail activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object requestTag, JSONObject response) {
        if (ResponseParser.parseStoreSatus(response.toString()) == 0) {
            // Clearing first makes each successful reply replace the previous list instead of
            // adding to it.
            activity.product_lists.clear();
            StoreListResponse data = new Gson().fromJson(response.toString(),
                    StoreListResponse.class);
            activity.product_lists.addAll(data.getList());
            for (int i = 0; i < activity.product_lists.size(); i++) {
                // The cast needs every element to be a ClassifyItem; any other type throws
                // ClassCastException.
                ClassifyItem detail = (ClassifyItem) activity.product_lists.get(i);
                detail.setObjtext(detail.getName());
            }
        } else if (response.optString("code").equals("99")) {
            ToastManager.showToast("系统异常信息");
        } else {
            ToastManager.showToast(response.optString("msg")
                    .trim());
        }
    }
}
