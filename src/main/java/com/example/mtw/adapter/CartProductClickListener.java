/*
 * Opens the product detail screen when a cart row's image is clicked. It starts the screen from
 * the adapter's context and passes the item's product id as the product_id extra.
 */
package com.example.mtw.adapter;

import android.content.Intent;
import android.view.View;

import com.example.mtw.activity.Product_Detail_verynew_Activity;
import com.example.mtw.bean.GouWuChe_Bean_New.ListBean;

class CartProductClickListener  implements View.OnClickListener {
	final CartAdapter adapter;
	final ListBean resEntity;

	CartProductClickListener(CartAdapter cartAdapter, ListBean resEntity) {
		this.adapter = cartAdapter;
		this.resEntity = resEntity;
	}

	@Override
	public void onClick(View v) {
		// 查看商品详情
		adapter.context.startActivity(new Intent(adapter.context,
				Product_Detail_verynew_Activity.class).putExtra("product_id",
				resEntity.getProductId()));
	}
}
