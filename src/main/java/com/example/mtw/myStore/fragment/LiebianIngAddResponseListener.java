/*
 * Handles the balance reply that comes before a top-up. On success it inflates the top-up layout,
 * stores its views and a new DoubleButtonDialog on the fragment, and makes the fragment the click
 * listener of both buttons. It then fills in the balance and opens the dialog. Otherwise the
 * result code picks the failure path: 01 logs out, 99 goes to BusyErrorHandler, and any other code
 * shows msg.
 */
package com.example.mtw.myStore.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.android.volley.Response;
import com.example.mtw.R;
import com.example.mtw.customview.dialog.DoubleButtonDialog;
import com.example.mtw.myStore.account.UserAccount;
import com.example.mtw.util.BusyErrorHandler;
import com.example.mtw.util.ResponseParser;
import com.example.mtw.util.ToastManager;

import org.json.JSONObject;

class LiebianIngAddResponseListener implements Response.Listener<JSONObject> {
    final Activity_Liebian_IngFragment fragment;

    LiebianIngAddResponseListener(Activity_Liebian_IngFragment activity_Liebian_IngFragment) {
        this.fragment = activity_Liebian_IngFragment;
    }

    // Shows the top-up dialog with the current balance
    @Override
    public void onResponse(Object arg0, JSONObject response) {
        if (ResponseParser.parseStoreSatus(response.toString()) == 0) {
            // balance must hold number text for Double.parseDouble. The boxed value is later shown
            // through string concatenation, so 12.5 shows as 12.5 and 100 as 100.0.
            Double balance = Double.parseDouble(response.optString("balance"));
            View contentView = LayoutInflater.from(this.fragment.getActivity()).inflate(R.layout.liebian_zhuijia_item, null);
            // The dialog and views are stored on the fragment, which the buttons below use as
            // their click listener.
            this.fragment.dialog = new DoubleButtonDialog(this.fragment.getActivity());
            this.fragment.tv_liebian_shengyu = (TextView) contentView.findViewById(R.id.tv_liebian_shengyu);
            this.fragment.tv_zhuijia_type = (TextView) contentView.findViewById(R.id.tv_zhuijia_type);
            this.fragment.btn_zhuijia_sure = (Button) contentView.findViewById(R.id.btn_zhuijia_sure);
            this.fragment.btn_zhuijia_cancel = (Button) contentView.findViewById(R.id.btn_zhuijia_cancel);
            this.fragment.et_zhuijia_count = (EditText) contentView.findViewById(R.id.et_zhuijia_count);
            // Both buttons share the fragment as their handler, so the fragment's onClick has to
            // tell them apart.
            this.fragment.btn_zhuijia_cancel.setOnClickListener(this.fragment);
            this.fragment.btn_zhuijia_sure.setOnClickListener(this.fragment);
            this.fragment.tv_liebian_shengyu.setText("" + balance);
            this.fragment.tv_zhuijia_type.setText("余额：");
            this.fragment.dialog.setContentView(contentView);
            this.fragment.dialog.setTitle("温馨提示");
            this.fragment.dialog.show();
        } else if (ResponseParser.getResultCode(response).equals("01")) {
            UserAccount.getInstance().onLogout();
        } else if (ResponseParser.getResultCode(response).equals("99")) {
            BusyErrorHandler.code99(response.optString("msg"));
        } else {
            ToastManager.showToast(response.optString("msg"));
        }
    }
}
