/*
 * Loads chart data for K_Activity. On success it clears Klist, turns each entry of "list" into a
 * JoinStatBean with Gson, calls setK_XianPricture and sets the title from "name". Code "01" logs
 * the user out, and any other failure shows a toast.
 */
package com.example.mtw.myStore.activity;

import com.example.mtw.myStore.account.UserAccount;
import com.example.mtw.util.ResponseParser;
import com.google.gson.Gson;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class KListResponseListener implements com.android.volley.Response.Listener<JSONObject> {

    final K_Activity activity;

    KListResponseListener(K_Activity k_Activity) {
        activity = k_Activity;
    }

    @Override
    public void onResponse(Object object, JSONObject jsonobject) {
        if (ResponseParser.parseStoreSatus(jsonobject.toString()) == 0) {
            // Clearing first means each reply replaces the chart data instead of adding to it.
            activity.Klist.clear();
            String s1 = jsonobject.optString("name");
            try {
                JSONArray jsonarray = jsonobject.getJSONArray("list");
                int j = jsonarray.length();
                for (int i = 0; i < j; i++) {
                    Object obj = jsonarray.get(i);
                    JoinStatBean joinstatbean = (JoinStatBean) (new Gson())
                            .fromJson(obj.toString(), JoinStatBean.class);
                    activity.Klist.add(joinstatbean);
                }

                // Runs only after the whole array has been parsed. A JSONException skips it and
                // can leave Klist partly filled, but the title below is still set.
                activity.setK_XianPricture();
            } catch (JSONException jsonexception) {
                jsonexception.printStackTrace();
            }
            // The title is "快乐摇" plus the trimmed name plus "活动"; a missing "name" gives an empty
            // string from optString, so the title becomes "快乐摇活动".
            activity.tv_title.setText((new StringBuilder("快乐摇")).append(s1.trim())
                    .append("活动").toString());
            return;
        }
        if (jsonobject.optString("code").equals("01")) {
            UserAccount.getInstance().onLogout();
            return;
        } else {
            activity.Toast("图表数据获取失败");
            return;
        }
    }

}
