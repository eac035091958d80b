/*
 * Loads a store's "full cash-back" product list for Activity_XiaoFeiQuanFan_List. On code "00" it
 * parses the whole reply with Gson into StoreProductsResponse, sets the title from the store name
 * and appends the products. The two session-failure codes log the user out and return to
 * MainActivity. Any other code shows a busy toast.
 */
package com.example.mtw.activity.person;

import android.content.Intent;
import android.widget.TextView;

import com.android.volley.Response;
import com.example.mtw.MainActivity;
import com.example.mtw.R;
import com.example.mtw.myStore.bean.StoreProductsResponse;
import com.example.mtw.util.AppPrefs;
import com.example.mtw.util.ToastManager;
import com.google.gson.Gson;

import org.json.JSONObject;

class XiaoFeiQuanFanListener implements Response.Listener<JSONObject> {

    final Activity_XiaoFeiQuanFan_List activity;

    XiaoFeiQuanFanListener(Activity_XiaoFeiQuanFan_List activity) {
        this.activity = activity;
    }

    @Override public void onResponse(Object request, JSONObject jsonObject) {
        String code = jsonObject.optString("code");
        if (code.equals("00")) {
            Gson gson = new Gson();
            // Gson maps the full reply, so field names in StoreProductsResponse must match the
            // server's JSON keys.
            StoreProductsResponse response = gson.fromJson(jsonObject.toString(), StoreProductsResponse.class);
            ((TextView) activity.findViewById(R.id.title)).setText(response.getStoreName() + "店铺消费全返商品");
            // Products are appended, not replaced, so a second successful reply adds to the rows
            // already shown.
            activity.listData.addAll(response.getList());
            activity.adapter.notifyDataSetChanged();
        } else if (code.equals("NotLoggedIn")) {
            ToastManager.showToast("请先登录");
            // Clearing the stored login before opening MainActivity means the main screen starts
            // with no session.
            AppPrefs.loginOut();
            activity.startActivity((new Intent(activity, MainActivity.class)));
        } else if (code.equals("StoreNotAvailable")) {
            ToastManager.showToast("请先登录");
            activity.startActivity((new Intent(activity, MainActivity.class)));
            AppPrefs.loginOut();
        } else {
            ToastManager.showToast("服务器繁忙，请稍后再试");
        }
    }
}
