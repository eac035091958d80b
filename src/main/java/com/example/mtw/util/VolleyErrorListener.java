/*
 * Handles a failed request by showing a fixed network error toast and closing the waiting dialog
 * passed in, if there is one and it is still showing.
 */
package com.example.mtw.util;

import android.content.Context;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.example.mtw.customview.dialog.WaitingDialog;

public class VolleyErrorListener implements Response.ErrorListener{

	private Context context;
	private WaitingDialog waitingDialog = null;

	public VolleyErrorListener(Context context){
		this.context = context;
	}

	public VolleyErrorListener(Context context, WaitingDialog dialog){
		this.context = context;
		this.waitingDialog = dialog;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		ToastManager.showToast("网络连接失败，请稍后再试");
		// The dialog is optional; the one-argument constructor leaves it null, which skips the
		// dismissal.
		if(waitingDialog != null && waitingDialog.isShowing()){
			waitingDialog.dismiss();
		}
	}
}
