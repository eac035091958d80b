/*
 * On a good balance reply, builds and shows a dialog from liebian_zhuijia_item with the balance
 * filled in; other results lead to logout, BusyErrorHandler.code99 or a toast of msg. The widgets
 * are stored on the fragment, which is also their click listener, so its click handling can read
 * et_zhuijia_count and LiebianSubmitListener can later dismiss fragment.dialog.
 */
package com.example.mtw.myStore.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.example.mtw.R;
import com.example.mtw.customview.dialog.DoubleButtonDialog;
import com.example.mtw.myStore.account.UserAccount;
import com.example.mtw.util.BusyErrorHandler;
import com.example.mtw.util.ResponseParser;
import com.example.mtw.util.ToastManager;

import org.json.JSONObject;

class LiebianZhuijiaDialogListener implements com.android.volley.Response.Listener<JSONObject> {
    private final Activity_Liebian_IngFragment fragment;

    LiebianZhuijiaDialogListener(Activity_Liebian_IngFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Object requestTag, JSONObject response) {

        int result = ResponseParser.parseStoreSatus(response.toString());
        if (result == 0) {
            // The balance is parsed as a double and truncated toward zero, so "12.9" shows as 12.
            int balance = (int) Double.parseDouble(response.optString("jinbiBalance"));
            View view = LayoutInflater.from(fragment.getActivity()).inflate(R.layout.liebian_zhuijia_item, null);
            // A new dialog and view are made on every good reply, replacing the fragment's earlier
            // references.
            fragment.dialog = new DoubleButtonDialog(fragment.getActivity());
            fragment.tv_liebian_shengyu = (TextView) view.findViewById(R.id.tv_liebian_shengyu);
            fragment.btn_zhuijia_sure = (Button) view.findViewById(R.id.btn_zhuijia_sure);
            fragment.btn_zhuijia_cancel = (Button) view.findViewById(R.id.btn_zhuijia_cancel);
            fragment.et_zhuijia_count = (EditText) view.findViewById(R.id.et_zhuijia_count);
            fragment.btn_zhuijia_cancel.setOnClickListener(fragment);
            fragment.btn_zhuijia_sure.setOnClickListener(fragment);
            fragment.tv_liebian_shengyu.setText(balance + "");
            fragment.dialog.setContentView(view);
            fragment.dialog.setTitle("温馨提示");
            fragment.dialog.show();
        } else if (ResponseParser.getResultCode(response).equals("01")) {
            UserAccount.getInstance().onLogout();
        } else if (ResponseParser.getResultCode(response).equals("99")) {
            BusyErrorHandler.code99(response.optString("msg"));
        } else {
            ToastManager.showToast(response.optString("msg"));
        }
    }


}
