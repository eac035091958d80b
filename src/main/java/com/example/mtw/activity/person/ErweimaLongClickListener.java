/*
 * Long-press handler for the QR code image in MyErweima_Activity. It asks for confirmation in an
 * AlertDialog and leaves the save to SaveImageConfirmListener; Cancel just closes the dialog.
 */
package com.example.mtw.activity.person;

import android.app.AlertDialog;
import android.view.View;

class ErweimaLongClickListener implements View.OnLongClickListener {
    final MyErweima_Activity activity;

    ErweimaLongClickListener(MyErweima_Activity myErweima_Activity) {
        this.activity = myErweima_Activity;
    }

    @Override
    public boolean onLongClick(View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
        builder.setTitle("提示").setMessage("确定要保存该二维码吗？").setPositiveButton("确定", new SaveImageConfirmListener(this)).setNegativeButton("取消", null);
        builder.create().show();
        // Returning true consumes the long press, so no regular click fires after it.
        return true;
    }
}
