/*
 * Reaches the activity through the RecoverPasswordResponseListener that created it, so dismissing
 * the success dialog in any way finishes Activity_RecoverPassword.
 */
package com.example.mtw.myStore.activity;

import android.content.DialogInterface;

/** 重置密码成功对话框消失时关闭 {@link Activity_RecoverPassword} */
class RecoverDialogDismissListener implements DialogInterface.OnDismissListener{

    final RecoverPasswordResponseListener listener;

    RecoverDialogDismissListener(RecoverPasswordResponseListener lsn){
        listener = lsn;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        listener.activity.finish();
    }
}
