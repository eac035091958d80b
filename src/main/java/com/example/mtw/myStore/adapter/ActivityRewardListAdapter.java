/*
 * List adapter for reward activities; each row shows name, summary, gold cost, expiry text and
 * logo, with a details link and an exchange button. buildHolder caches the row's views in a
 * RedeemViewHolder. bindViewData fills them from one bean and attaches click listeners that carry
 * that bean.
 */
package com.example.mtw.myStore.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.mtw.MyApplication;
import com.example.mtw.R;
import com.example.mtw.base.ViewHolderListAdapter;
import com.example.mtw.myStore.bean.Huodong_AllList_Bean;

import java.util.List;

public class ActivityRewardListAdapter extends ViewHolderListAdapter<Huodong_AllList_Bean.ListBean> {
	/**
	 * Used only when the row named 裂变红包 is bound.
	 */
	private SharedPreferences sp;

	public ActivityRewardListAdapter(Context context, List<Huodong_AllList_Bean.ListBean> datas) {
		super(context, datas);
	}

	@Override
	public View buildConvertView(LayoutInflater inflater) {
		// A null parent means the layout params on the item's root in the XML are not applied.
		return inflater.inflate(R.layout.store_activitys_duihuan_item, null);
	}

	@Override
	public Object buildHolder(View convertView) {
		// Each view is looked up once per inflated row, and bindViewData casts the holder back and
		// reuses the views.
		RedeemViewHolder holder = new RedeemViewHolder(this);

		holder.iv_logo = (ImageView) convertView.findViewById(R.id.iv_logo);
		holder.tv_title = (TextView) convertView.findViewById(R.id.tv_title);
		holder.tv_detail = (TextView) convertView.findViewById(R.id.tv_detail);
		holder.tv_content = (TextView) convertView.findViewById(R.id.tv_content);
		holder.tv_price = (TextView) convertView.findViewById(R.id.tv_price);
		holder.tv_deadline = (TextView) convertView.findViewById(R.id.tv_deadline);
		holder.tv_to_duihuan = (TextView) convertView.findViewById(R.id.tv_to_duihuan);
		holder.ll_duihuan = (LinearLayout) convertView.findViewById(R.id.ll_duihuan);
		holder.ll_otheractivity = (LinearLayout) convertView.findViewById(R.id.ll_otheractivity);

		return holder;
	}

	/**
	 * ll_otheractivity is made visible on every bind; ll_duihuan is looked up but not touched
	 * here.
	 */
	@Override
	public void bindViewData(Object holder, Huodong_AllList_Bean.ListBean data, int itemPosition) {

		((RedeemViewHolder) holder).ll_otheractivity.setVisibility(View.VISIBLE);
		((RedeemViewHolder) holder).tv_title.setText(data.getName());// 活动标题
		((RedeemViewHolder) holder).tv_content.setText(data.getSummary());// 活动概述
		((RedeemViewHolder) holder).tv_price.setText(data.getExchangeGoldCount() + "");// 活动消耗金币
		((RedeemViewHolder) holder).tv_deadline.setText(data.getExpiretext());// 活动截至时间

		// Only paths starting with "http" are loaded. For any other path the app logo is shown.
		// getImagePath must not be null.
		if (data.getImagePath().startsWith("http")) {// 活动Logo
			// For the row named 裂变红包, the image path is saved under "logo" in the private "config"
			// preferences on every bind, and commit writes it to disk synchronously on the UI
			// thread.
			if (data.getName().equals("裂变红包")) {
				sp = context.getSharedPreferences("config", 0);
				sp.edit().putString("logo", data.getImagePath()).commit();
			}
			MyApplication.setImage(data.getImagePath(), ((RedeemViewHolder) holder).iv_logo, R.mipmap.app_logo,
					R.mipmap.app_logo);
		} else {
			((RedeemViewHolder) holder).iv_logo.setImageResource(R.mipmap.app_logo);
		}

		// 详情
		((RedeemViewHolder) holder).tv_detail.setOnClickListener(new ActivityClickListener(this, data));
		// 兑换
		((RedeemViewHolder) holder).tv_to_duihuan.setOnClickListener(new ExchangePayClickListener(this, data));

	}

}
