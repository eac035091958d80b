/*
 * Handles the list of offline stores. On success it parses a PagedListResult into
 * storeXiaXian_bean, replaces the contents of storeXiaXian_list with the items whose store id is
 * not 0, and refreshes store_xp_adapter. Code 01 leads to logout, 99 goes to BusyErrorHandler, and
 * any other code shows the parsed message.
 */
package com.example.mtw.myStore.activity;

import com.example.mtw.bean.PagedListResult;
import com.example.mtw.bean.StoreItem;
import com.example.mtw.myStore.account.UserAccount;
import com.example.mtw.util.BusyErrorHandler;
import com.example.mtw.util.ResponseParser;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

class StoreOfflineResponseListener implements com.android.volley.Response.Listener<JSONObject> {
    final Activity_Jinbiyewu activity;

    StoreOfflineResponseListener(Activity_Jinbiyewu activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object tag, JSONObject response) {
        if (ResponseParser.parseStoreSatus(response.toString()) == 0) {
            this.activity.storeXiaXian_bean = (PagedListResult) new Gson().fromJson(response.toString(), PagedListResult.class);
            // The list is cleared before the filtered items are added, so each response replaces
            // the previous contents instead of adding to them.
            this.activity.storeXiaXian_list.clear();
            List<StoreItem> list = new ArrayList();
            for (int i = 0; i < this.activity.storeXiaXian_bean.getList().size(); i++) {
                // Items with store id 0 are dropped; ids 7, 0 and 9 leave 7 and 9.
                if (((StoreItem) this.activity.storeXiaXian_bean.getList().get(i)).getStoreId() != 0) {
                    list.add((StoreItem) this.activity.storeXiaXian_bean.getList().get(i));
                }
            }
            this.activity.storeXiaXian_list.addAll(list);
            this.activity.store_xp_adapter.notifyDataSetChanged();
        } else if (ResponseParser.getResultCode(response).equals("01")) {
            UserAccount.getInstance().onLogout();
        } else if (ResponseParser.getResultCode(response).equals("99")) {
            BusyErrorHandler.code99(response.optString("msg"));
        } else {
            this.activity.Toast(ResponseParser.parseStoreMsg(response));
        }
    }
}
