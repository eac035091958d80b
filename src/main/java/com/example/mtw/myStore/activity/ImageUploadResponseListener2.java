/*
 * Handles the reply to an image upload. It records the returned imageUrl on the static
 * Activity_StoreZiliao.register_bean and shows the bitmap this listener was given in the matching
 * ImageView. activity.type selects one of four slots: 1 is the licence, 2 the ID front, 3 the ID
 * back and 4 the shop front. A failed status shows a toast asking the user to pick the image
 * again.
 */
package com.example.mtw.myStore.activity;

import android.graphics.Bitmap;

import com.android.volley.Response;
import com.example.mtw.customview.dialog.WaitingDialog;
import com.example.mtw.util.ResponseParser;

import org.json.JSONObject;

class ImageUploadResponseListener2 implements Response.Listener<JSONObject> {
    private final Activity_StoreZiliao activity;
    private final WaitingDialog dialog;
    private final Bitmap bitmap;

    ImageUploadResponseListener2(Activity_StoreZiliao activity, WaitingDialog dialog, Bitmap bitmap) {
        this.activity = activity;
        this.dialog = dialog;
        this.bitmap = bitmap;
    }

    @Override
    public void onResponse(Object requestTag, JSONObject response) {
        // The dialog is closed before parsing, so it closes on success and failure alike.
        dialog.dismiss();
        String imageUrl = response.optString("imageUrl");
        if (ResponseParser.parseStoreSatus(response.toString()) == 0) {
            // type is read from the activity when the reply arrives, not captured with the bitmap.
            // Any value other than 1 to 4 leaves both the bean and the views unchanged.
            switch (activity.type) {
                case 1:// 营业执照照片
                    Activity_StoreZiliao.register_bean.setStroeBusinessLicensePicture(imageUrl);
                    // The view shows the local bitmap passed at construction; nothing is
                    // downloaded from imageUrl.
                    activity.iv_yingyeZhaopian.setImageBitmap(bitmap);
                    break;
                case 2:// 身份证正面照片
                    Activity_StoreZiliao.register_bean.setIdCardFrontPicture(imageUrl);
                    activity.iv_IDCard_Zheng.setImageBitmap(bitmap);
                    break;
                case 3:// 身份证反面照片
                    Activity_StoreZiliao.register_bean.setIdCardBackPicture(imageUrl);
                    activity.iv_IDCard_Fan.setImageBitmap(bitmap);
                    break;
                case 4:// 门头照片
                    Activity_StoreZiliao.register_bean.setStroeHeadPicture(imageUrl);
                    activity.iv_Mentou.setImageBitmap(bitmap);
                    break;
                default:
                    break;
            }
        } else {
            activity.Toast("图片上传失败，请重新选取");
        }
    }
}
