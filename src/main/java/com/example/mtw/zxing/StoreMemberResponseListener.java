/*
 * Shows a success toast when the reply's code is "00" and a failure toast for any other code. The
 * confirm dialog is closed in both cases.
 */
package com.example.mtw.zxing;

import android.content.DialogInterface;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

class StoreMemberResponseListener implements Response.Listener<JSONObject> {

	final StoreMemberClickListener clickListener;
	final DialogInterface dialog;

	StoreMemberResponseListener(StoreMemberClickListener clickListener,
			DialogInterface dialog) {
		this.clickListener = clickListener;
		this.dialog = dialog;
	}

	@Override
	public void onResponse(Object tag, JSONObject jsonObject) {
		try {
			String code = jsonObject.getString("code");
			if ("00".equals(code)) {
				clickListener.capture.toast("成功");
				dialog.dismiss();
			} else {
				clickListener.capture.toast("失败");
				dialog.dismiss();
			}
		} catch (JSONException e) {
			// A reply without a code field throws from getString and lands here. No toast appears
			// and the dialog stays open.
			e.printStackTrace();
		}
	}
}
