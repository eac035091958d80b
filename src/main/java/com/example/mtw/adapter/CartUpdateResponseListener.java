/*
 * Applies the server's answer to a cart quantity change. On code 00 it records the change on the
 * item, shows the new quantity, moves the stored cart count by one, updates the fragment totals if
 * the row is ticked, then refreshes the cart badge in MainActivity. NotLoggedIn leads to a logout
 * and the login screen. Code 99 goes to BusyErrorHandler, and any other code shows a toast with
 * the server's message.
 */
package com.example.mtw.adapter;

import android.content.Intent;

import com.example.mtw.MainActivity;
import com.example.mtw.activity.person.LoginActivity;
import com.example.mtw.bean.GouWuChe_Bean_New.ListBean;
import com.example.mtw.util.AppPrefs;
import com.example.mtw.util.BusyErrorHandler;
import com.example.mtw.util.NumberUtil;
import com.example.mtw.util.ToastManager;

import org.json.JSONObject;

class CartUpdateResponseListener implements com.android.volley.Response.Listener<JSONObject> {

	final CartAdapter adapter;
	final CartHolder holder;
	/**
	 * 0 for an increase and 1 for a decrease, as set by the click listeners.
	 */
	final int type;
	final ListBean resEntity;
	/**
	 * The delta that was sent: +1 or -1.
	 */
	final int count;

	CartUpdateResponseListener(CartAdapter adapter, CartHolder holder, int type, ListBean resEntity, int count) {
		this.adapter = adapter;
		this.holder = holder;
		this.type = type;
		this.resEntity = resEntity;
		this.count = count;
	}

	@Override
	public void onResponse(Object tag, JSONObject response) {
		// The buttons are re-enabled before the code is checked, so they come back on every
		// answer, success or not.
		holder.iv_plus.setEnabled(true);
		holder.iv_sub.setEnabled(true);
		String code = response.optString("code");
		if (code.equals("00")) {
			if (type == 0) {
				// 增加
				resEntity.setShoppingCartNumberChange(count);
				holder.g_product_count.setText(resEntity
						.getShoppingCartNumber() + "");

				// The stored cart count moves by one per tap, matching the single-step delta.
				AppPrefs.saveCartCount(adapter.context,AppPrefs.getCartCount(adapter.context)+1);
				// Totals change only for ticked rows, since the fragment totals hold only ticked
				// items.
				if (holder.g_choice_CB.isChecked()) {
					int totalCount = Integer
							.parseInt(adapter.gouwucheFragment.getGouwuche_count().getText()
									.toString());
					adapter.gouwucheFragment.getGouwuche_count().setText(
							(totalCount + 1) + "");
					double allCash = Double
							.parseDouble(adapter.gouwucheFragment
									.getGouwuche_AllCash().getText().toString());
					double oneCash = Double
							.parseDouble(holder.item_gouwuche_Cash
									.getText().toString());
					// Adds one unit price: with 37.5 shown and a unit price of 12.50, the total
					// becomes 50.
					adapter.gouwucheFragment.getGouwuche_AllCash().setText(
							NumberUtil.DoubleToString2(allCash + oneCash));

					int allJinbi = Integer.parseInt(adapter.gouwucheFragment
							.getGouwuche_AllJinbi().getText().toString());
					int oneJinbi = Integer
							.parseInt(holder.item_gouwuche_Jinbi
									.getText().toString());
					adapter.gouwucheFragment.getGouwuche_AllJinbi().setText(
							(allJinbi + oneJinbi) + "");
				}
			} else if (type == 1) {
				// 减少
				resEntity.setShoppingCartNumberChange(count);
				holder.g_product_count.setText(resEntity
						.getShoppingCartNumber() + "");

				AppPrefs.saveCartCount(adapter.context, AppPrefs.getCartCount(adapter.context) - 1);
				if (holder.g_choice_CB.isChecked()) {
					int totalCount = Integer
							.parseInt(adapter.gouwucheFragment.getGouwuche_count().getText()
									.toString());
					adapter.gouwucheFragment.getGouwuche_count().setText(
							(totalCount - 1) + "");
					double allCash = Double
							.parseDouble(adapter.gouwucheFragment
									.getGouwuche_AllCash().getText().toString());
					double oneCash = Double
							.parseDouble(holder.item_gouwuche_Cash
									.getText().toString());
					// Removes one unit price, the reverse of the increase branch.
					adapter.gouwucheFragment.getGouwuche_AllCash().setText(
							NumberUtil.DoubleToString2(allCash - oneCash));

					int allJinbi = Integer.parseInt(adapter.gouwucheFragment
							.getGouwuche_AllJinbi().getText().toString());
					int oneJinbi = Integer
							.parseInt(holder.item_gouwuche_Jinbi
									.getText().toString());
					adapter.gouwucheFragment.getGouwuche_AllJinbi().setText(
							(allJinbi - oneJinbi) + "");
				}
			}

			// 刷新购物车图标数字
			((MainActivity) adapter.context).setGouWuCheCount(AppPrefs.getCartCount(adapter.context));
		} else if (code.equals("NotLoggedIn")) {
			// Clears the login state, then starts MainActivity and LoginActivity in that order,
			// both with type 1, so LoginActivity is started last.
			AppPrefs.loginOut();
			ToastManager.showToast("登录已失效，请重新登录");
			adapter.context.startActivity(new Intent(adapter.context, MainActivity.class)
					.putExtra("type", 1));

			adapter.context.startActivity(new Intent(adapter.context,
					LoginActivity.class).putExtra("type", 1));
		} else if (code.equals("99")
				) {
			// Code 99 hands the server's msg to BusyErrorHandler.
			BusyErrorHandler.code99(response.optString("msg"));
		} else {
			ToastManager.showToast(response.optString("msg"));
		}
	}
}
