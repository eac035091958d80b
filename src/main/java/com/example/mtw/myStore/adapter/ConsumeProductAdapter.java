/*
 * Lists exchangeable products as checkable rows and keeps the selection in checks, a list of item
 * ids stored as strings. bindViewData fills a ConsumeProductHolder from an ExchangeProductItem and
 * gives its checkbox a ConsumeProductCheckListener that updates checks. It also makes a tap on the
 * whole row toggle that checkbox. getChecks returns this same list object, so callers see the
 * selection as it changes.
 */
package com.example.mtw.myStore.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.example.mtw.MyApplication;
import com.example.mtw.R;
import com.example.mtw.base.ViewHolderListAdapter;
import com.example.mtw.bean.ExchangeProductItem;

import java.util.ArrayList;
import java.util.List;

public class ConsumeProductAdapter extends ViewHolderListAdapter<ExchangeProductItem>{
	
	/**
	 * Holds the ids of checked items, and the check listener keeps duplicates out. The list
	 * outlives row recycling, so it, not the checkbox, decides whether a row shows as checked.
	 */
	List<String> checks = new ArrayList<String>();
	
	public ConsumeProductAdapter(Context context, List listDate) {
		super(context, listDate);
	}

	@Override
	public void bindViewData(Object holder, ExchangeProductItem info, int position) {
		((ConsumeProductHolder) holder).iv_logo.setImageUrl(info.getThumbnailImage(), MyApplication.getmImageLoader());
		((ConsumeProductHolder) holder).tv_title.setText(info.getTitle());
		((ConsumeProductHolder) holder).tv_jinbi.setText(info.getExchangeGoldCount()+"金币");
		((ConsumeProductHolder) holder).tv_yidui_count.setText(String.valueOf(info.getSalesCount()));
		((ConsumeProductHolder) holder).tv_shichangjia.setText("¥"+info.getMarketPrice());
		((ConsumeProductHolder) holder).tv_shengyu_count.setText(String.valueOf(info.getSort()));
		((ConsumeProductHolder) holder).my_checkbox.setOnCheckedChangeListener(new ConsumeProductCheckListener(this, info));
		// The new listener is attached before setChecked, so any callback this fires concerns this
		// item's id. Because the state written matches checks, the list itself does not change.
		if (checks.contains(String.valueOf(info.getId()))) {
			((ConsumeProductHolder) holder).my_checkbox.setChecked(true);
		}else{
			((ConsumeProductHolder) holder).my_checkbox.setChecked(false);
		}
		((ConsumeProductHolder) holder).ll_item.setOnClickListener(new ConsumeProductClickListener(this, holder));
	}

	@Override
	public View buildConvertView(LayoutInflater inflater) {
		return inflater.inflate(R.layout.store_xiaofeiproduct_item,
				null);
	}

	@Override
	public Object buildHolder(View convertView) {
		return new ConsumeProductHolder(this, convertView);
	}
	
	
	public List<String> getChecks() {
		return checks;
	}
}
