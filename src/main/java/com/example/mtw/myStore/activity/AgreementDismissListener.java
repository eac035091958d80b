/*
 * Unticks the activity's agreement checkbox whenever the dialog it is attached to is dismissed, so
 * the user must tick it again.
 */
package com.example.mtw.myStore.activity;

import android.content.DialogInterface;

/** 对话框消失时取消勾选协议 */
class AgreementDismissListener implements DialogInterface.OnDismissListener {

    final Activity_LieBianHongBaoAdd activity;

    AgreementDismissListener(Activity_LieBianHongBaoAdd act){
        activity = act;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        activity.cb_agr.setChecked(false);
    }
}
