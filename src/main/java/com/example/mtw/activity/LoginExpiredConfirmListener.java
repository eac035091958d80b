/*
 * Confirm handler for the login-expired dialog shown by OrderDetailResponseListener. It clears the
 * login through AppPrefs.loginOut and opens MainActivity with the extra type set to 1, reaching
 * the activity through the outer listener's field.
 */
package com.example.mtw.activity;

import android.content.Intent;

import com.example.mtw.MainActivity;
import com.example.mtw.customview.dialog.OnSinglePositiveClickListener;
import com.example.mtw.util.AppPrefs;

class LoginExpiredConfirmListener implements OnSinglePositiveClickListener {
    final OrderDetailResponseListener outer;

    LoginExpiredConfirmListener(OrderDetailResponseListener outer) {
        this.outer = outer;
    }

    @Override
    public void onPositiveClick() {
        AppPrefs.loginOut();
        outer.activity.startActivity(new Intent(outer.activity, MainActivity.class).putExtra("type", 1));
    }

}
