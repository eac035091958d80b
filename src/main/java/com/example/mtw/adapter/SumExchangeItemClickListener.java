/*
 * Receives a row's product on buy, or its id string on row tap.
 */
package com.example.mtw.adapter;

import com.example.mtw.bean.ExchangeProductItem;

public interface SumExchangeItemClickListener {

    void onBuyBtnClick(ExchangeProductItem exchangeproductitem);

    void onItemClick(String s);
}
