/*
 * Finishes Activity_MessageToMember_Detail as soon as the dialog it is registered on goes away,
 * whether dismissed by a button, a cancel or code.
 */
package com.example.mtw.myStore.activity;

import android.content.DialogInterface;

/** 对话框消失时关闭activity */
class FinishOnDismissListener implements DialogInterface.OnDismissListener {

    final Activity_MessageToMember_Detail activity;

    FinishOnDismissListener(Activity_MessageToMember_Detail act){
        activity = act;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        activity.finish();
    }
}
