/*
 * Handles the member-info reply for Login_After_Fragment: ResponseParser checks the reply text,
 * Gson then parses the same text into MemberInfo_Bean, and only getRes() is passed on.
 */
package com.example.mtw.activity.person;

import android.content.Intent;

import com.android.volley.Response;
import com.example.mtw.bean.MemberInfo_Bean;
import com.example.mtw.util.ResponseParser;
import com.google.gson.Gson;

/**
 * Opens MyMaterialActivity with the account info ("info") it shows, on status 0.
 */
class MyMaterialInfoListener implements Response.Listener<String> {
    final Login_After_Fragment fragment;

    MyMaterialInfoListener(Login_After_Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Object tag, String response) {
        // A non-zero status is dropped with no message to the user.
        if (ResponseParser.parseSatus(response) == 0) {
            MemberInfo_Bean info = new Gson().fromJson(response, MemberInfo_Bean.class);
            fragment.startActivity(new Intent(fragment.getActivity(), MyMaterialActivity.class).putExtra("info", info.getRes()));
        }
    }
}
