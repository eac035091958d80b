/*
 * Handles the YaoTuoTuo details response and closes the waiting dialog. On code "00" it parses the
 * whole response into a LotteryActivity, keeps it on the add activity and fills the form through
 * setDefaultDatas. Any other code shows a message and closes the screen.
 */
package com.example.mtw.myStore.activity;

import com.android.volley.Response;
import com.example.mtw.customview.dialog.WaitingDialog;
import com.example.mtw.myStore.account.UserAccount;
import com.example.mtw.myStore.bean.LotteryActivity;
import com.example.mtw.util.ToastManager;
import com.google.gson.Gson;

import org.json.JSONObject;

class YaoTuoTuoInfoListener  implements Response.Listener<JSONObject> {

	final WaitingDialog waitingDialog;
	final Activity_YaoTuoTuo_Add activity;
	
	public YaoTuoTuoInfoListener(Activity_YaoTuoTuo_Add activity,
			WaitingDialog waitingDialog) {
		super();
		this.activity = activity;
		this.waitingDialog = waitingDialog;
	}

	@Override
	public void onResponse(Object tag, JSONObject response) {
		// Dismissed first, so the dialog closes on every outcome.
		waitingDialog.dismiss();
		String code = response.optString("code");
		if (code.equals("00")) {
			Gson gson = new Gson();
			//解析出需要的数据,获得json对象
			activity.yaoTuoTuoInfo_bean = gson.fromJson(response.toString(), LotteryActivity.class);
			activity. setDefaultDatas(activity.yaoTuoTuoInfo_bean);
		} else {
			// "01" logs out with no toast; "99" and unknown codes share the same busy message.
			if (code.equals("01")){
				UserAccount.getInstance().onLogout();
			}  else if (code.equals("Store_MemberNotStore")) {
				ToastManager.showToast("你还没开通店铺");// 你还没开通店铺
			} else if (code.equals("GoldActivity_GoldActivityNotExists")) {
				ToastManager.showToast("你还没有购买摇拓拓的使用权");//没有购买摇拓拓的使用权
			} else if (code.equals("ShakeToTo_NotExists")) {
				ToastManager.showToast("活动不存在");//活动不存在
			} else if (code.equals("99")) {
				ToastManager.showToast("系统繁忙，请稍后再试");// 99系统异常
			}else{
				ToastManager.showToast("系统繁忙，请稍后再试");
			}
			// Reached for every code other than "00", including after logout.
			activity. finish();
		}
	}

}
