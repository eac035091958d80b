/*
 * Holds one product from a store's full-return list; every reply value is read-only, and count is
 * the one field the client changes, through setCount.
 */
package com.example.mtw.myStore.bean;

/**
 * One product of a store's full-return list. count is the quantity picked on the client, starting at 1.
 */
public class StoreProduct {
    private int productId;
    private String productCode;
    private String productName;
    private String productImgUrl;
    private int productGold;
    private double productMemberPrice;
    private double productMarketPrice;
    private int productAlreadyExchange;
    private int productStock;
    /**
     * Starts at 1 so a freshly built product already stands for a quantity of one.
     */
    private int count = 1;

    public int getProductId() {
        return productId;
    }

    public String getProductCode() {
        return productCode;
    }

    public String getProductName() {
        return productName;
    }

    public String getProductImgUrl() {
        return productImgUrl;
    }

    public int getProductGold() {
        return productGold;
    }

    public double getProductMemberPrice() {
        return productMemberPrice;
    }

    public double getProductMarketPrice() {
        return productMarketPrice;
    }

    public int getProductAlreadyExchange() {
        return productAlreadyExchange;
    }

    public int getProductStock() {
        return productStock;
    }

    public int getCount() {
        return count;
    }

    /**
     * Stores the value as given; limits such as productStock or a minimum of 1 are left to the
     * caller.
     */
    public void setCount(int count) {
        this.count = count;
    }
}
