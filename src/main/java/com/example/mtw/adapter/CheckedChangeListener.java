/*
 * Keeps the adapter's shared checked-product list in step with a row's checkbox, then refreshes
 * the totals shown by the activity.
 */
package com.example.mtw.adapter;

import android.widget.CompoundButton;

import com.example.mtw.myStore.bean.StoreProduct;

class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
	final ProductSelectAdapter adapter;
	final StoreProduct listBean;
	CheckedChangeListener(ProductSelectAdapter adapter, StoreProduct listBean) {
		this.adapter = adapter;
		this.listBean = listBean;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (isChecked) {
			// The contains checks keep the list free of duplicates, so rebinding a row that is
			// already checked changes nothing.
			if (!adapter.check_list.contains(listBean)) {
				adapter.check_list.add(listBean);
			}
		} else {
			if (adapter.check_list.contains(listBean)) {
				adapter.check_list.remove(listBean);
			}
		}
		adapter.setBottom();
	}
}
