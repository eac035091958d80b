/*
 * Holds every editable field of one store product: texts, category and brand each as id plus name,
 * prices, gold, stock, state and images.
 */
package com.example.mtw.myStore.bean;

import java.util.List;

/**
 * StoreProduct_GetById reply: one store product for editing.
 */
public class ProductDetailBean {
    private String title;
    private String description;
    private String categoryName;
    private int categoryID;
    private String brandName;
    private int brandID;
    /**
     * Prices are doubles; format them for display, since binary doubles cannot hold most decimal
     * amounts exactly.
     */
    private double marketPrice;
    private double salePrice;
    private int exchangeGold;
    private int stock;
    private int state;
    /**
     * ProductDetailImage is used here without an import, so it lives in this same package.
     */
    private List<ProductDetailImage> imageList;

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public int getCategoryID() {
        return categoryID;
    }

    public String getBrandName() {
        return brandName;
    }

    public int getBrandID() {
        return brandID;
    }

    public double getMarketPrice() {
        return marketPrice;
    }

    public double getSalePrice() {
        return salePrice;
    }

    public int getExchangeGold() {
        return exchangeGold;
    }

    public int getStock() {
        return stock;
    }

    public int getState() {
        return state;
    }

    public List<ProductDetailImage> getImageList() {
        return imageList;
    }
}
