/*
 * Shows FriendInfo entries as rows with a member name and a creation time. buildHolder finds the
 * two text views once, and bindViewData copies the values into them.
 */
package com.example.mtw.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.example.mtw.R;
import com.example.mtw.base.ViewHolderListAdapter;
import com.example.mtw.bean.FriendInfo;

import java.util.List;

public class FriendListAdapter extends ViewHolderListAdapter<FriendInfo> {

	/**
	 * The list is raw, so any element that is not a FriendInfo fails with ClassCastException when
	 * its row is bound.
	 */
	public FriendListAdapter(Context context, List data) {
		super(context, data);
	}

	@Override
	public void bindViewData(Object holder, FriendInfo friend,
			int poisition) {
		((FriendListHolder) holder).tv_name.setText(friend.getMemberName());
		((FriendListHolder) holder).tv_date.setText(friend.getCreateTime());
	}

	@Override
	public View buildConvertView(LayoutInflater inflater) {
		return inflater.inflate(R.layout.xiaxian_haoyou_list_item, null);
	}

	@Override
	public Object buildHolder(View view) {
		FriendListHolder holder = new FriendListHolder(this);
		holder.tv_name = (TextView) view.findViewById(R.id.tv_cname);
		holder.tv_date = (TextView) view.findViewById(R.id.tv_date);
		return holder;
	}

}
