/*
 * Passes the raw string reply of the personal bank save request straight to the activity's
 * parseSaveResultInfo for handling.
 */
package com.example.mtw.activity.person;

import com.android.volley.Response;

/**
 *  添加个人银行的成功方法
 */
class SaveResultResponseListener implements Response.Listener<String> {
    final Withdraw_Activity activity;

    SaveResultResponseListener(Withdraw_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object requestCode, String response) {
        activity.parseSaveResultInfo(response);
    }
}
