/*
 * Volley success listener that, on code "00", parses the category tree into TopCategoryResponse
 * and keeps it as fenlei_bean. It then replaces popList_1 with the top-level categories. Any other
 * code is ignored with no message.
 */
package com.example.mtw.myStore.activity;

import com.android.volley.Response;
import com.example.mtw.bean.TopCategoryResponse;
import com.google.gson.Gson;

import org.json.JSONObject;

class XiaoFeiCategoryResponse implements Response.Listener<JSONObject> {

    final XiaoFeiProduct_Activity activity;

    XiaoFeiCategoryResponse(XiaoFeiProduct_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object tag, JSONObject response) {
        String code = response.optString("code");
        if (code.equals("00")) {
            Gson gson = new Gson();
            activity.fenlei_bean = gson.fromJson(response.toString(), TopCategoryResponse.class);
            // Clearing first keeps repeated loads from duplicating top-level entries.
            activity.popList_1.clear();
            activity.popList_1.addAll(activity.fenlei_bean.getList());
        }
    }
}
