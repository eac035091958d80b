/*
 * Grid adapter for the gift history; each cell inflates the history item layout and shows only the
 * entry's name.
 */
package com.example.mtw.myStore.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.example.mtw.R;
import com.example.mtw.base.ViewHolderListAdapter;
import com.example.mtw.myStore.bean.HistoryBean;

import java.util.List;

public class ZengsongHistoryAdapter extends ViewHolderListAdapter<HistoryBean> {

	public ZengsongHistoryAdapter(Context context, List<HistoryBean> datas) {
		super(context, datas);
	}

	@Override
	public View buildConvertView(LayoutInflater inflater) {
		return inflater.inflate(R.layout.store_zengsongjinbi_lishijilu_gridview_item, null);
	}

	@Override
	public Object buildHolder(View convertView) {
		// The holder keeps the cell's single text view, so bindViewData only has to set text.
		ZengsongHistoryViewHolder vh = new ZengsongHistoryViewHolder(this);
		vh.tv_name = (TextView) convertView.findViewById(R.id.zengsongjinbi_lishijilu_gridview_item_mytextview);
		return vh;
	}

	/**
	 * Only the name is shown; no other field of HistoryBean is used by the cell.
	 */
	@Override
	public void bindViewData(Object holder, HistoryBean data, int itemPosition) {
		((ZengsongHistoryViewHolder) holder).tv_name.setText(data.getName());
	}

}
