/*
 * Click handler for the share panel's cancel button that dismisses the ShareDialog's current
 * dialog.
 */
package com.example.mtw.e.share;

import android.view.View;

/**
 * 取消分享
 */
class DismissClickListener implements View.OnClickListener {
    final ShareDialog shareDialog;

    DismissClickListener(ShareDialog shareDialog) {
        this.shareDialog = shareDialog;
    }

    @Override
    public void onClick(View v) {
        shareDialog.dialog.dismiss();
    }
}
