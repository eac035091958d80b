/*
 * Shows each MemberBean as one text line that combines the mobile number and the name, in the same
 * row layout PhoneStoreAdapter uses.
 */
package com.example.mtw.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.example.mtw.R;
import com.example.mtw.base.ViewHolderListAdapter;
import com.example.mtw.myStore.bean.MemberBean;

import java.util.List;

/**
 * 店铺联系电话  的adapter
 *
 */
public class PhoneContactAdapter extends ViewHolderListAdapter<MemberBean> {


	public PhoneContactAdapter(Context context, List<MemberBean> data) {
		super(context, data);
	}
	@Override
	public void bindViewData(Object holder, MemberBean resEntity, int position) {
		((PhoneContactHolder) holder).tvphone.setText(
				resEntity.getMobile()+"("+resEntity.getName()+")");
		// The text chosen here replaces the one set just above. An empty mobile shows the name, an
		// empty name shows the mobile, and otherwise the mobile comes first with the name in
		// parentheses, so mobile 555 and name X give 555(X). TextUtils.isEmpty counts null as
		// empty.
		if(TextUtils.isEmpty(resEntity.getMobile())){
			((PhoneContactHolder) holder).tvphone.setText(
					resEntity.getName());
		}else if(TextUtils.isEmpty(resEntity.getName())){
			((PhoneContactHolder) holder).tvphone.setText(
					resEntity.getMobile());
		}else{
			((PhoneContactHolder) holder).tvphone.setText(
					resEntity.getMobile()+"("+resEntity.getName()+")");
		}
	}

	@Override
	public View buildConvertView(LayoutInflater inflater) {
		return inflater.inflate(R.layout.store_phone_av, null);
	}

	@Override
	public Object buildHolder(View view) {
		PhoneContactHolder holder = new PhoneContactHolder(this);
		holder.tvphone = (TextView) view.findViewById(R.id.tv_store_phone);
		return holder;
	}
}
