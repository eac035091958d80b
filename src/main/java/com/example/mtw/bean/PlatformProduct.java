/*
 * Describes one product with an int id, a title, a thumbnailImage path, two prices as strings and
 * three int exchange fields. Nothing here relates exchangeGoldCount to allExchangeGoldCount or
 * checks exchangeType, so no such rule is enforced by this class.
 */
package com.example.mtw.bean;

public class PlatformProduct {
    /**
     * All three exchange fields are ints that read 0 until set. A product with no exchange data
     * therefore looks the same as one whose counts were set to 0.
     */
    private int allExchangeGoldCount;
    private int exchangeGoldCount;
    private int exchangeType;
    private int id;
    /**
     * marketPrice and memberPrice are text, so comparing them as strings ranks "100.00" below
     * "99.00". Parse both before comparing.
     */
    private String marketPrice;
    private String memberPrice;
    private String thumbnailImage;
    private String title;

    public int getAllExchangeGoldCount() {
        return allExchangeGoldCount;
    }

    public int getExchangeGoldCount() {
        return exchangeGoldCount;
    }

    public int getExchangeType() {
        return exchangeType;
    }

    public int getId() {
        return id;
    }

    public String getMarketPrice() {
        return marketPrice;
    }

    public String getMemberPrice() {
        return memberPrice;
    }

    public String getThumbnailImage() {
        return thumbnailImage;
    }

    public String getTitle() {
        return title;
    }

    public void setAllExchangeGoldCount(int allExchangeGoldCount) {
        this.allExchangeGoldCount = allExchangeGoldCount;
    }

    public void setExchangeGoldCount(int exchangeGoldCount) {
        this.exchangeGoldCount = exchangeGoldCount;
    }

    public void setExchangeType(int exchangeType) {
        this.exchangeType = exchangeType;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMarketPrice(String marketPrice) {
        this.marketPrice = marketPrice;
    }

    public void setMemberPrice(String memberPrice) {
        this.memberPrice = memberPrice;
    }

    public void setThumbnailImage(String thumbnailImage) {
        this.thumbnailImage = thumbnailImage;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
