/*
 * Handles one page of the YaoTuoTuo list response. It closes the waiting dialog and clears
 * isLoading. On code "00" it parses a FlashSaleListResponse, sets the title, updates isCanLoadMore
 * and appends the page to listData before refreshing the adapter. Error codes log out, open
 * MainActivity or close the screen.
 */
package com.example.mtw.myStore.activity;

import android.content.Intent;
import android.widget.TextView;

import com.android.volley.Response;
import com.example.mtw.MainActivity;
import com.example.mtw.R;
import com.example.mtw.customview.dialog.WaitingDialog;
import com.example.mtw.myStore.account.UserAccount;
import com.example.mtw.myStore.bean.FlashSaleListResponse;
import com.example.mtw.util.ToastManager;
import com.google.gson.Gson;

import org.json.JSONObject;

class YaoTuoTuoListListener implements Response.Listener<JSONObject>{

	final WaitingDialog waitingDialog;
	final Activity_YaoTuoTuo activity;
	
	public YaoTuoTuoListListener(Activity_YaoTuoTuo activity,
			WaitingDialog waitingDialog) {
		super();
		this.activity = activity;
		this.waitingDialog = waitingDialog;
	}

	@Override
	public void onResponse(Object tag, JSONObject response) {
		waitingDialog.dismiss();
		// Cleared on every outcome, errors included.
		activity.isLoading = false;
		String code = response.optString("code");
		if (code.equals("00")) {
			// Page 1 is a fresh load, so old rows are dropped; pageIndex 3 instead appends after
			// the rows of pages 1 and 2.
			if(activity.pageIndex==1){
				activity.listData.clear();
			}
			Gson gson = new Gson();
			FlashSaleListResponse result = gson.fromJson(
					response.toString(), FlashSaleListResponse.class);
			((TextView) activity.findViewById(R.id.title)).setText("快乐摇活动");
			// Only hasNext equal to 1 allows loading more; 0 or any other value stops it.
			if(result.getHasNext()==1){
				activity.isCanLoadMore = true;
			}else{
				activity.isCanLoadMore = false;
			}
			activity.listData.addAll(result.getList());
			activity. adapter.notifyDataSetChanged();
		} else if (code.equals("01")){
			UserAccount.getInstance().onLogout();
		} else if (code.equals("Store_MemberNotStore")) {
			ToastManager.showToast("你还没开通店铺");//没开通店铺
			// Opens MainActivity without finishing this activity.
			activity.   startActivity(new Intent(activity,MainActivity.class));
		} else if (code.equals("GoldActivity_GoldActivityNotExists")) {
			ToastManager.showToast("你还没有购买快乐摇的使用权");//没有购买快乐摇的使用权
			activity.  finish();
		} else if (code.equals("99")) {
			ToastManager.showToast("系统繁忙，请稍后再试");
			activity.  finish();
		} else {
			ToastManager.showToast("系统繁忙，请稍后再试");
			activity.  finish();
		}
	}

}
