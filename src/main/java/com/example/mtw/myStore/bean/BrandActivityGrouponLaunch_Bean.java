/*
 * Holds one group-buy launch with its activity, product and product images as nested objects.
 * Every class in the tree implements Serializable, so the whole object can go through Java
 * serialization; that fails with NotSerializableException if any reachable field's class is not
 * Serializable.
 */
package com.example.mtw.myStore.bean;

import java.io.Serializable;
import java.util.List;

/**
 * BrandActivityGrouponLaunchGetById reply: one group-buy launch.
 */
public class BrandActivityGrouponLaunch_Bean implements Serializable {
    private String nowServerTime;
    private int step;
    /**
     * Prices are doubles, so a sum like 0.1 + 0.2 gives 0.30000000000000004; format them before
     * showing.
     */
    private double stepPrice;
    private int stepPcu;
    private int joinCount;
    /** 1, 2, 3 */
    private int state;
    private Activity activity;

    public String getNowServerTime() {
        return nowServerTime;
    }

    public int getStep() {
        return step;
    }

    public double getStepPrice() {
        return stepPrice;
    }

    public int getStepPcu() {
        return stepPcu;
    }

    public int getJoinCount() {
        return joinCount;
    }

    public int getState() {
        return state;
    }

    public Activity getActivity() {
        return activity;
    }

    public static class Activity implements Serializable {
        private int id;
        private int storeMemberId;
        private double marketPrice;
        private double salePrice;
        /**
         * Kept as text exactly as received; nothing in this class parses it.
         */
        private String endTime;
        /** null when the product is gone */
        private Product product;

        public int getId() {
            return id;
        }

        public int getStoreMemberId() {
            return storeMemberId;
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
    }

    public static class Product implements Serializable {
        private String title;
        private String description;
        /**
         * Null when the reply has no image list, and the list may also be empty; check both before
         * reading the first image.
         */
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
}
