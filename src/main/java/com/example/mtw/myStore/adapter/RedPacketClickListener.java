/*
 * Opens the red-packet detail screen for the row's bean, passing its id and name as the "id" and
 * "title" extras.
 */
package com.example.mtw.myStore.adapter;

import android.content.Intent;
import android.view.View;

import com.example.mtw.myStore.activity.Activity_LieBianHongBao_K_Activity;
import com.example.mtw.myStore.bean.Scission_Bean;

class RedPacketClickListener implements View.OnClickListener {
	final Scission_Bean bean;
	final RedPacketAdapter adapter;

	/**
	 * Holds the bean from the bind that created it, so each click uses that row's data.
	 */
	RedPacketClickListener(RedPacketAdapter redPacketAdapter, Scission_Bean bean2) {
		this.adapter = redPacketAdapter;
		this.bean = bean2;
	}

	@Override
	public void onClick(View v) {

		Intent intent = new Intent(adapter.context, Activity_LieBianHongBao_K_Activity.class);
		intent.putExtra("id", bean.getId());
		intent.putExtra("title",bean.getName());
		adapter.context.startActivity(intent);
	}

}
