/*
 * Carries the cart reply as a list of ListBean rows, each a cart line with ids, prices, gold and
 * freight. Prices and freight are doubles, gold and quantities are ints, and productId is a
 * String.
 */
package com.example.mtw.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Gouwuche_Url reply: the cart rows. ListBean is also built by hand for buy-now and sent to the order screen.
 */
public class GouWuChe_Bean_New {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * Serializable so rows can go into an Intent extra; a hand-built row holds only what its
     * setters reach, and shoppingCartId has no setter, so such a row keeps shoppingCartId 0.
     */
    public static class ListBean implements Serializable {
        private int shoppingCartId;
        private int shoppingCartNumber;
        private String productId;
        private String title;
        private String imagePath;
        /**
         * Money values are binary doubles, so a sum like 0.1 + 0.2 gives 0.30000000000000004;
         * round or format before showing them.
         */
        private double marketPrice;
        private double memberPrice;
        private int exchangeGoldCount;
        private double freight;
        private String num;

        public int getShoppingCartId() {
            return shoppingCartId;
        }

        public int getShoppingCartNumber() {
            return shoppingCartNumber;
        }

        public String getProductId() {
            return productId;
        }

        public String getTitle() {
            return title;
        }

        public String getImagePath() {
            return imagePath;
        }

        public double getMarketPrice() {
            return marketPrice;
        }

        public double getMemberPrice() {
            return memberPrice;
        }

        public int getExchangeGoldCount() {
            return exchangeGoldCount;
        }

        public double getFreight() {
            return freight;
        }

        public void setShoppingCartNumber(int shoppingCartNumber) {
            this.shoppingCartNumber = shoppingCartNumber;
        }

        public void setProductId(String productId) {
            this.productId = productId;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setImagePath(String imagePath) {
            this.imagePath = imagePath;
        }

        public void setMemberPrice(double memberPrice) {
            this.memberPrice = memberPrice;
        }

        public void setExchangeGoldCount(int exchangeGoldCount) {
            this.exchangeGoldCount = exchangeGoldCount;
        }

        public void setNum(String num) {
            this.num = num;
        }

        /** Adds delta (negative to lower) to the cart quantity. */
        public void setShoppingCartNumberChange(int delta) {
            // No bound is applied: a quantity of 1 with delta -2 becomes -1, so any floor or stock
            // ceiling must be kept by the caller.
            this.shoppingCartNumber += delta;
        }
    }
}
