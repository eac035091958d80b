/*
 * Handles the send-gold reply after closing the waiting dialog. Code "00" shows a success dialog
 * naming goldCount, and the capture finishes when that dialog is dismissed. Other codes are
 * reported: "99" through BusyErrorHandler and the rest by toast, with "03" and "06" also opening
 * Activity_Register_Info. In all these cases the capture then finishes at once.
 */
package com.example.mtw.zxing;

import android.content.Intent;

import com.android.volley.Response;
import com.example.mtw.customview.dialog.SingleButtonDialog;
import com.example.mtw.customview.dialog.WaitingDialog;
import com.example.mtw.util.AppPrefs;
import com.example.mtw.util.BusyErrorHandler;
import com.example.mtw.util.ToastManager;
import com.example.mtw.myStore.activity.Activity_Register_Info;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

class SendGoldResponseListener implements Response.Listener<JSONObject> {

	final MipcaActivityCapture capture;
	final WaitingDialog waitingDialog;
	final String goldCount;

	SendGoldResponseListener(MipcaActivityCapture capture,
			WaitingDialog waitingDialog, String goldCount) {
		this.capture = capture;
		this.waitingDialog = waitingDialog;
		this.goldCount = goldCount;
	}

	@Override
	public void onResponse(Object tag, JSONObject response) {
		waitingDialog.dismiss();
		// optString gives "" when a field is absent, so a reply without a code reaches the final
		// toast branch.
		String code = response.optString("code");
		String msg = response.optString("msg");
		if (code.equals("00")) {
			SingleButtonDialog successDialog = new SingleButtonDialog(capture);
			successDialog.setHint("成功获赠" + goldCount + "金币");
			successDialog.show();
			successDialog
					.setOnDismissListener(new FinishOnDismissListener(SendGoldResponseListener.this));
		} else {
			if (code.equals("99")) {
				BusyErrorHandler.code99(msg);
			} else if (code.equals("01")) {
				ToastManager.showToast(msg);
			} else if (code.equals("02")) {
				ToastManager.showToast(msg);
			} else if (code.equals("03")) {
				ToastManager.showToast(msg);
				capture.startActivity(new Intent(capture,
						Activity_Register_Info.class));
			} else if (code.equals("04")) {
				ToastManager.showToast("已经获取过赠送");
			} else if (code.equals("05")) {
				ToastManager.showToast("您的店铺正在审核中，请等待审核通过再试");
			} else if (code.equals("06")) {
				ToastManager.showToast("您的店铺审核未通过，请重新审核");
				// HashMap implements Serializable, so the cast is valid and the token, together
				// with tokenType 1, travels to the registration screen as a single extra.
				Map<String, Object> toke = new HashMap<String, Object>();
				toke.put("token", AppPrefs.getToken(capture));
				toke.put("tokenType", 1);
				capture.startActivity(new Intent(capture, Activity_Register_Info.class)
						.putExtra("token", (Serializable) toke));
			} else {
				ToastManager.showToast(response.optString("msg"));
			}
			// This runs for every code other than "00". For "03" and "06" the registration screen
			// is therefore started first, and the scanner closes behind it.
			capture.finish();
		}
	}
}
