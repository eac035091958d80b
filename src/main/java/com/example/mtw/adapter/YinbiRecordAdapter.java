/*
 * Lists records with a reason, a date and a number, each row showing them in three text views that
 * are found once per inflated row and kept in a YinbiRecordViewHolder.
 */
package com.example.mtw.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.example.mtw.R;
import com.example.mtw.base.ViewHolderListAdapter;
import com.example.mtw.bean.RefundRecord;

import java.util.List;

public class YinbiRecordAdapter extends ViewHolderListAdapter<RefundRecord> {

	public YinbiRecordAdapter(Context context, List<RefundRecord> listData) {
		super(context, listData);
	}

	@Override
	public View buildConvertView(LayoutInflater inflater) {
		return inflater.inflate(R.layout.yinbi_record_item, null);
	}

	@Override
	public Object buildHolder(View convertView) {
		// The holder is filled here so bindViewData only casts it and sets the three texts; the
		// ids are the yinbi_item_ views of the yinbi_record_item layout.
		YinbiRecordViewHolder hold = new YinbiRecordViewHolder(this);
		hold.tv_count = (TextView) convertView
				.findViewById(R.id.yinbi_item_count);
		hold.tv_time = (TextView) convertView
				.findViewById(R.id.yinbi_item_getTime);
		hold.tv_type = (TextView) convertView
				.findViewById(R.id.yinbi_item_getType);
		return hold;
	}

	@Override
	public void bindViewData(Object holder, RefundRecord listBean, int position) {
		((YinbiRecordViewHolder) holder).tv_type.setText(listBean.getReason());
		((YinbiRecordViewHolder) holder).tv_time.setText(listBean.getDate());
		((YinbiRecordViewHolder) holder).tv_count.setText(listBean.getNuber());
	}
}
