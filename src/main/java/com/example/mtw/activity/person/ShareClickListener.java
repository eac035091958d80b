/*
 * Closes DuihuanJinbi_Activity's alertDialog and opens the share dialog. The dialog gets a fixed
 * title, the same sentence as its description, a download page link and the app logo as its image.
 */
package com.example.mtw.activity.person;

import android.view.View;

import com.example.mtw.R;
import com.example.mtw.e.share.ShareDialog;
import com.umeng.socialize.media.UMImage;

class ShareClickListener implements View.OnClickListener {
    final DuihuanJinbi_Activity activity;

    ShareClickListener(DuihuanJinbi_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The alert is dismissed first, so only the share dialog stays open.
        activity.alertDialog.dismiss();
        ShareDialog.toShare(activity, "一样钱两样用，实体消费一指兑换",
                "http://download.example/ScanCodeDownloadApp.html",
                "一样钱两样用，实体消费一指兑换",
                new UMImage(activity, R.mipmap.app_logo));
    }
}
