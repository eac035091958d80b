/*
 * Shows a list of activities with one row per ActivityBean. buildConvertView inflates the row
 * layout, buildHolder wraps it in an ActivityListHolder, and bindViewData writes the name,
 * creation time, remaining-time text and join count into that holder. The numeric state picks both
 * a status label and a status icon.
 */
package com.example.mtw.myStore.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.example.mtw.R;
import com.example.mtw.base.ViewHolderListAdapter;
import com.example.mtw.myStore.bean.ActivityBean;

import java.util.List;

/**
 * 摇拖拖 列表
 * 
 */
public class ActivityListAdapter extends ViewHolderListAdapter<ActivityBean> {

	public ActivityListAdapter(Context context, List listDate) {
		super(context, listDate);
	}

	@Override
	public void bindViewData(Object holder, ActivityBean info, int position) {
		((ActivityListHolder) holder).tv_title.setText(info.getName());
		((ActivityListHolder) holder).tv_date.setText(info.getCreateTime());
		((ActivityListHolder) holder).tv_days.setText(info.getLittleTime());
		((ActivityListHolder) holder).tv_pcount.setText(String.valueOf(info.getJoinCount()));
		// States 1, 2 and 3 each set a label and a matching icon. Any other value leaves the
		// status text and icon as the row already had them.
		switch (info.getState()) {
		case 1:
			((ActivityListHolder) holder).tv_status.setText("未开始");
			((ActivityListHolder) holder).iv_status.setImageResource(R.mipmap.pn_yaotuotuo_statu_nor);
			break;
		case 2:
			((ActivityListHolder) holder).tv_status.setText("进行中");
			((ActivityListHolder) holder).iv_status.setImageResource(R.mipmap.pn_yaotuotuo_statu_ing);
			break;
		case 3:
			((ActivityListHolder) holder).tv_status.setText("已结束");
			((ActivityListHolder) holder).iv_status.setImageResource(R.mipmap.pn_yaotuotuo_statu_finish);
			break;

		default:
			break;
		}
	}

	@Override
	public View buildConvertView(LayoutInflater inflater) {
		return inflater.inflate(R.layout.store_yaotuotuo_list_item, null);
	}

	@Override
	public Object buildHolder(View convertView) {
		return new ActivityListHolder(this,convertView);
	}
}
