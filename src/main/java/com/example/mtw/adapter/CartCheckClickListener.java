/*
 * Keeps the cart's selection and its footer totals in step when a row's checkbox is clicked.
 * Ticking adds the item to the adapter's checkData and adds the count, cash times count and gold
 * times count to the fragment's total views. Unticking reverses that for an item that was in
 * checkData. All values are parsed back out of TextViews, so those views must hold plain numbers.
 */
package com.example.mtw.adapter;

import android.view.View;

import com.example.mtw.bean.GouWuChe_Bean_New.ListBean;
import com.example.mtw.util.NumberUtil;

class CartCheckClickListener implements View.OnClickListener {
	final CartAdapter adapter;
	final Object holder;
	final ListBean resEntity;

	CartCheckClickListener(CartAdapter adapter, Object holder, ListBean resEntity) {
		this.adapter = adapter;
		this.holder = holder;
		this.resEntity = resEntity;
	}

	@Override
	public void onClick(View v) {
		// isChecked already reflects the new state when onClick runs, because a CheckBox toggles
		// before calling its click listener.
		if (((CartHolder) holder).g_choice_CB.isChecked()) {
			int count = Integer
					.parseInt(((CartHolder) holder).g_product_count.getText()
							.toString());
			adapter.checkData.add(resEntity);
			int totalCount = Integer.parseInt(adapter.gouwucheFragment
					.getGouwuche_count().getText().toString());
			adapter.gouwucheFragment.getGouwuche_count().setText(
					(totalCount + count) + "");
			double allCash = Double
					.parseDouble(adapter.gouwucheFragment
							.getGouwuche_AllCash().getText().toString());
			// Price times quantity: a price of "12.50" with count 3 adds 37.5. The sum is shown
			// with two decimals.
			double oneCash = Double
					.parseDouble(((CartHolder) holder).item_gouwuche_Cash
							.getText().toString())
					* count;
			adapter.gouwucheFragment.getGouwuche_AllCash().setText(
					NumberUtil.DoubleToString2(allCash + oneCash));
			int allJinbi = Integer.parseInt(adapter.gouwucheFragment
					.getGouwuche_AllJinbi().getText().toString());
			// Gold per item is multiplied by quantity: 5 gold with count 3 adds 15.
			int oneJinbi = Integer
					.parseInt(((CartHolder) holder).item_gouwuche_Jinbi
							.getText().toString())
					*count;
			adapter.gouwucheFragment.getGouwuche_AllJinbi().setText(
					(allJinbi + oneJinbi) + "");

		} else {
			// The contains check means an untick for an item not in checkData leaves the totals
			// alone.
			if (!((CartHolder) holder).g_choice_CB.isChecked()
					&&adapter.checkData.contains(resEntity)) {
				adapter.checkData.remove(resEntity);
				int count = Integer
						.parseInt(((CartHolder) holder).g_product_count.getText()
								.toString());
				int totalCount = Integer.parseInt(adapter.gouwucheFragment
						.getGouwuche_count().getText().toString());
				adapter.gouwucheFragment.getGouwuche_count().setText(
						(totalCount - count) + "");
				double allCash = Double
						.parseDouble(adapter.gouwucheFragment
								.getGouwuche_AllCash().getText().toString());
				double oneCash = Double
						.parseDouble(((CartHolder) holder).item_gouwuche_Cash
								.getText().toString());
				// Subtracts price times count, mirroring the tick branch: a price of 12.50 with
				// count 3 lowers the cash total by 37.5.
				adapter.gouwucheFragment.getGouwuche_AllCash().setText(
						NumberUtil.DoubleToString2(allCash - oneCash * count));
				int allJinbi = Integer.parseInt(adapter.gouwucheFragment
						.getGouwuche_AllJinbi().getText().toString());
				int oneJinbi = Integer
						.parseInt(((CartHolder) holder).item_gouwuche_Jinbi
								.getText().toString())*count;
				adapter.gouwucheFragment.getGouwuche_AllJinbi().setText(
						(allJinbi - oneJinbi) + "");
			}

		}
	}
}
