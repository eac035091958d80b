/*
 * Maps the WeChat prepay reply; only res is declared, and it holds the six prepay values as
 * strings. timeStamp is kept as text, so it goes through no numeric conversion or overflow.
 */
package com.example.mtw.bean;

/**
 * WeChat prepay reply: {status, res:{appId, partnerId, prepayId, nonceStr, timeStamp, paySign}}.
 */
public class WeChatBean {
    private ResEntity res;

    public ResEntity getRes() {
        return res;
    }

    /**
     * Static nested, so it can be built without an outer instance; its values have no setters.
     */
    public static class ResEntity {
        private String appId;
        private String partnerId;
        private String prepayId;
        private String nonceStr;
        private String timeStamp;
        private String paySign;

        public String getAppId() {
            return appId;
        }

        public String getPartnerId() {
            return partnerId;
        }

        public String getPrepayId() {
            return prepayId;
        }

        public String getNonceStr() {
            return nonceStr;
        }

        public String getTimeStamp() {
            return timeStamp;
        }

        public String getPaySign() {
            return paySign;
        }
    }
}
