/*
 * Positive-button handler of the save-QR-code dialog. It saves the image through
 * MyErweima_Activity.saveImage when storage write permission is already held.
 */
package com.example.mtw.activity.person;

import android.content.DialogInterface;

import com.example.mtw.util.permission.PermissionHelper;

class SaveImageConfirmListener implements DialogInterface.OnClickListener {
    final ErweimaLongClickListener erweimaListener;

    SaveImageConfirmListener(ErweimaLongClickListener erweimaLongClickListener) {
        this.erweimaListener = erweimaLongClickListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // When needPermission returns true, this click saves nothing.
        if (!PermissionHelper.needPermission(this.erweimaListener.activity, 1, "android.permission.WRITE_EXTERNAL_STORAGE")) {
            this.erweimaListener.activity.saveImage();
        }
    }
}
