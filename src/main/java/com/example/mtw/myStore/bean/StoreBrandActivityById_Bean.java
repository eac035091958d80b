/*
 * Models the reply for one brand activity: the outer object carries the server's current time and
 * a BrandActivity, which links to its Product (with its image list) and to Groupon and Chain
 * settings. Every nested class implements Serializable so the whole tree can go through Java
 * serialization, which works only while every object it reaches, including the list held by
 * Product, is serializable too.
 */
package com.example.mtw.myStore.bean;

import java.io.Serializable;
import java.util.List;

/**
 * getByIdStoreActivityDetial reply: one brand activity with its chain or group-buy settings.
 */
public class StoreBrandActivityById_Bean implements Serializable {
    /**
     * Server time as text; comparing it with endTime means parsing both with one format.
     */
    private String nowServerTime;
    private BrandActivity brandActivity;

    public String getNowServerTime() {
        return nowServerTime;
    }

    public BrandActivity getBrandActivity() {
        return brandActivity;
    }

    public static class BrandActivity implements Serializable {
        private int id;
        private double marketPrice;
        private double salePrice;
        private String endTime;
        private Product product;
        /**
         * Groupon and Chain are separate holders, and each stays null when nothing sets it.
         */
        private Groupon groupon;
        private Chain chain;

        public int getId() {
            return id;
        }

        public double getMarketPrice() {
            return marketPrice;
        }

        public double getSalePrice() {
            return salePrice;
        }

        public String getEndTime() {
            return endTime;
        }

        public Product getProduct() {
            return product;
        }

        public Groupon getGroupon() {
            return groupon;
        }

        public Chain getChain() {
            return chain;
        }
    }

    public static class Product implements Serializable {
        private String title;
        private String description;
        private List<ProductImage> productImageList;

        public String getTitle() {
            return title;
        }

        public String getDescription() {
            return description;
        }

        public List<ProductImage> getProductImageList() {
            return productImageList;
        }
    }

    public static class ProductImage implements Serializable {
        private String imagePath;

        public String getImagePath() {
            return imagePath;
        }
    }

    /**
     * Holds three priceStep values and three pcuStep counts as independent fields; the class
     * enforces no order or link between the steps.
     */
    public static class Groupon implements Serializable {
        private double priceStep1;
        private double priceStep2;
        private double priceStep3;
        private int pcuStep1;
        private int pcuStep2;
        private int pcuStep3;

        public double getPriceStep1() {
            return priceStep1;
        }

        public double getPriceStep2() {
            return priceStep2;
        }

        public double getPriceStep3() {
            return priceStep3;
        }

        public int getPcuStep1() {
            return pcuStep1;
        }

        public int getPcuStep2() {
            return pcuStep2;
        }

        public int getPcuStep3() {
            return pcuStep3;
        }
    }

    /**
     * Exposes two prize levels, prizeLv1 and prizeLv3, as doubles that stay 0 when unset.
     */
    public static class Chain implements Serializable {
        private double prizeLv1;
        private double prizeLv3;

        public double getPrizeLv1() {
            return prizeLv1;
        }

        public double getPrizeLv3() {
            return prizeLv3;
        }
    }
}
