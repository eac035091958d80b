/*
 * Row view holder for ChainJoinOrderAdapter. It looks up the name, phone and status TextViews once
 * from the row view so rebinding reuses them.
 */
package com.example.mtw.myStore.adapter;

import android.view.View;
import android.widget.TextView;

import com.example.mtw.R;

class RecordHolder {
	TextView tv_name;
	TextView tv_phone;
	TextView tv_status;
	final ChainJoinOrderAdapter outer;
	
	RecordHolder(ChainJoinOrderAdapter listener,View view) {
		outer = listener;
		tv_name = (TextView) view.findViewById(R.id.tv_cname);
		tv_phone = (TextView) view.findViewById(R.id.tv_phone);
		tv_status = (TextView) view.findViewById(R.id.tv_status);
	}

}
