package com.example.mtw.myStore.bean;

import java.util.List;

/**
 * ProductList reply: list of ProductItem.
 */
public class ProductListResponse {
    private List<ProductItem> list;

    public List<ProductItem> getList() {
        return list;
    }
}
