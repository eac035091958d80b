/*
 * Caches the name and date text views of one friend row.
 */
package com.example.mtw.adapter;

import android.widget.TextView;

class FriendListHolder {
	TextView tv_date, tv_name;
	final FriendListAdapter outer;
	FriendListHolder(FriendListAdapter adapter) {
		outer = adapter;
	}
}
