/*
 * Reads the draw-status response for the shake screen and sets the state that toShow then renders.
 * Status 0 stores the bean and the remaining draw times. After a shake (Flage true) it records
 * whether a prize was won and moves to state 2, and when no draws remain it appends the prize
 * history and moves to state 3. Non-zero codes either load the bean and set drawResultState and
 * mCurrentState, or show a dialog. Every path except code 01 ends by restarting shake detection
 * and calling toShow.
 */
package com.example.mtw.activity;

import android.content.Intent;

import com.example.mtw.activity.person.LoginActivity;
import com.example.mtw.bean.YaoJiangDrawLog_Bean;
import com.example.mtw.bean.YaoJiangDrawLog_Bean.PrizeDrawLogListEntity;
import com.example.mtw.customview.dialog.SingleButtonDialog;
import com.example.mtw.util.ResponseParser;
import com.google.gson.Gson;

import java.util.List;

import org.json.JSONObject;

class LotteryDrawResponseListener implements com.android.volley.Response.Listener<JSONObject>{
	final Shake_Gif_Acitivity activity;

	LotteryDrawResponseListener(Shake_Gif_Acitivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(Object requestCode, JSONObject json) {
		int status = ResponseParser.parseStoreSatus(json.toString());

		if (0 == status) {
			activity.yaoJiangDrawLog_bean = new Gson().fromJson(json.toString(),
					YaoJiangDrawLog_Bean.class);
			activity.times = activity.yaoJiangDrawLog_bean.getSurplusDrawTimes();

			if (activity.Flage) {
				activity.isPrize = activity.yaoJiangDrawLog_bean.getIsPrize();
				// Only 0 and 1 are mapped, so any other isPrize value leaves award unchanged.
				if (activity.isPrize == 0) {
					activity.award = false;
				} else if (activity.isPrize == 1) {
					activity.award = true;
				}
				activity.mCurrentState = 2;
			}
			// This check runs after the Flage block, so a shake that uses the last draw ends in
			// state 3, not 2.
			if (activity.times == 0) {
				List<PrizeDrawLogListEntity> prizeLog = activity.yaoJiangDrawLog_bean
						.getPrizeDrawLogList();
				// A null or empty log is skipped, and new entries are appended to historyPrize
				// without replacing earlier ones.
				if (prizeLog != null && prizeLog.size() != 0) {
					activity.historyPrize.addAll(prizeLog);
				}
				activity.mCurrentState = 3;
			}
		} else {
			if (json.optString("code").equals("01")) {
				activity.startActivity(new Intent(activity, LoginActivity.class)
				.putExtra("type", 3));
				// Returning here skips the shake restart and toShow below while the login screen
				// opens.
				return;
			} else {
				if (json.optString("code").equals("02")) { // 活动已过期
					new SingleButtonDialog(activity)
					.setHint("非常抱歉活动已经过期")
							.show();
				} else {
					if (json.optString("code").equals(
							"07")) {
						activity.yaoJiangDrawLog_bean = new Gson().fromJson(json
								.toString(), YaoJiangDrawLog_Bean.class);

						activity.drawResultState = activity.yaoJiangDrawLog_bean
								.getDrawResultState();
						activity.mCurrentState = 3;
					} else {
						if (json.optString("code")
								.equals("08")) {
							activity.yaoJiangDrawLog_bean = new Gson()
							.fromJson(json.toString(),
									YaoJiangDrawLog_Bean.class);
							// Code 08 forces a no-draws, no-prize state: times 0, isPrize 0,
							// drawResultState 99 and screen state 4.
							activity.times = 0;
							activity.isPrize = 0;
							activity.drawResultState = 99;
							activity.mCurrentState = 4;
						} else {
							if (json.optString("code").equals(
									"03")) {// 该活动没有对应可用门店
								new SingleButtonDialog(activity)
								.setHint("该活动没有对应可用门店")
										.show();
							} else {
								if (json.optString("code").equals("04")) { // 活动不在进行中
									new SingleButtonDialog(activity)
									.setHint("活动不在进行中")
											.show();
								} else {
									if (json.optString("code").equals("05")) {// 活动已过期
										new SingleButtonDialog(activity)
										.setHint("活动已过期")
												.show();
									} else {
										if (json.optString("code").equals(
												"06")) { // 没有奖项设置
											new SingleButtonDialog(activity)
													.setHint("没有奖项设置")
													.show();
										} else {
											if (json.optString("code").equals(
													"09")) { // 活动还没开始
												new SingleButtonDialog(activity)
														.setHint("活动还没开始")
														.show();
											} else if (json.optString("code").equals(
													"99")) { // 系统异常
												new SingleButtonDialog(
														activity)
														.setHint("系统返回异常信息")
														.show();
											} else {
												if (json.optString("code")
														.equals("10")) {//已经领奖，不能摇奖
													new SingleButtonDialog(
															activity)
													.setHint("已经领奖，不能摇奖")
																	.show();
												} else {
													if (json.optString("code")
															.equals("11")) {
														activity.yaoJiangDrawLog_bean = new Gson()
														.fromJson(json.toString(),
																YaoJiangDrawLog_Bean.class);

														// Code 11 loads the bean but sets drawResultState to
														// 3 itself instead of reading it from the bean.
														activity.drawResultState = 3;
														activity.mCurrentState = 3;
													}else{
														// Any code not matched above ends in this generic
														// toast.
														activity.Toast("活动开启异常");
													}
												}

											}
										}

									}

								}

							}

						}
					}
				}

			}
		}
		activity.shakeListener.start();
		activity.toShow();
	}

}
