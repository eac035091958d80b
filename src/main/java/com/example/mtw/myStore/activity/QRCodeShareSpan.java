/*
 * Clickable text span that copies the activity's QR code image view from its drawing cache and
 * compresses it with ImageUtils2. It then shares the bitmap as an image through ShareAction to the
 * SHARE_MEDIA.WEIXIN platform.
 */
package com.example.mtw.myStore.activity;

import android.graphics.Bitmap;
import android.text.style.ClickableSpan;
import android.view.View;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.example.mtw.util.ImageUtils2;

class QRCodeShareSpan extends ClickableSpan {
    final Activity_Xiaofei_QRCode activity;

    QRCodeShareSpan(Activity_Xiaofei_QRCode acitivty) {
        this.activity = acitivty;
    }
    @Override
    public void onClick(View widget) {
        activity.iv_qr_code.setDrawingCacheEnabled(true);// 开启cache.
        activity.iv_qr_code.buildDrawingCache();
        Bitmap bitmap = activity.iv_qr_code.getDrawingCache();
        bitmap = ImageUtils2.compressImage(bitmap);
        // The cache is turned off once the compressed copy is made, and sharing goes ahead only if
        // compression returned a bitmap.
        activity.iv_qr_code.setDrawingCacheEnabled(false);
        if (bitmap != null) {
            new ShareAction(activity)
                    .setPlatform(SHARE_MEDIA.WEIXIN)
                    .withMedia(new UMImage(activity, bitmap))
                    .share();
        }
    }

}
