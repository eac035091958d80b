/*
 * Positive button of the login-expired dialog from ZhongJiangRecordResponseListener. It clears the
 * stored login with AppPrefs.loginOut and starts MainActivity with the extra type set to 1. The
 * record activity is not finished here.
 */
package com.example.mtw.activity.person;

import android.content.Intent;

import com.example.mtw.MainActivity;
import com.example.mtw.customview.dialog.OnSinglePositiveClickListener;
import com.example.mtw.util.AppPrefs;

class ZhongJiangRecordLoginExpiredClickListener implements OnSinglePositiveClickListener {
    final ZhongJiangRecordResponseListener owner;

    ZhongJiangRecordLoginExpiredClickListener(ZhongJiangRecordResponseListener owner) {
        this.owner = owner;
    }

    @Override
    public void onPositiveClick() {
        AppPrefs.loginOut();
        this.owner.activity.startActivity(new Intent(this.owner.activity, MainActivity.class).putExtra("type", 1));
    }
}
