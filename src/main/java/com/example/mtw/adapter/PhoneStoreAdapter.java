/*
 * Shows each StoreItem as one text line that combines its mobile number and store name.
 */
package com.example.mtw.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.example.mtw.R;
import com.example.mtw.base.ViewHolderListAdapter;
import com.example.mtw.bean.StoreItem;

import java.util.List;

/**
 * 店铺列表  的adapter
 *
 */
public class PhoneStoreAdapter extends ViewHolderListAdapter<StoreItem> {


	public PhoneStoreAdapter(Context context, List<StoreItem> data) {
		super(context, data);
	}
	@Override
	public void bindViewData(Object holder, StoreItem resEntity, int position) {
		// A missing mobile shows only the store name, and a missing name shows only the mobile.
		// With both present, the mobile comes first with the name in parentheses, so 555 and Shop
		// A give 555(Shop A). TextUtils.isEmpty treats null as empty, and when both are empty the
		// store-name branch runs.
		if(TextUtils.isEmpty(resEntity.getMobile())){
			((PhoneStoreHolder) holder).tvphone.setText(
					resEntity.getStoreName());
		}else if(TextUtils.isEmpty(resEntity.getStoreName())){
			((PhoneStoreHolder) holder).tvphone.setText(
					resEntity.getMobile());
		}else{
			((PhoneStoreHolder) holder).tvphone.setText(
					resEntity.getMobile()+"("+resEntity.getStoreName()+")");
		}
	}

	@Override
	public View buildConvertView(LayoutInflater inflater) {
		return inflater.inflate(R.layout.store_phone_av, null);
	}

	@Override
	public Object buildHolder(View view) {
		PhoneStoreHolder holder = new PhoneStoreHolder(this);
		holder.tvphone = (TextView) view.findViewById(R.id.tv_store_phone);
		return holder;
	}
}
