/*
 * Binds an editable list of lottery prize tiers, one LotteryPrize per row. Each row shows a tier
 * label, a checkbox, a prize field, a count field and a percent field. Binding writes the tier
 * number back into the item and attaches a PrizeCheckListener and PrizeTextWatchers tagged with
 * the row position. It then fills the fields from the item and enables or disables every input
 * according to isViewEnabled. Tapping the percent field opens a 0 to 100 percent wheel picker.
 */
package com.example.mtw.myStore.adapter;

import android.content.Context;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;

import com.example.mtw.R;
import com.example.mtw.base.ViewHolderListAdapter;
import com.example.mtw.myStore.bean.LotteryPrize;

import java.util.List;

/**
 * 添加奖项 列表
 * 
 */
public class JiangxiangAdapter extends ViewHolderListAdapter<LotteryPrize> {

	/**
	 * Read only at bind time, so setViewEnabled affects rows as they are next bound.
	 */
	private boolean isViewEnabled = true;

	public JiangxiangAdapter(Context context, List listDate) {
		super(context, listDate);
	}

	/**
	 * A true flag makes the prize field accept free text, and false limits it to digits.
	 * bindViewData passes the checkbox state, which is checked for non-gold prizes, so a gold
	 * prize gets a numeric field for its coin count.
	 */
	final void setJiangXiangType(boolean isGold,
			PrizeViewHolder prizeViewHolder) {
		if (isGold) {
			prizeViewHolder.et_jiangxiang.setInputType(InputType.TYPE_CLASS_TEXT);
		} else {
			prizeViewHolder.et_jiangxiang.setInputType(InputType.TYPE_CLASS_NUMBER);
		}
	}

	@Override
	public void bindViewData(Object holder, LotteryPrize info, int position) {
		String lvName = "";
		// Positions 0 to 4 map to first through fifth prize. From position 5 on, the label stays
		// empty.
		switch (position) {
		case 0:
			lvName = lvName + "一等奖";
			break;
		case 1:
			lvName = lvName + "二等奖";
			break;
		case 2:
			lvName = lvName + "三等奖";
			break;
		case 3:
			lvName = lvName + "四等奖";
			break;
		case 4:
			lvName = lvName + "五等奖";
			break;
		default:
			break;
		}

		// The tier follows row order whatever the item held before; for example, the row at
		// position 2 gets level 3.
		info.setLv(position + 1);
		((PrizeViewHolder) holder).tv_lv.setText(lvName);
		((PrizeViewHolder) holder).cb_jiangxiang.setTag(Integer
				.valueOf(position));
		((PrizeViewHolder) holder).cb_jiangxiang
				.setOnCheckedChangeListener(new PrizeCheckListener(this,
						(PrizeViewHolder) holder));
		((PrizeViewHolder) holder).cb_jiangxiang.setChecked(!(info
				.getIsGoldPrize() == 1));
		((PrizeViewHolder) holder).cb_jiangxiang.setEnabled(isViewEnabled);

		// This must run after setChecked so that the input type follows the checkbox state just
		// set.
		setJiangXiangType(
				((PrizeViewHolder) holder).cb_jiangxiang.isChecked(),
				(PrizeViewHolder) holder);
		((PrizeViewHolder) holder).et_jiangxiang.setTag(Integer
				.valueOf(position));
		((PrizeViewHolder) holder).et_jiangxiang
				.addTextChangedListener(new PrizeTextWatcher(
						this,
						((PrizeViewHolder) holder).et_jiangxiang,
						"jiangxiang"));

		// Gold prizes show their coin count and other prizes show their name. Here and below, a
		// negative value counts as unset and shows an empty field.
		if (info.getIsGoldPrize() == 1) {
			if (info.getGoldCount() >= 0) {
				((PrizeViewHolder) holder).et_jiangxiang.setText(String
						.valueOf(info.getGoldCount()));
			} else {
				((PrizeViewHolder) holder).et_jiangxiang.setText("");
			}
		} else {
			((PrizeViewHolder) holder).et_jiangxiang.setText(info.getName());
		}
		((PrizeViewHolder) holder).et_jiangxiang.setEnabled(isViewEnabled);

		((PrizeViewHolder) holder).et_count.setTag(Integer.valueOf(position));
		((PrizeViewHolder) holder).et_count
				.addTextChangedListener(new PrizeTextWatcher(this,
						((PrizeViewHolder) holder).et_count, "count"));
		if (info.getCount() >= 0) {
			((PrizeViewHolder) holder).et_count.setText(String.valueOf(info
					.getCount()));
		} else {
			((PrizeViewHolder) holder).et_count.setText("");
		}
		((PrizeViewHolder) holder).et_count.setEnabled(isViewEnabled);

		((PrizeViewHolder) holder).et_zhongjianglv.setTag(Integer
				.valueOf(position));
		((PrizeViewHolder) holder).et_zhongjianglv
				.addTextChangedListener(new PrizeTextWatcher(
						this,
						((PrizeViewHolder) holder).et_zhongjianglv,
						"zhongjianglv"));
		// For example, a weight of 25 shows as 25%, the same form the wheel picker later parses
		// back.
		if (info.getWeight() >= 0) {
			((PrizeViewHolder) holder).et_zhongjianglv.setText(String
					.valueOf(info.getWeight() + "%"));
		} else {
			((PrizeViewHolder) holder).et_zhongjianglv.setText("");
		}
		((PrizeViewHolder) holder).et_zhongjianglv
				.setOnClickListener(new WheelPickerClickListener(this, holder));
		((PrizeViewHolder) holder).et_zhongjianglv.setEnabled(isViewEnabled);
	}

	@Override
	public View buildConvertView(LayoutInflater inflater) {
		return inflater.inflate(R.layout.yaotuotuo_add_jiangxiang_list_item,
				null);
	}

	@Override
	public Object buildHolder(View convertView) {
		return new PrizeViewHolder(this, convertView);
	}

	public void setViewEnabled(boolean isViewEnabled) {
		this.isViewEnabled = isViewEnabled;
	}

}
