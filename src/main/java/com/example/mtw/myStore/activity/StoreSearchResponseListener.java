/*
 * Handles a store search reply for the gift-recipient field. On success it rebuilds dianpu_list
 * from the page as maps with name, phone and shopId, skipping stores whose id is 0. A store whose
 * mobile equals the searched phone sets the activity's name, storeId and tel, and the method
 * returns without attaching a dropdown. Otherwise the list feeds a phone-number dropdown on the
 * field. Code 01 logs out, 99 goes to BusyErrorHandler, and other codes toast the msg read up
 * front.
 */
package com.example.mtw.myStore.activity;

import android.text.TextUtils;
import android.widget.AutoCompleteTextView;
import android.widget.SimpleAdapter;

import com.example.mtw.bean.PagedListResult;
import com.example.mtw.bean.StoreItem;
import com.example.mtw.myStore.account.UserAccount;
import com.example.mtw.util.BusyErrorHandler;
import com.example.mtw.util.ResponseParser;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

class StoreSearchResponseListener implements com.android.volley.Response.Listener<JSONObject> {
    final Activity_Jinbiyewu activity;
    /**
     * The phone text the search was made for, compared exactly with each store's mobile.
     */
    private final String phone;
    final AutoCompleteTextView et_zengsongduixiang;

    StoreSearchResponseListener(Activity_Jinbiyewu activity, String phone, AutoCompleteTextView et_zengsongduixiang) {
        this.activity = activity;
        this.phone = phone;
        this.et_zengsongduixiang = et_zengsongduixiang;
    }

    @Override
    public void onResponse(Object tag, JSONObject response) {
        String msg = response.optString("msg");
        if (ResponseParser.parseStoreSatus(response.toString()) == 0) {
            // Cleared before parsing so suggestions from an earlier search never mix with this
            // page.
            activity.dianpu_list.clear();
            activity.storeXiaXian_bean = new Gson().fromJson(response.toString(), PagedListResult.class);
            for (int i = 0; i < activity.storeXiaXian_bean.getList().size(); i++) {

                // A store id of 0 leaves that entry out of both the suggestions and the phone
                // match.
                if (((StoreItem) activity.storeXiaXian_bean.getList().get(i)).getStoreId() == 0) {
                } else {
                    Map<String, String> map = new HashMap<>();//定义并实例化map,该map用于提供列表项的数据
                    //添加项数据
                    map.put("name", ((StoreItem) activity.storeXiaXian_bean.getList().get(i)).getStoreName());
                    map.put("phone", ((StoreItem) activity.storeXiaXian_bean.getList().get(i)).getMobile());
                    map.put("shopId", "" + ((StoreItem) activity.storeXiaXian_bean.getList().get(i)).getStoreId());
                    activity.dianpu_list.add(map);
                    // On a match, entries before it are already in dianpu_list and entries after
                    // it are never added.
                    if (phone.equals(((StoreItem) activity.storeXiaXian_bean.getList().get(i)).getMobile())) {
                        // The name falls back to the phone when the store name is empty; an
                        // unnamed store with mobile 555 gets 555 as its name.
                        if (TextUtils.isEmpty(map.get("name"))) {
                            activity.name = map.get("phone");
                        } else {
                            activity.name = map.get("name");
                        }
                        activity.storeId = map.get("shopId");
                        activity.tel = map.get("phone");
                        return;
                    }
                }
            }
            // Each dropdown row shows only the phone; the map keeps name and shopId for the click
            // handler.
            SimpleAdapter adapter = new SimpleAdapter(activity,
                    activity.dianpu_list, android.R.layout.simple_dropdown_item_1line,
                    new String[]{"phone"}, new int[]{android.R.id.text1});
            et_zengsongduixiang.setAdapter(adapter);
            et_zengsongduixiang.setOnItemClickListener(new StoreSuggestionClickListener(this));
        } else if (ResponseParser.getResultCode(response).equals("01")) {
            UserAccount.getInstance().onLogout();
        } else if (ResponseParser.getResultCode(response).equals("99")) {
            BusyErrorHandler.code99(response.optString("msg"));
        } else {
            activity.Toast(msg);
        }
    }
}
