/*
 * Closes the given CustomLayoutDialog on click; any dismiss listener registered on that dialog
 * then runs, as Dialog.dismiss triggers it.
 */
package com.example.mtw.myStore.activity;

import android.view.View;

import com.example.mtw.customview.dialog.CustomLayoutDialog;

/** 点击关闭对话框 */
class DismissDialogClickListener3 implements View.OnClickListener {

    final Activity_MessageToMember_Detail activity;
    final CustomLayoutDialog dialog;

    DismissDialogClickListener3(Activity_MessageToMember_Detail act,CustomLayoutDialog dly){
        activity = act;
        dialog = dly;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
