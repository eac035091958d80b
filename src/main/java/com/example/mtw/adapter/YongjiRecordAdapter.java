/*
 * Lists commission records, showing for each the tail of its pay number, the store name and the
 * commission amount, with the three text views cached in a YongjiViewHolder when a row is
 * inflated.
 */
package com.example.mtw.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.example.mtw.R;
import com.example.mtw.base.ViewHolderListAdapter;
import com.example.mtw.bean.CommissionRecord;

import java.util.List;

public class YongjiRecordAdapter extends ViewHolderListAdapter<CommissionRecord> {

	public YongjiRecordAdapter(Context context, List<CommissionRecord> listData) {
		super(context, listData);
	}

	@Override
	public View buildConvertView(LayoutInflater inflater) {
		return inflater.inflate(R.layout.yongji_jilu_item, null);
	}

	@Override
	public Object buildHolder(View convertView) {
		// Each inflated row gets its own holder, so binding a recycled row only casts and sets
		// text.
		YongjiViewHolder hold = new YongjiViewHolder(this);
		hold.tv_order_id = (TextView) convertView
				.findViewById(R.id.tv_order_id);
		hold.tv_store_Name = (TextView) convertView
				.findViewById(R.id.tv_store_Name);
		hold.tv_jiangli_count = (TextView) convertView
				.findViewById(R.id.tv_jiangli_count);
		return hold;
	}

	/**
	 * Only the last four characters of the pay number are shown, e.g. "AB123456" gives "3456".
	 * With fewer than four characters the whole pay number is shown.
	 */
	@Override
	public void bindViewData(Object holder, CommissionRecord listBean, int position) {
		String num = listBean.getPayNum();
		int length = num.length();
		// substring(length - 4, length) keeps the last four characters, e.g. length 8 takes
		// indexes 4 to 7.
		if (length >= 4) {
			((YongjiViewHolder) holder).tv_order_id.setText(
					num.substring(length - 4, length));
		} else {
			((YongjiViewHolder) holder).tv_order_id.setText(num);
		}
		((YongjiViewHolder) holder).tv_store_Name.setText(listBean.getStoreName());
		((YongjiViewHolder) holder).tv_jiangli_count.setText(
				String.valueOf(listBean.getCommissionMoney()));
	}
}
