/*
 * Handles a member search by phone. On success it rebuilds huiyuan_list from the parsed
 * StoreListResponse as maps with name, phone and userId keys. If a member's mobile equals the
 * searched phone, that member becomes the selected recipient and the method returns. Otherwise the
 * list backs a drop-down of phone numbers on the recipient field. Error codes lead to logout,
 * BusyErrorHandler or a toast.
 */
package com.example.mtw.myStore.activity;

import android.text.TextUtils;
import android.widget.AutoCompleteTextView;
import android.widget.SimpleAdapter;

import com.example.mtw.myStore.account.UserAccount;
import com.example.mtw.myStore.bean.MemberBean;
import com.example.mtw.myStore.bean.StoreListResponse;
import com.example.mtw.util.BusyErrorHandler;
import com.example.mtw.util.ResponseParser;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

class MemberSearchResponseListener implements com.android.volley.Response.Listener<JSONObject> {
    final Activity_Jinbiyewu activity;
    /**
     * The searched phone, compared exactly against each member's mobile.
     */
    final String phone;
    final AutoCompleteTextView et_zengsongduixiang;

    MemberSearchResponseListener(Activity_Jinbiyewu activity, String str, AutoCompleteTextView autoCompleteTextView) {
        this.activity = activity;
        this.phone = str;
        this.et_zengsongduixiang = autoCompleteTextView;
    }

    @Override
    public void onResponse(Object tag, JSONObject response) {
        String resultMsg = response.optString("msg");
        if (ResponseParser.parseStoreSatus(response.toString()) == 0) {
            StoreListResponse bean = (StoreListResponse) new Gson().fromJson(response.toString(), StoreListResponse.class);
            this.activity.huiyuan_list.clear();
            for (int i = 0; i < bean.getList().size(); i++) {
                Map<String, String> map = new HashMap();
                map.put("name", ((MemberBean) bean.getList().get(i)).getName());
                map.put("phone", ((MemberBean) bean.getList().get(i)).getMobile());
                // The member id is stored as text, so all three map values are strings.
                map.put("userId", "" + ((MemberBean) bean.getList().get(i)).getMemberId());
                this.activity.huiyuan_list.add(map);
                // A match ends the loop, so huiyuan_list holds only the members up to and
                // including the match. With members A, B and C where B matches, it holds A and B,
                // and no drop-down is shown.
                if (this.phone.equals(((MemberBean) bean.getList().get(i)).getMobile())) {
                    // A member with an empty name is labeled by its phone instead.
                    if (TextUtils.isEmpty((CharSequence) map.get("name"))) {
                        this.activity.name = (String) map.get("phone");
                    } else {
                        this.activity.name = (String) map.get("name");
                    }
                    this.activity.tel = (String) map.get("phone");
                    this.activity.userId = (String) map.get("userId");
                    return;
                }
            }
            // Each drop-down row shows only the phone key.
            this.et_zengsongduixiang.setAdapter(new SimpleAdapter(this.activity, this.activity.huiyuan_list, android.R.layout.simple_dropdown_item_1line, new String[]{"phone"}, new int[]{android.R.id.text1}));
            this.et_zengsongduixiang.setOnItemClickListener(new MemberSuggestionClickListener(this));
            this.et_zengsongduixiang.showDropDown();
        } else if (ResponseParser.getResultCode(response).equals("01")) {
            UserAccount.getInstance().onLogout();
        } else if (ResponseParser.getResultCode(response).equals("99")) {
            BusyErrorHandler.code99(resultMsg);
        } else {
            this.activity.Toast(resultMsg);
        }
    }
}
