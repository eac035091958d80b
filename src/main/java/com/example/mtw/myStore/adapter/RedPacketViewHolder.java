/*
 * Caches the four text views and the clickable container of one red-packet row, filled by
 * RedPacketAdapter.buildHolder.
 */
package com.example.mtw.myStore.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

class RedPacketViewHolder {
	final RedPacketAdapter adapter;
	TextView tv_hongbao_Name, tv_hongbao_time, tv_hongbao_person, tv_hongbao_price;
	LinearLayout ll_liebianitem;

	RedPacketViewHolder(RedPacketAdapter redPacketAdapter) {
		this.adapter = redPacketAdapter;
	}
}
