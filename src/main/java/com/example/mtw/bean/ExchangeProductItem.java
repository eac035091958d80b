package com.example.mtw.bean;

/**
 * Exchange product of the search and recommend lists: the PlatformProduct fields plus sales count and sort.
 */
public class ExchangeProductItem extends PlatformProduct {
    private int salesCount;
    private int sort;

    public int getSalesCount() {
        return salesCount;
    }

    public int getSort() {
        return sort;
    }
}
