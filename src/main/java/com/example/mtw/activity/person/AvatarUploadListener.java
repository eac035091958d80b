/*
 * Receives the server's reply to an avatar upload. It closes the waiting dialog first, then passes
 * the raw response and the uploaded bitmap to the fragment's parseAvatarJson.
 */
package com.example.mtw.activity.person;

import android.graphics.Bitmap;

import com.android.volley.Response;
import com.example.mtw.customview.dialog.WaitingDialog;

class AvatarUploadListener implements Response.Listener<String> {
    final Login_After_Fragment fragment;
    final WaitingDialog waitingDialog;
    /**
     * The same bitmap that was sent, kept here so it can be handed to the fragment together with
     * the reply.
     */
    final Bitmap img;

    AvatarUploadListener(Login_After_Fragment login_After_Fragment, WaitingDialog waitingDialog, Bitmap bitmap) {
        this.fragment = login_After_Fragment;
        this.waitingDialog = waitingDialog;
        this.img = bitmap;
    }

    @Override
    public void onResponse(Object tag, String response) {
        this.waitingDialog.dismiss();
        this.fragment.parseAvatarJson(response, this.img);
    }
}
