/*
 * Handles the JSON reply to a prize lookup made by a PrizeItemClickListener, and shows the prize
 * through that listener's PrizeListAdapter.
 */
package com.example.mtw.adapter;

import com.android.volley.Response;
import com.example.mtw.bean.PrizeInfo;
import com.example.mtw.customview.dialog.SingleButtonDialog;
import com.example.mtw.util.FastClickGuard;
import com.example.mtw.util.ResponseParser;
import com.example.mtw.util.ToastManager;
import com.google.gson.Gson;

import org.json.JSONObject;

class PrizeResponseListener implements Response.Listener<JSONObject> {
    final PrizeItemClickListener listener;

    PrizeResponseListener(PrizeItemClickListener prizeitemclicklistener) {
        this.listener = prizeitemclicklistener;
    }

    @Override
    public void onResponse(Object obj, JSONObject jsonobject) {
        // A nonzero parsed status stops processing here. Code "01" opens a SingleButtonDialog with
        // a fixed hint, and any other code shows a fixed toast.
        if(ResponseParser.parseStoreSatus(jsonobject.toString()) != 0) {
            if(jsonobject.optString("code").equals("01"))
                (new SingleButtonDialog(listener.adapter.context)).setHint("\u5F02\u5730\u767B\u5F55\u4E86").show();
            else
                ToastManager.showToast("\u670D\u52A1\u5668\u7E41\u5FD9\uFF0C\u8BF7\u7A0D\u540E\u767B\u5F55");
            return;
        }
        PrizeInfo prizeinfo = (PrizeInfo)(new Gson()).fromJson(jsonobject.toString(), PrizeInfo.class);
        // A reply with no prize name, store name or phone shows nothing. The award dialog opens
        // only when FastClickGuard.isFastClick(500) returns false.
        if(prizeinfo.getPrizeName() == null && prizeinfo.getStoreName() == null && prizeinfo.getStorePhone() == null)
            return;
        if(!FastClickGuard.isFastClick(500))
            listener.adapter.showAwardDialog(prizeinfo);
    }
}
