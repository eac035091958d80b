/*
 * Lists downline members one per row, showing each one's name, mobile and the count of their own
 * downline members from a SubMemberInfo. buildHolder looks up the three text views once into a
 * SubordinateHolder, and bindViewData fills them.
 */
package com.example.mtw.myStore.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.example.mtw.R;
import com.example.mtw.base.ViewHolderListAdapter;
import com.example.mtw.myStore.bean.SubMemberInfo;

import java.util.List;

/**
 * 下线
 * 
 */
public class SubordinateAdapter extends ViewHolderListAdapter<SubMemberInfo> {

	public SubordinateAdapter(Context context, List listDate) {
		super(context, listDate);
	}

	@Override
	public void bindViewData(Object holder, SubMemberInfo info, int position) {
		// An empty name shows 未设置 instead. Calling equals on the literal means a null name takes
		// the else branch without an exception.
		if ("".equals(info.getMemberName())) {
			((SubordinateHolder) holder).tv_name.setText("未设置");
		} else {
			((SubordinateHolder) holder).tv_name.setText(info.getMemberName());
		}
		((SubordinateHolder) holder).tv_phone.setText(info.getMobile());
		((SubordinateHolder) holder).tv_count.setText(String.valueOf(info
				.getSubMemberCount()));
	}

	@Override
	public View buildConvertView(LayoutInflater inflater) {
		return inflater.inflate(R.layout.store_xiaxian_item, null);
	}

	@Override
	public Object buildHolder(View convertView) {
		SubordinateHolder memberHolder = new SubordinateHolder(this);
		memberHolder.tv_name = (TextView) convertView
				.findViewById(R.id.tv_cname);
		memberHolder.tv_phone = (TextView) convertView
				.findViewById(R.id.tv_phone);
		memberHolder.tv_count = (TextView) convertView
				.findViewById(R.id.tv_count);
		return memberHolder;
	}
}
