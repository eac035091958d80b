/*
 * Stores the downloaded bitmap in Activity_StoreMain_Caiwu.bitmap. The QR-code dialog opens only
 * when type is 0; other types only store the image.
 */
package com.example.mtw.myStore.activity;

import android.graphics.Bitmap;

import com.android.volley.Response;

/**
 *
 * 保存下载的图片，type为0时显示二维码对话框
 */
class QrBitmapResponseListener implements Response.Listener<Bitmap> {
    private final Activity_StoreMain_Caiwu activity;
    private final int type;

    QrBitmapResponseListener(Activity_StoreMain_Caiwu activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public void onResponse(Object requestTag,Bitmap response) {
        activity.bitmap = response;
        // With no braces, only the dialog call depends on type, and the bitmap above is stored for
        // every type.
        if (type == 0)
        activity.showEqrCodeCustomDialog();
    }
}
