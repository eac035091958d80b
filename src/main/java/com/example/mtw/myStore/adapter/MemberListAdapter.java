/*
 * Lists members one per row. buildConvertView inflates vip_center_item. buildHolder looks up the
 * name (id tv_cname), phone, date and store-tag views into a MemberHolder. bindViewData copies the
 * join date, name and mobile from a MemberBean.
 */
package com.example.mtw.myStore.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.example.mtw.R;
import com.example.mtw.base.ViewHolderListAdapter;
import com.example.mtw.myStore.bean.MemberBean;

import java.util.List;

/**
 * 会员 适配器
 */
public class MemberListAdapter extends ViewHolderListAdapter<MemberBean> {

	public MemberListAdapter(Context context, List listDate) {
		super(context, listDate);
	}

	@Override
	public void bindViewData(Object holder, MemberBean info, int position) {
		((MemberHolder) holder).tv_date.setText(info.getJoinDate());
		((MemberHolder) holder).tv_name.setText(info.getName());
		((MemberHolder) holder).tv_phone.setText(info.getMobile());
		// Only an isStore of 1 shows the store tag. INVISIBLE, unlike GONE, keeps the tag's space
		// in the layout.
		if (info.getIsStore()==1) {
			((MemberHolder) holder).tv_isStore.setVisibility(View.VISIBLE);
		}else{
			((MemberHolder) holder).tv_isStore.setVisibility(View.INVISIBLE);
		}
	}

	@Override
	public View buildConvertView(LayoutInflater inflater) {
		return inflater.inflate(R.layout.vip_center_item, null);
	}

	@Override
	public Object buildHolder(View convertView) {
		MemberHolder memberHolder = new MemberHolder(this);
		memberHolder.tv_name = (TextView) convertView
				.findViewById(R.id.tv_cname);
		memberHolder.tv_phone = (TextView) convertView
				.findViewById(R.id.tv_phone);
		memberHolder.tv_date = (TextView) convertView
				.findViewById(R.id.tv_date);
		memberHolder.tv_isStore = (TextView) convertView
				.findViewById(R.id.tv_isStore);
		return memberHolder;
	}

}
