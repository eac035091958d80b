/*
 * Runs when the user confirms the successful-bind dialog. It saves the new session into the
 * "userInfo" preferences, then navigates according to the activity's op flag, which was set
 * earlier in the flow.
 */
package com.example.mtw.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.example.mtw.MainActivity;
import com.example.mtw.customview.dialog.OnSinglePositiveClickListener;

class BindAccountConfirmListener implements OnSinglePositiveClickListener {
    final BindAccountListener bindListener;
    final String token;

    BindAccountConfirmListener(BindAccountListener bindListener, String token) {
        this.bindListener = bindListener;
        this.token = token;
    }

    @Override
    public void onPositiveClick() {
        // The password is read from et_psw at click time, so it is whatever the field holds then,
        // not what it held when the bind request was sent.
        SharedPreferences.Editor editor = bindListener.activity.getSharedPreferences("userInfo", Context.MODE_PRIVATE)
                .edit();
        editor.putString("token", token);
        editor.putString("username", bindListener.mobileMember);
        editor.putString("password", bindListener.activity.et_psw.getText().toString().trim());
        // commit writes synchronously, so the credentials are stored before the next activity
        // starts.
        editor.commit();
        // op stays 0 for a new registration, which goes to profile completion.
        // AccountExistsListener sets it to 1 for an existing account, which opens the main screen
        // with type 1.
        if (bindListener.activity.op == 0) {
            bindListener.activity.startActivity(new Intent(bindListener.activity, CompleteInfoActivity.class));
        } else {
            bindListener.activity.startActivity(new Intent(bindListener.activity, MainActivity.class).putExtra("type", 1));
        }
    }
}
