/*
 * Loads the help-center list for Helper_Activity. When ResponseParser reports status 0, Gson
 * parses the reply into CodeMsgListBean, which is kept on helpCenter_bean. Its items are appended
 * to listdate without clearing it, then the adapter is notified. Any other status only shows a
 * toast.
 */
package com.example.mtw.activity;

import com.example.mtw.bean.CodeMsgListBean;
import com.example.mtw.util.ResponseParser;
import com.google.gson.Gson;

import org.json.JSONObject;

class HelpCenterResponseListener implements com.android.volley.Response.Listener<JSONObject> {
    private final Helper_Activity activity;

    HelpCenterResponseListener(Helper_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object volleyRequest, JSONObject response) {
        if (ResponseParser.parseStoreSatus(response.toString()) == 0) {
            Gson gson = new Gson();
            activity.helpCenter_bean =
                    gson.fromJson(response.toString(), CodeMsgListBean.class);
            activity.listdate.addAll(activity.helpCenter_bean.getList());

            activity.adapter.notifyDataSetChanged();
        } else {
            activity.Toast("请求异常");
        }
    }
}
