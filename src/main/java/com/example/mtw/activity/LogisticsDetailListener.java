/*
 * Fills the logistics detail screen from the tracking response, closing the waiting dialog first
 * so it goes away for every code. Code "00" is mapped with Gson to LogisticsInfo and sets the
 * phone text. It disables the status image once the state is 签收 and appends the traces to the
 * adapter's list.
 */
package com.example.mtw.activity;

import com.example.mtw.bean.LogisticsInfo;
import com.example.mtw.customview.dialog.WaitingDialog;
import com.example.mtw.util.BusyErrorHandler;
import com.example.mtw.util.ToastManager;
import com.google.gson.Gson;

import java.util.Collections;

import org.json.JSONObject;

class LogisticsDetailListener implements com.android.volley.Response.Listener<JSONObject>{
	final WuliuDetail_Activity activity;
	final WaitingDialog waitingDialog;

	LogisticsDetailListener(WuliuDetail_Activity activity,
			WaitingDialog waitingDialog) {
		this.activity = activity;
		this.waitingDialog = waitingDialog;
	}

	@Override
	public void onResponse(Object requestCode, JSONObject json) {

		String code = json.optString("code");
		waitingDialog.dismiss();
		if (code.equals("00")) {
			LogisticsInfo logisticsInfo = new Gson().fromJson(json.toString(),
					LogisticsInfo.class);
			activity.tv_phone.setText(logisticsInfo.getLogisticsTelephone());
			if (logisticsInfo.getState().equals("签收")) {
				activity.iv_status.setEnabled(false);
			} else {
				activity.iv_status.setEnabled(true);
			}
			activity.listData.addAll(logisticsInfo.getTraces());
			// Reversing after appending flips the order of the whole list, including any entries
			// that were already there.
			Collections.reverse(activity.listData);
			activity.wuliuDetail_list_adapter.notifyDataSetChanged();
		} else if (code.equals("99")) {
			/*
			 * 99错误处理
			 */
			BusyErrorHandler.code99(json.optString("msg"));
		} else {
			ToastManager.showToast(json.optString("msg"));
		}

	}

}
