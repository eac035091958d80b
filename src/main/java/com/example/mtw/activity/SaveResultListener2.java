package com.example.mtw.activity;

class SaveResultListener2 implements com.android.volley.Response.Listener<String> {
    final Xiaofei_Quanfan_Settlement_Order_Activity activity;

    SaveResultListener2(Xiaofei_Quanfan_Settlement_Order_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object requestId, String resposeInfo) {
        activity.parseSaveResultInfo(resposeInfo);
    }
}
