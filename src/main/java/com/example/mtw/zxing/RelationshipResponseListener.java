/*
 * Handles the reply to the store-relationship POST. The code field picks the result text: "00"
 * means success, "03" means the store is already a friendly store, and anything else means
 * failure. The confirm dialog is then closed, and a single-button result dialog is shown whose
 * button finishes the capture activity.
 */
package com.example.mtw.zxing;

import android.content.DialogInterface;

import com.android.volley.Response;
import com.example.mtw.customview.dialog.SingleButtonDialog;

import org.json.JSONException;
import org.json.JSONObject;

class RelationshipResponseListener implements Response.Listener<JSONObject> {

	final StoreRelationshipClickListener clickListener;
	final DialogInterface dialog;

	RelationshipResponseListener(StoreRelationshipClickListener clickListener,
			DialogInterface dialog) {
		this.clickListener = clickListener;
		this.dialog = dialog;
	}

	@Override
	public void onResponse(Object tag, JSONObject jsonObject) {
		try {
			String code = jsonObject.getString("code");
			String content = null;
			if ("00".equals(code)) {
				content = "成功";
			} else if ("03".equals(code)) {
				content = "对方已经是友好店铺了";
			} else {
				content = "失败";
			}
			dialog.dismiss();
			SingleButtonDialog buttonDialog = new SingleButtonDialog(
					clickListener.capture);
			buttonDialog.setHint(content);
			buttonDialog
					.setOnPositiveClickListener(
							new FinishOnPositiveClickListener(RelationshipResponseListener.this))
					.show();
		} catch (JSONException e) {
			// getString throws when the code field is missing, so execution lands here. In that
			// case the confirm dialog stays open and no result dialog appears.
			e.printStackTrace();
		}
	}
}
