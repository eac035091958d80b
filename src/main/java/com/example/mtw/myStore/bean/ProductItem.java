/*
 * One product row of the manager grid; unlike ProductDetailBean, the prices are kept as text, so
 * no rounding or number parsing happens here.
 */
package com.example.mtw.myStore.bean;

/**
 * One store product of the product manager grid.
 */
public class ProductItem {
    private int ID;
    private String brandName;
    private String title;
    private String salePrice;
    private String marketPrice;
    private String image;

    public int getID() {
        return ID;
    }

    public String getBrandName() {
        return brandName;
    }

    public String getTitle() {
        return title;
    }

    public String getSalePrice() {
        return salePrice;
    }

    public String getMarketPrice() {
        return marketPrice;
    }

    public String getImage() {
        return image;
    }
}
