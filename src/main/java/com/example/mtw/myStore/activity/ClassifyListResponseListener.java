/*
 * Handles the category-list reply for the add-category screen. When ResponseParser reports status
 * 0, the popup is shown first. The parsed CategoryListResponse is then flattened into the
 * activity's alllist, with each parent passed through setType(true) and followed by its children,
 * and the popup adapter is told to redraw. For any other status the code string selects a logout
 * or a toast.
 */
package com.example.mtw.myStore.activity;

import com.android.volley.Response;
import com.example.mtw.myStore.bean.CategoryListResponse;
import com.example.mtw.myStore.bean.CategoryNode;
import com.example.mtw.myStore.account.UserAccount;
import com.example.mtw.util.ResponseParser;
import com.example.mtw.util.ToastManager;
import com.google.gson.Gson;

import java.util.List;

import org.json.JSONObject;

class ClassifyListResponseListener implements Response.Listener<JSONObject> {
    final Activity_AddClassify activity;

    ClassifyListResponseListener(Activity_AddClassify activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object tag, JSONObject response) {
        if (ResponseParser.parseStoreSatus(response.toString()) == 0) {
            // alllist is not cleared here, so each successful reply appends to whatever the list
            // already holds.
            activity.showPopup();
            Gson gson = new Gson();
            CategoryListResponse list = gson
                    .fromJson(response.toString(),
                            CategoryListResponse.class);
            List<CategoryNode> mlist = list.getList();
            for (int i = 0; i < mlist.size(); i++) {
                // The boolean flag is set only on parents; children are added as they arrive, with
                // no flag set by this code.
                mlist.get(i).setType(true);
                activity.alllist.add(mlist.get(i));
                activity.alllist.addAll(mlist.get(i).getList());

            }
            activity.mPadapter.notifyDataSetChanged();
        } else {
            if (response.optString("code").equals("NotLoggedIn")) {
                UserAccount.getInstance().onLogout();

            } else if (response.optString("code").equals("StoreNotAvailable")) {
                // Unlike the product-screen listeners, StoreNotAvailable here only shows a toast
                // and does not log out, and "99" shows a fixed message instead of going through
                // BusyErrorHandler.
                ToastManager.showToast("门店不可用");
            } else if (response.optString("code").equals("99")) {
                ToastManager.showToast("系统异常信息");
            } else {
                // The server message is trimmed before display.
                ToastManager.showToast(response.optString("msg")
                        .trim());

            }
        }
    }
}
