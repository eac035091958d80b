/*
 * Maps the brand activity reply into a product market price, three chain prize levels and a
 * three-step group-buy table, plus the flag on whether these defaults may be changed. Each nested
 * type is static and read-only. Values are doubles except the pcu counts and the flag.
 */
package com.example.mtw.bean;

/**
 * GetSupplierBrandActivityProduct reply: the defaults of a brand activity.
 */
public class ProductDetailResult {
    /** 0 fixed, 1 editable */
    private int isAllowModify;
    private Product product;
    private Chain chain;
    private Groupon groupon;

    public int getIsAllowModify() {
        return isAllowModify;
    }

    public Product getProduct() {
        return product;
    }

    public Chain getChain() {
        return chain;
    }

    public Groupon getGroupon() {
        return groupon;
    }

    /**
     * Only the market price is mapped from the product block.
     */
    public static class Product {
        private double marketPrice;

        public double getMarketPrice() {
            return marketPrice;
        }
    }

    /**
     * Three prize values named by level 1 to 3, each a double that stays 0.0 when absent.
     */
    public static class Chain {
        private double prizeLv1;
        private double prizeLv2;
        private double prizeLv3;

        public double getPrizeLv1() {
            return prizeLv1;
        }

        public double getPrizeLv2() {
            return prizeLv2;
        }

        public double getPrizeLv3() {
            return prizeLv3;
        }
    }

    /**
     * Three steps, each spread over three fields with the same suffix: step 2 is pcuStep2,
     * priceStep2 and launchRewardStep2 read together.
     */
    public static class Groupon {
        private int pcuStep1;
        private int pcuStep2;
        private int pcuStep3;
        private double priceStep1;
        private double priceStep2;
        private double priceStep3;
        private double launchRewardStep1;
        private double launchRewardStep2;
        private double launchRewardStep3;

        public int getPcuStep1() {
            return pcuStep1;
        }

        public int getPcuStep2() {
            return pcuStep2;
        }

        public int getPcuStep3() {
            return pcuStep3;
        }

        public double getPriceStep1() {
            return priceStep1;
        }

        public double getPriceStep2() {
            return priceStep2;
        }

        public double getPriceStep3() {
            return priceStep3;
        }

        public double getLaunchRewardStep1() {
            return launchRewardStep1;
        }

        public double getLaunchRewardStep2() {
            return launchRewardStep2;
        }

        public double getLaunchRewardStep3() {
            return launchRewardStep3;
        }
    }
}
