/*
 * Opens the exchange payment screen for one reward entry. On click it builds an intent for
 * Activitys_Duihuan_Pay_Activity from the adapter's context, stores the ListBean in a bundle as a
 * Serializable extra, and starts the activity.
 */
package com.example.mtw.myStore.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.example.mtw.myStore.activity.Activitys_Duihuan_Pay_Activity;
import com.example.mtw.myStore.bean.Huodong_AllList_Bean.ListBean;

class ExchangePayClickListener implements View.OnClickListener {
	
	
	final ActivityRewardListAdapter outer;
	final ListBean resEntity;

	ExchangePayClickListener(ActivityRewardListAdapter adapter, ListBean listBean) {
		outer = adapter;
		this.resEntity = listBean;
	}

	/**
	 * 点击跳转到兑换支付界面。
	 */
	@Override
	public void onClick(View view) {
		Intent intent = new Intent(outer.context, Activitys_Duihuan_Pay_Activity.class);
		Bundle bundle = new Bundle();
		// The payment screen has to read the entry back under this same key, entity.
		bundle.putSerializable("entity", resEntity);
		intent.putExtras(bundle);
		outer.context.startActivity(intent);
	}
}
