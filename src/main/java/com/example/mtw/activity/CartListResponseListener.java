/*
 * Fills GouwucheFragment's cart list from the server reply. It replaces or appends rows depending
 * on isGetNewData, which CartRefreshListener sets before each request. A 00 reply is parsed whole
 * with Gson. NotLoggedIn signs out and opens MainActivity, then LoginActivity. Code 99 goes to
 * BusyErrorHandler, and any other code shows msg.
 */
package com.example.mtw.activity;

import android.content.Intent;

import com.example.mtw.MainActivity;
import com.example.mtw.activity.person.LoginActivity;
import com.example.mtw.bean.GouWuChe_Bean_New;
import com.example.mtw.util.AppPrefs;
import com.example.mtw.util.BusyErrorHandler;
import com.example.mtw.util.ToastManager;
import com.google.gson.Gson;

import org.json.JSONObject;

class CartListResponseListener implements com.android.volley.Response.Listener<JSONObject> {
    private final GouwucheFragment fragment;

    CartListResponseListener(GouwucheFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Object volleyRequest, JSONObject response) {
        String code = response.optString("code");
        if (code.equals("00")) {
            Gson gson = new Gson();
            GouWuChe_Bean_New bean = gson.fromJson(response.toString(), GouWuChe_Bean_New.class);
            // On a refresh the old rows are cleared before the new page is added, so the list then
            // holds only the first page.
            if (fragment.isGetNewData) {
                fragment.data.clear();
            }
            fragment.data.addAll(bean.getList());
            if (fragment.isGetNewData) {
                fragment.gouwuche_count.setText("0");
                fragment.gouwuche_AllCash.setText("0.0");
                fragment.gouwuche_AllJinbi.setText("0");
                fragment.lv_gouwuche.notifyRefreshSuccess();
            } else {
                fragment.lv_gouwuche.notifyLoadMoreSuccess();
                // After a page is appended, the select-all box is unticked, while the count and
                // totals keep their current text.
                fragment.cb_all.setChecked(false);
            }
            fragment.adapter.notifyDataSetChanged();
            // Load-more stays enabled only when this page held more than one item. A page of 1 or
            // 0 items turns it off.
            if (bean.getList().size() > 1) {
                fragment.lv_gouwuche.setLoadMoreEnable(true);
            } else {
                fragment.lv_gouwuche.setLoadMoreEnable(false);
            }
        } else if (code.equals("NotLoggedIn")) {
            AppPrefs.loginOut();
            ToastManager.showToast("登录已失效，请重新登录");
            fragment.startActivity(new Intent(fragment.getActivity(),
                    MainActivity.class).putExtra("type", 1));
            fragment.startActivity(new Intent(fragment.getActivity(),
                    LoginActivity.class).putExtra("type", 1));
        } else {
            if (code.equals("99")) {
                BusyErrorHandler.code99(response.optString("msg"));
            } else {
                ToastManager.showToast(response.optString("msg"));
            }
        }
    }
}
