/*
 * Flattens the category-tree reply into the activity's fenLeiListData for the product screen. On
 * "00" the list is cleared and the JSON is parsed with Gson. Each top-level entry is then added
 * marked type 1, followed by each of its children marked type 2, each child followed by its own
 * children unchanged, so a three-level tree becomes one ordered list. Other codes go to the error
 * handler, log out, or show a toast.
 */
package com.example.mtw.myStore.activity;

import com.android.volley.Response;
import com.example.mtw.myStore.bean.ActivityEntry;
import com.example.mtw.myStore.bean.ActivityListResponse;
import com.example.mtw.myStore.account.UserAccount;
import com.example.mtw.util.BusyErrorHandler;
import com.example.mtw.util.ToastManager;
import com.google.gson.Gson;

import java.util.List;

import org.json.JSONObject;

class CategoryTreeResponseListener implements Response.Listener<JSONObject> {
    final Activity_Chanpin_Add activity;

    CategoryTreeResponseListener(Activity_Chanpin_Add activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object tag, JSONObject response) {
        String code = response.optString("code");
        String msg = response.optString("msg");
        if (code.equals("00")) {
            activity.fenLeiListData.clear();
            Gson gson = new Gson();
            ActivityListResponse list = gson.fromJson(response.toString(),
                    ActivityListResponse.class);
            List<ActivityEntry> mlist = list.getList();
            for (int i = 0; i < mlist.size(); i++) {
                // The value returned by setType is what goes into the list.
                activity.fenLeiListData.add(mlist.get(i).setType(1));
                List<ActivityEntry> llist = mlist.get(i).getList();
                // Example: top entry A with child B holding C and D yields A(1), B(2), C, D in
                // that order. Each child list is read without a null check, so every level must be
                // present in the reply, empty or not.
                for (int j = 0; j < llist.size(); j++) {
                    activity.fenLeiListData.add(llist.get(j).setType(2));
                    activity.fenLeiListData.addAll(llist.get(j).getList());
                }
            }
        } else if (code.equals("99")) {
            BusyErrorHandler.code99(msg);
        } else if (code.equals("NotLoggedIn")) {
            UserAccount.getInstance().onLogout();
        } else if (code.equals("StoreNotAvailable")) {
            UserAccount.getInstance().onLogout();
        } else {
            ToastManager.showToast(response.optString("msg"));
        }
    }
}
