/*
 * Callback for exchange rows: an item click passes an id, and a buy click passes the whole item.
 */
package com.example.mtw.adapter;

import com.example.mtw.bean.ExchangeProductItem;

/**
 * 提供给ListView中组件的点击回调接口
 * 
 */
public interface OnSumExchangeItemClickListener {

	void onItemClick(String id);
	
	void onBuyBtnClick(ExchangeProductItem resEntity);
}
