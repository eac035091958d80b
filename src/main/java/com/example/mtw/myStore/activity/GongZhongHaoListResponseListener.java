/*
 * Handles one page of the Activity_GongZhongHao list, which LoadMoreScrollListener requests. It
 * clears the activity's isLoading flag so the next page can be asked for. On success it records
 * whether more pages may exist, replaces the rows when the page is the first one, appends the
 * parsed rows and refreshes the adapter. On failure it logs the account out for code "01" or shows
 * "数据异常" ("data error").
 */
package com.example.mtw.myStore.activity;

import com.android.volley.Response;
import com.example.mtw.myStore.account.UserAccount;
import com.example.mtw.util.ResponseParser;
import com.example.mtw.util.ToastManager;
import com.google.gson.Gson;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class GongZhongHaoListResponseListener implements Response.Listener<JSONObject> {
    final Activity_GongZhongHao activity;

    GongZhongHaoListResponseListener(Activity_GongZhongHao activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object tag, JSONObject response) {
        // This is cleared before anything else, so even a failed reply unblocks the next
        // scroll-triggered load.
        activity.isLoading=false;
        // parseStoreSatus returning 0 is the only case that reads the list.
        int result = ResponseParser.parseStoreSatus(response.toString());
        if (result == 0) {
            try {
                // More pages may be loaded while a page brings rows.
                if (response.getJSONArray("list").length() > 0) {
                    activity.isCanLoadMore = true;
                } else {
                    activity.isCanLoadMore = false;
                }
                // For later pages the rows already shown are kept, and the new ones are appended
                // after them.
                if (activity.pageIndex == 1) {// 只清空第一次
                    activity.listdate.clear();
                }

                JSONArray list = response.getJSONArray("list");
                for (int i = 0; i < list.length(); i++) {
                    // Each element is turned back into a JSON string and mapped by Gson onto
                    // ListEntity.
                    Activity_GongZhongHao.ListEntity item = new Gson().fromJson(list.get(i).toString(),
                            Activity_GongZhongHao.ListEntity.class);
                    activity.listdate.add(item);
                }
                activity.adapter.notifyDataSetChanged();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            if(response.optString("code").equals("01")){
                UserAccount.getInstance().onLogout();
                return;
            }
            ToastManager.showToast("数据异常");
        }
    }
}
