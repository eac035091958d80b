package com.example.mtw.myStore.bean;

/**
 * One brand activity of the store's list: {id, way, brandName, product}.
 */
public class BrandProductEntry {
    private int id;
    /** 1 chain, 2 group-buy */
    private int way;
    private String brandName;
    private Product product;

    public int getId() {
        return id;
    }

    public int getWay() {
        return way;
    }

    public String getBrandName() {
        return brandName;
    }

    public Product getProduct() {
        return product;
    }

    public static class Product {
        private String title;

        public String getTitle() {
            return title;
        }
    }
}
