/*
 * Item click handler for the share panel. It reads the platform at the tapped position, shares the
 * captured title, text, url and image to that platform, then dismisses the dialog. postShare binds
 * a new instance on each call, so the captured content is always the latest passed to toShare.
 */
package com.example.mtw.e.share;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;

import com.example.mtw.listener.ShareResultListener;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

/**
 * 分享
 */
class ShareItemClickListener implements AdapterView.OnItemClickListener {
    final ShareDialog shareDialog;
    final String title;
    final String detailText;
    final String url;
    final UMImage umImage;

    ShareItemClickListener(ShareDialog shareDialog, String title, String detailText, String url, UMImage umImage) {
        this.shareDialog = shareDialog;
        this.title = title;
        this.detailText = detailText;
        this.url = url;
        this.umImage = umImage;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Object o = parent.getItemAtPosition(position);
        // The cast requires the dialog's Context to be an Activity; ShareResultListener receives
        // the result of the share.
        new ShareAction((Activity) shareDialog.mContext).setPlatform((SHARE_MEDIA) o).setCallback(new ShareResultListener(shareDialog.mContext)).withTitle(title).withText(detailText).withTargetUrl(url).withMedia(umImage).share();
        shareDialog.dialog.dismiss();
    }
}
