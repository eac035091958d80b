/*
 * Handles the reply to a store account request from Login_After_Fragment and always closes the
 * waiting dialog first. When the store status is 0, it parses a Store_Member_Bean, saves it
 * through the UserAccount singleton, resumes JPush and opens Activity_Store_Main. Any other status
 * ends there with no message.
 */
package com.example.mtw.activity.person;

import android.content.Intent;

import cn.jpush.android.api.JPushInterface;

import com.android.volley.Response;
import com.example.mtw.customview.dialog.WaitingDialog;
import com.example.mtw.myStore.account.UserAccount;
import com.example.mtw.myStore.activity.Activity_Store_Main;
import com.example.mtw.myStore.bean.Store_Member_Bean;
import com.example.mtw.util.ResponseParser;
import com.google.gson.Gson;

import org.json.JSONObject;

class StoreAccountListener implements Response.Listener<JSONObject> {
    final Login_After_Fragment fragment;
    final WaitingDialog waitingDialog;

    StoreAccountListener(Login_After_Fragment login_After_Fragment, WaitingDialog waitingDialog) {
        this.fragment = login_After_Fragment;
        this.waitingDialog = waitingDialog;
    }

    @Override
    public void onResponse(Object tag, JSONObject response) {
        this.waitingDialog.dismiss();
        if (ResponseParser.parseStoreSatus(response.toString()) == 0) {
            Store_Member_Bean sbean = new Gson().fromJson(response.toString(), Store_Member_Bean.class);
            UserAccount ad = UserAccount.getInstance();
            // The account is saved before push resumes and before the store screen opens.
            ad.saveAccountOnFile2(sbean);
            // getActivity() is dereferenced here, so the fragment must still be attached when the
            // reply arrives.
            JPushInterface.resumePush(this.fragment.getActivity().getApplicationContext());
            this.fragment.startActivity(new Intent(this.fragment.getActivity(), Activity_Store_Main.class));
        }
    }
}
