/*
 * Lists store products as checkable rows and keeps the selection in checks, a list of product ids
 * stored as strings. bindViewData fills an ExchangeProductHolder from a StoreProduct, showing gold
 * price, exchanged count, market price and stock. It gives the checkbox an
 * ExchangeProductCheckListener and lets a row tap toggle the box. The row layout is
 * store_xiaofeiproduct_item, and getChecks returns the live list.
 */
package com.example.mtw.myStore.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.example.mtw.MyApplication;
import com.example.mtw.R;
import com.example.mtw.base.ViewHolderListAdapter;
import com.example.mtw.myStore.bean.StoreProduct;

import java.util.ArrayList;
import java.util.List;

public class ExchangeProductAdapter extends ViewHolderListAdapter<StoreProduct>{
	
	/**
	 * Holds product ids of checked rows, without duplicates. It survives row recycling, so binding
	 * restores each checkbox from it.
	 */
	List<String> checks = new ArrayList<String>();
	
	public ExchangeProductAdapter(Context context, List listDate) {
		super(context, listDate);
	}

	@Override
	public void bindViewData(Object holder, StoreProduct info, int position) {
		((ExchangeProductHolder) holder).iv_logo.setImageUrl(info.getProductImgUrl(), MyApplication.getmImageLoader());
		((ExchangeProductHolder) holder).tv_title.setText(info.getProductName());
		((ExchangeProductHolder) holder).tv_jinbi.setText(info.getProductGold()+"金币");
		((ExchangeProductHolder) holder).tv_yidui_count.setText(String.valueOf(info.getProductAlreadyExchange()));
		((ExchangeProductHolder) holder).tv_shichangjia.setText("¥"+info.getProductMarketPrice());
		((ExchangeProductHolder) holder).tv_shengyu_count.setText(String.valueOf(info.getProductStock()));
		((ExchangeProductHolder) holder).my_checkbox.setOnCheckedChangeListener(new ExchangeProductCheckListener(this, info));
		// The listener for this product is set first, so a change fired by setChecked touches only
		// this product's id. The state written already matches checks.
		if (checks.contains(String.valueOf(info.getProductId()))) {
			((ExchangeProductHolder) holder).my_checkbox.setChecked(true);
		}else{
			((ExchangeProductHolder) holder).my_checkbox.setChecked(false);
		}
		((ExchangeProductHolder) holder).ll_item.setOnClickListener(new ExchangeProductClickListener(this, holder));
	}

	@Override
	public View buildConvertView(LayoutInflater inflater) {
		return inflater.inflate(R.layout.store_xiaofeiproduct_item,
				null);
	}

	@Override
	public Object buildHolder(View convertView) {
		return new ExchangeProductHolder(this, convertView);
	}
	
	
	public List<String> getChecks() {
		return checks;
	}
}
