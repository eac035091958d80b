/*
 * Completes an image upload on the register-info screen. It closes the waiting dialog, then on
 * status 0 saves the returned URL into the static register bean and shows the picked bitmap in the
 * slot named by the activity's type. On any other status it toasts a retry message.
 */
package com.example.mtw.myStore.activity;

import android.graphics.Bitmap;

import com.android.volley.Response;
import com.example.mtw.customview.dialog.WaitingDialog;
import com.example.mtw.util.ResponseParser;

import org.json.JSONObject;

class ImageUploadResponseListener implements Response.Listener<JSONObject> {

	final Activity_Register_Info activity;
	final WaitingDialog dialog;
	final Bitmap bitmap;

	ImageUploadResponseListener(Activity_Register_Info activity, WaitingDialog dialog, Bitmap bitmap) {
		this.activity = activity;
		this.dialog = dialog;
		this.bitmap = bitmap;
	}

	@Override
	public void onResponse(Object o, JSONObject jsonObject) {
		dialog.dismiss();
		String url = jsonObject.optString("imageUrl");
		if (ResponseParser.parseStoreSatus(jsonObject.toString()) == 0) {
			// type is read when the reply arrives, not when the upload began, so it must still
			// name the slot this bitmap was picked for; values outside 1–4 change nothing.
			switch (activity.type) {
				case 1: {//营业执照
					Activity_Register_Info.register_bean.setStroeBusinessLicensePicture(url);
					activity.iv_yingyeZhaopian.setImageBitmap(bitmap);
					break;
				}
				case 2: {//身份证正面
					Activity_Register_Info.register_bean.setIdCardFrontPicture(url);
					activity.iv_IDCard_Zheng.setImageBitmap(bitmap);
					break;
				}
				case 3: {//身份证反面
					Activity_Register_Info.register_bean.setIdCardBackPicture(url);
					activity.iv_IDCard_Fan.setImageBitmap(bitmap);
					break;
				}
				case 4: {//门头照
					Activity_Register_Info.register_bean.setStroeHeadPicture(url);
					activity.iv_Mentou.setImageBitmap(bitmap);
					break;
				}
			}
		} else {
			activity.Toast("图片上传失败，请重新选取");
		}
	}
}
