package com.example.mtw.bean;

/**
 * One store of the store search: {storeId, storeName, mobile}.
 */
public class StoreItem {
    private int storeId;
    private String storeName;
    private String mobile;

    public int getStoreId() {
        return storeId;
    }

    public String getStoreName() {
        return storeName;
    }

    public String getMobile() {
        return mobile;
    }
}
