/*
 * Handles the detail reply for a share-type brand activity. A store status of 0 means success. In
 * that case Gson maps the whole JSON to StoreBrandActivityById_Bean, and if a product is present
 * the bean is passed as an extra to LianShiTuoKke_Detail_Activity. Any other status is sorted by
 * result code.
 */
package com.example.mtw.myStore.adapter;

import android.content.Intent;

import com.android.volley.Response;
import com.example.mtw.myStore.account.UserAccount;
import com.example.mtw.myStore.activity.LianShiTuoKke_Detail_Activity;
import com.example.mtw.myStore.bean.StoreBrandActivityById_Bean;
import com.example.mtw.util.BusyErrorHandler;
import com.example.mtw.util.ResponseParser;
import com.example.mtw.util.ToastManager;
import com.google.gson.Gson;

import org.json.JSONObject;

class LianShiResponseListener implements Response.Listener<JSONObject> {
    final BrandActivityAdapter adapter;

    LianShiResponseListener(BrandActivityAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onResponse(Object tag, JSONObject object) {
        String sult = object.toString();
        if (ResponseParser.parseStoreSatus(sult) == 0) {
            Gson gson = new Gson();
            StoreBrandActivityById_Bean ss = gson.fromJson(object.toString(), StoreBrandActivityById_Bean.class);
            // A reply without a product only shows a toast and opens nothing.
            if (ss.getBrandActivity().getProduct() == null) {
                ToastManager.showToast("商品异常信息");
            } else {
                Intent intent = new Intent(adapter.context,
                        LianShiTuoKke_Detail_Activity.class);
                // putExtra with an object only accepts Serializable or Parcelable types, so the
                // bean must stay one of them.
                intent.putExtra("storeBrandActivityById_bean", ss);
                adapter.context.startActivity(intent);
            }

        } else {
            // Result code 01 logs the user out. Code 99 passes the server's msg field to
            // BusyErrorHandler. Any other code shows a generic busy toast.
            if (ResponseParser.getResultCode(object).equals("01")) {
                UserAccount.getInstance().onLogout();
            } else if (ResponseParser.getResultCode(object)
                    .equals("99")) {
                BusyErrorHandler.code99(object
                        .optString("msg"));
            } else {
                ToastManager.showToast("系统繁忙请稍后再试");
            }
        }
    }
}
