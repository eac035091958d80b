/*
 * Maps the member info reply; only res is declared, so status has no field here. Balances, score,
 * coupon and red envelope arrive as strings, so parse them before arithmetic; a null or empty
 * string makes Double.parseDouble throw.
 */
package com.example.mtw.bean;

import java.io.Serializable;

/**
 * GetPersonInfo_Url reply: {status, res:{mainprice, score, yinBi, coupon, redenvelope, addressCount}}.
 */
public class MemberInfo_Bean {
    private ResEntity res;

    public ResEntity getRes() {
        return res;
    }

    /**
     * Serializable so the whole block can be passed between screens; addressCount alone is an int.
     */
    public static class ResEntity implements Serializable {
        private String mainprice;
        private String score;
        private String yinBi;
        private String coupon;
        private String redenvelope;
        private int addressCount;

        public String getMainprice() {
            return mainprice;
        }

        public String getScore() {
            return score;
        }

        public String getYinBi() {
            return yinBi;
        }

        public String getCoupon() {
            return coupon;
        }

        public String getRedenvelope() {
            return redenvelope;
        }

        public int getAddressCount() {
            return addressCount;
        }
    }
}
