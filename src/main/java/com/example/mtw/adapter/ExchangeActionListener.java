/*
 * Callback pair: OnGouMaiBtnClick takes a product, and OnItemClick takes a string.
 */
package com.example.mtw.adapter;

import com.example.mtw.bean.ExchangeProductItem;

public interface ExchangeActionListener {

    void OnGouMaiBtnClick(ExchangeProductItem exchangeproductitem);

    void OnItemClick(String s);
}
