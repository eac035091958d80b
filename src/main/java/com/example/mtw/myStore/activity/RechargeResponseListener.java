/*
 * Shows the result of a coin recharge in a SingleButtonDialog. On success it asks the activity to
 * reload the shop coin balance and shows "充值成功". Otherwise it logs out on code "01" or shows a
 * busy or server message. The dialog's button closes both the dialog and the activity's purchase
 * dialogs through DismissDialogListener.
 */
package com.example.mtw.myStore.activity;

import com.example.mtw.customview.dialog.SingleButtonDialog;
import com.example.mtw.util.ResponseParser;

import org.json.JSONObject;

class RechargeResponseListener implements com.android.volley.Response.Listener<JSONObject>{final Activity_Jinbiyewu activity;

    RechargeResponseListener(Activity_Jinbiyewu activity) {
        this.activity=activity;
    }

    @Override
	public void onResponse(Object tag, JSONObject response) {
		String hint = "";
		// Reads "code" directly with optString instead of through ResponseParser.getResultCode, as
		// the other listeners do.
		String resultCode = response.optString("code");
		int result = ResponseParser
				.parseStoreSatus(response.toString());
		if (result == 0) {
			hint = "充值成功";
			// 请求店铺余额接口

			activity.getShopJinBiBalance();

		} else {
			// On "01" the hint stays empty, yet the dialog below is still shown.
			if (resultCode.equals("01")) {
				// 重新登录
				com.example.mtw.myStore.account.UserAccount.getInstance().onLogout();
			} else {
				if (resultCode.equals("99")) {
					hint = "服务器繁忙，请稍后再试";
				} else {
					hint = response.optString("msg");
				}
			}
		}
		// A dialog is shown for every outcome, including after a logout.
		final SingleButtonDialog dialog = new SingleButtonDialog(activity);
		dialog.setHint(hint);
		dialog.setOnPositiveClickListener(new DismissDialogListener(this,dialog));

		dialog.show();

	}
}
