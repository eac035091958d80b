/*
 * Keeps an adapter's checks list in step with one item's checkbox: checking adds the item's id as
 * a string once, and unchecking removes it. Afterwards, if the adapter's context is a
 * XiaoFeiProductList_Activity, it enables that screen's button only while at least one id is
 * checked.
 */
package com.example.mtw.myStore.adapter;

import android.widget.CompoundButton;

import com.example.mtw.bean.ExchangeProductItem;
import com.example.mtw.myStore.activity.XiaoFeiProductList_Activity;

class ConsumeProductCheckListener implements CompoundButton.OnCheckedChangeListener {

	final ConsumeProductAdapter outer;
	final ExchangeProductItem item;

	ConsumeProductCheckListener(ConsumeProductAdapter adapter, ExchangeProductItem productItem) {
		outer = adapter;
		item = productItem;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (isChecked) {
			if (!outer.checks.contains(String.valueOf(item.getId()))){
				outer.checks.add(String.valueOf(item.getId()));
			}
		} else {
			if (outer.checks.contains(String.valueOf(item.getId()))){
				outer.checks.remove(String.valueOf(item.getId()));
			}
		}
		if (outer.context instanceof XiaoFeiProductList_Activity) {
			((XiaoFeiProductList_Activity)outer.context).setButtonEnable(outer.checks.size() > 0);
		}
	}

}
