/*
 * Handles the server's reply to a prize choice on the shake screen. Status 0 calls choosebefore on
 * the HaveAward fragment's pager, sets the closeclick and Back flags and stops shake detection.
 * Code "01" opens login with type 3. Known draw codes show a one-button dialog with a matching
 * message, and anything else falls back to a busy toast.
 */
package com.example.mtw.activity;

import android.content.Intent;

import com.example.mtw.activity.person.LoginActivity;
import com.example.mtw.customview.dialog.SingleButtonDialog;
import com.example.mtw.util.LogUtil;
import com.example.mtw.util.ResponseParser;
import com.example.mtw.util.ToastManager;

import org.json.JSONObject;

class ChoosePrizeResponseListener implements com.android.volley.Response.Listener<JSONObject>{
	final Shake_Gif_Acitivity activity;

	ChoosePrizeResponseListener(Shake_Gif_Acitivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(Object requestCode, JSONObject jsonObject) {
		// optString returns an empty string when the key is missing, so this and the later equals
		// checks on the code cannot throw for an absent field.
		String errCode = jsonObject.optString("code");
		LogUtil.e(jsonObject.toString());
		int status = ResponseParser.parseStoreSatus(jsonObject.toString());
		if (status == 0) {
			// The fragment is found by the tag "HaveAward", and the cast expects it to be an
			// attached AllAwardFragment.
			AllAwardFragment allAwardFragment = (AllAwardFragment) activity
					.getSupportFragmentManager().findFragmentByTag("HaveAward");
			allAwardFragment.getvp().choosebefore();
			activity.closeclick = true;
			activity.Back = true;
			activity.shakeListener.stop();
		} else {
			if (errCode.equals("01")) {
				activity.startActivity(new Intent(activity, LoginActivity.class)
						.putExtra("type", 3));
			} else {
				if (jsonObject.optString("code").equals(
						"DrawResultNotExist")) { // 抽奖结果不存在
					new SingleButtonDialog(activity).setHint(
							"抽奖结果不存在").show();
				} else if (jsonObject.optString("code").equals(
						"DrawMemberNotPrize")) {// 未中奖，不能选奖
					new SingleButtonDialog(activity).setHint(
							"未中奖，不能选奖").show();
				} else if (jsonObject.optString("code").equals(
						"DrawMemberChoosedPrize")) {// 已经选奖
					new SingleButtonDialog(activity).setHint(
							"已选奖，不能选奖").show();
				} else if (jsonObject.optString("code").equals(
						"DrawMemberAward")) {// 已经领奖
					new SingleButtonDialog(activity).setHint(
							"已领奖，不能选奖").show();
				} else if (ResponseParser.getResultCode(jsonObject).equals(
						"99")) {// 服务器繁忙
					ToastManager.showToast("服务器繁忙，请稍后再试");
				} else {
					ToastManager.showToast("系统繁忙请稍后再试");
				}
			}
		}

	}

}
