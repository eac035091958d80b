/*
 * Reports any Volley failure of a DataGetter request to that DataGetter's listener with code "-2".
 * The text depends on the error: a null or empty message gives "请检查网络", and any other message
 * gives "当前网络不可用".
 */
package com.example.mtw.myStore.account;

import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.android.volley.Response;

class ErrorResponseHandler implements Response.ErrorListener {
    final DataGetter dataGetter;

    ErrorResponseHandler(DataGetter dataGetter) {
        this.dataGetter = dataGetter;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        String errormsg = error.getMessage();
        if (TextUtils.isEmpty(errormsg)) {
            errormsg = "请检查网络";
        } else {
            errormsg = "当前网络不可用";
        }
        dataGetter.mOnNetCommunicateListener.onError("-2", errormsg);
        dataGetter.mOnNetCommunicateListener.onRequestDone("-2", null);
    }
}
