package com.example.mtw.myStore.activity;

import android.content.DialogInterface;

class ModifyConfirmClickListener implements DialogInterface.OnClickListener {
    private final ZiliaoResponseListener parent;

    ModifyConfirmClickListener(ZiliaoResponseListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Loads with updateView and 1, unlike the showView and 0 load when state is not 1.
        dialog.dismiss();
        // 下载资料
        parent.activity.downZiliao(
                parent.activity.updateView, 1);
    }
}
