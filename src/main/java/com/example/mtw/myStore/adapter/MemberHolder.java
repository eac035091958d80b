/*
 * Holds one member row's text views; MemberListAdapter.buildHolder fills them in after
 * construction.
 */
package com.example.mtw.myStore.adapter;

import android.widget.TextView;

class MemberHolder {

	TextView tv_name;
	TextView tv_date;
	TextView tv_phone;
	TextView tv_isStore;
	final MemberListAdapter outer;

	MemberHolder(MemberListAdapter adapter) {
		outer = adapter;
	}
}
