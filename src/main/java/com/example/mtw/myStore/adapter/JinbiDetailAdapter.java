/*
 * List adapter for gold transaction rows showing date, source, amount and status, plus a yuan
 * amount once IS_RMB(true) has been called.
 */
package com.example.mtw.myStore.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.example.mtw.R;
import com.example.mtw.base.ViewHolderListAdapter;
import com.example.mtw.myStore.bean.JinbiDetailBean;

import java.util.List;

public class JinbiDetailAdapter extends ViewHolderListAdapter<JinbiDetailBean> {
	/**
	 * Sets whether bindViewData shows the money view. It does not redraw rows already bound, so it
	 * should be set before the list is filled.
	 */
	public void IS_RMB(boolean is_rmb) {
		this.is_rmb = is_rmb;
	}

	private boolean is_rmb = false;

	public JinbiDetailAdapter(Context context, List<JinbiDetailBean> data) {
		super(context, data);
	}

	@Override
	public View buildConvertView(LayoutInflater inflater) {

		return inflater.inflate(R.layout.store_jinbi_detail_item, null);
	}

	@Override
	public Object buildHolder(View convertView) {
		JinbiDetailViewHolder vh = new JinbiDetailViewHolder(this);

		vh.tv_date = (TextView) convertView.findViewById(R.id.tv_date);
		vh.tv_from = (TextView) convertView.findViewById(R.id.tv_from);
		vh.tv_count = (TextView) convertView.findViewById(R.id.tv_count);
		vh.tv_status = (TextView) convertView.findViewById(R.id.tv_status);
		vh.tv_rmb = (TextView) convertView.findViewById(R.id.tv_rmb);
		return vh;
	}

	@Override
	public void bindViewData(Object holder, JinbiDetailBean data, int itemPosition) {
		// When is_rmb is false, tv_rmb is left untouched and keeps the visibility from the layout
		// or from its last bind.
		if (is_rmb) {// 显示人民币
			((JinbiDetailViewHolder) holder).tv_rmb.setVisibility(View.VISIBLE);
			((JinbiDetailViewHolder) holder).tv_rmb.setText("¥" + data.getMoney());
		}
		((JinbiDetailViewHolder) holder).tv_count.setText(data.getJinbi());
		((JinbiDetailViewHolder) holder).tv_date.setText(data.getDate());
		((JinbiDetailViewHolder) holder).tv_from.setText(data.getName());
		((JinbiDetailViewHolder) holder).tv_status.setText(data.getStatus());

	}

}
