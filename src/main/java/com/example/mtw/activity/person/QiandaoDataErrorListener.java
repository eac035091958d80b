/*
 * When the request fails, still sets the yinbi_qiandao_activity layout and runs initView, so the
 * screen shows its views without data.
 */
package com.example.mtw.activity.person;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.example.mtw.R;

class QiandaoDataErrorListener implements Response.ErrorListener {
    final Yinbi_Qiandao_Activity activity;

    QiandaoDataErrorListener(Yinbi_Qiandao_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.setContentView(R.layout.yinbi_qiandao_activity);
        activity.initView();
    }
}
