/*
 * Mirrors one product checkbox into the adapter's checks list. Checking adds the product id as a
 * string if it is absent, and unchecking removes it. Then, if the adapter's context is a
 * XiaoFeiProductList_Activity, that screen's button is enabled exactly when at least one id
 * remains checked.
 */
package com.example.mtw.myStore.adapter;

import android.widget.CompoundButton;

import com.example.mtw.myStore.activity.XiaoFeiProductList_Activity;
import com.example.mtw.myStore.bean.StoreProduct;

class ExchangeProductCheckListener implements CompoundButton.OnCheckedChangeListener {

	final ExchangeProductAdapter outer;
	final StoreProduct product;

	ExchangeProductCheckListener(ExchangeProductAdapter adapter, StoreProduct storeProduct) {
		outer = adapter;
		product = storeProduct;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (isChecked) {
			if (!outer.checks.contains(String.valueOf(product.getProductId()))){
				outer.checks.add(String.valueOf(product.getProductId()));
			}
		} else {
			if (outer.checks.contains(String.valueOf(product.getProductId()))){
				outer.checks.remove(String.valueOf(product.getProductId()));
			}
		}
		if (outer.context instanceof XiaoFeiProductList_Activity) {
			((XiaoFeiProductList_Activity)outer.context).setButtonEnable(outer.checks.size() > 0);
		}
	}

}
