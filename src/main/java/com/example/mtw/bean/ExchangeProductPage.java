package com.example.mtw.bean;

import java.util.List;

/**
 * Search_Url reply: one page of ExchangeProductItem; an empty list is the last page.
 */
public class ExchangeProductPage {
    private List<ExchangeProductItem> list;

    public List<ExchangeProductItem> getList() {
        return list;
    }
}
