/*
 * Handles the category reply for FenLei_Fragemt. It closes the waiting dialog and parses the JSON
 * with Gson into fragment.bean. When categories exist, it fills both lists and then calls
 * initView.
 */
package com.example.mtw.fragment;

import com.android.volley.Response;
import com.example.mtw.customview.dialog.WaitingDialog;
import com.example.mtw.bean.TopCategory;
import com.example.mtw.bean.TopCategoryResponse;
import com.example.mtw.util.ResponseParser;
import com.google.gson.Gson;

import org.json.JSONObject;

// 网络数据加载监听
class FenleiDataListener implements Response.Listener<JSONObject> {
    final FenLei_Fragemt fragment;
    final WaitingDialog waitingDialog;

    FenleiDataListener(FenLei_Fragemt fenLei_Fragemt, WaitingDialog waiteDialog) {
        fragment = fenLei_Fragemt;
        waitingDialog = waiteDialog;
    }

    @Override
    public void onResponse(Object response, JSONObject data) {
        // The dialog is closed first, so it also goes away when the status is not 0 and nothing
        // else happens.
        waitingDialog.dismiss();
        if (ResponseParser.parseStoreSatus(data.toString()) == 0) {
            fragment.bean = new Gson().fromJson(data.toString(), TopCategoryResponse.class);
            // When categories exist, listData gets the children of the first category and list
            // gets every top category. Both are filled before initView is called.
            if (fragment.bean.getList().size() > 0||!fragment.bean.getList().isEmpty()) {
                // 加载第一个数据
                fragment.listData.addAll(((TopCategory) fragment.bean.getList().get(0)).getTwoLevelList());
                fragment.list.addAll(fragment.bean.getList());
                fragment.initView(fragment.bean);
            }
        }
    }

}
