/*
 * Appends a page of cash-out records to Activity_TiXianRecord from a JSON response and updates its
 * paging flags. Code "00" parses the whole body with Gson into the activity's bean, appends its
 * list to data and refreshes the adapter. Code "99" goes to BusyErrorHandler.code99, and other
 * codes show msg as a toast.
 */
package com.example.mtw.activity;

import com.example.mtw.bean.CashOutListResult;
import com.example.mtw.util.BusyErrorHandler;
import com.example.mtw.util.ToastManager;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 提现记录响应监听器
 */
class TiXianRecordResponseListener implements com.android.volley.Response.Listener<JSONObject> {
    private final Activity_TiXianRecord recordActivity;

    TiXianRecordResponseListener(Activity_TiXianRecord activity) {
        this.recordActivity = activity;
    }

    @Override
    public void onResponse(Object arg0, JSONObject arg1) {
        try {
            // isLoading is cleared first, whatever the outcome, so the next page request is
            // allowed even after an error.
            recordActivity.isLoading = false;
            // getString throws when code or msg is missing; the catch then only logs, and
            // isLoading has already been reset by then.
            String code = arg1.getString("code");
            String msg = arg1.getString("msg");
            if (code.equals("00")) {
                Gson gson = new Gson();
                recordActivity.bean = gson.fromJson(arg1.toString(), CashOutListResult.class);
                // An empty page ends paging: isCanLoadMore becomes false and nothing is appended.
                if (recordActivity.bean.getList().isEmpty()) recordActivity.isCanLoadMore = false;
                recordActivity.data.addAll(recordActivity.bean.getList());
                recordActivity.adapter.notifyDataSetChanged();
            } else if (code.equals("99")) {
                BusyErrorHandler.code99(msg);
            } else {
                ToastManager.showToast(msg);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
