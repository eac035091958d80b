/*
 * Describes one coupon with its shop, type, state, amount, a ManKeyong value, a DateTime and a
 * validity window given by begin and end strings. All fields are strings with no checks, so a
 * start after its end or a malformed date is stored as is.
 */
package com.example.mtw.bean;

public class Coupon {
    /**
     * Begin_periodofvalidity and End_periodofvalidity are plain text that this class never parses
     * or orders. Any expiry test must parse both and handle null.
     */
    private String Begin_periodofvalidity;
    private String DateTime;
    private String End_periodofvalidity;
    private String ManKeyong;
    private String Money;
    private String ShopName;
    private String Type;
    private String state;

    public String getBegin_periodofvalidity() {
        return Begin_periodofvalidity;
    }

    public String getDateTime() {
        return DateTime;
    }

    public String getEnd_periodofvalidity() {
        return End_periodofvalidity;
    }

    public String getManKeyong() {
        return ManKeyong;
    }

    public String getMoney() {
        return Money;
    }

    public String getShopName() {
        return ShopName;
    }

    public String getState() {
        return state;
    }

    public String getType() {
        return Type;
    }

    public void setBegin_periodofvalidity(String begin_periodofvalidity) {
        Begin_periodofvalidity = begin_periodofvalidity;
    }

    public void setDateTime(String dateTime) {
        DateTime = dateTime;
    }

    public void setEnd_periodofvalidity(String end_periodofvalidity) {
        End_periodofvalidity = end_periodofvalidity;
    }

    public void setManKeyong(String manKeyong) {
        ManKeyong = manKeyong;
    }

    public void setMoney(String money) {
        Money = money;
    }

    public void setShopName(String shopName) {
        ShopName = shopName;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setType(String type) {
        Type = type;
    }
}
