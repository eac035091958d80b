/*
 * Handles the category reply for FenleiFragment. It closes the waiting dialog, stores the
 * Gson-parsed TopCategoryResponse in fragment.bean, and passes it to initView when its list is not
 * empty.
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
class FenleiFragmentDataListener implements Response.Listener<JSONObject> {
    final FenleiFragment fragment;
    final WaitingDialog waitingDialog;

    FenleiFragmentDataListener(FenleiFragment fenleiFragment, WaitingDialog waitingDialog) {
        fragment = fenleiFragment;
        this.waitingDialog = waitingDialog;
    }

    @Override
    public void onResponse(Object response, JSONObject data) {
        // Dismissing before the status check also closes the dialog for replies that fail.
        waitingDialog.dismiss();
        // bean is replaced only when parseStoreSatus returns 0. Otherwise the fragment keeps its
        // earlier state.
        if (ResponseParser.parseStoreSatus(data.toString()) == 0) {
            fragment.bean = new Gson().fromJson(data.toString(), TopCategoryResponse.class);
            // Unlike FenleiDataListener, no list is filled here; initView gets the whole bean and
            // fills listData with the first category's children itself.
            if (fragment.bean.getList().size() > 0 || !fragment.bean.getList().isEmpty()) {
                fragment.initView(fragment.bean);
            }
        }
    }

}
