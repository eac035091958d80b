/*
 * Pairs a store name with its StoreProduct list; an unset list is null, so check it before
 * iterating.
 */
package com.example.mtw.myStore.bean;

import java.util.List;

/**
 * GetStoreSpendReturnProductList reply: {storeName, list}.
 */
public class StoreProductsResponse {
    private String storeName;
    private List<StoreProduct> list;

    public String getStoreName() {
        return storeName;
    }

    public List<StoreProduct> getList() {
        return list;
    }
}
