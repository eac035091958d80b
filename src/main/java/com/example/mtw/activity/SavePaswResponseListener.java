/*
 * Hands the raw string reply of the save-password request to the activity's parseSaveResultInfo.
 */
package com.example.mtw.activity;

class SavePaswResponseListener implements com.android.volley.Response.Listener<String> {
    final Xiaofei_Quanfan_Settlement_Order_Activity activity;

    SavePaswResponseListener(Xiaofei_Quanfan_Settlement_Order_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object requestId, String resposeInfo) {
        activity.parseSaveResultInfo(resposeInfo);
    }
}
