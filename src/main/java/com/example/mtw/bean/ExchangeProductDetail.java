package com.example.mtw.bean;

import java.util.List;

/**
 * Product_Detail_Url reply: one exchange product. Prices are Strings as sent; freight is numeric text.
 */
public class ExchangeProductDetail {
    private int id;
    private String title;
    private int stock;
    private String freight;
    private String memberPrice;
    private String marketPrice;
    /** 1 gold only, 2 cash + gold */
    private int exchangeType;
    private int exchangeGoldCount;
    /** HTML */
    private String describe;
    /** items are bean.ProductImage (JSON key "ImagePath") */
    private List<ProductImage> imagePathList;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public int getStock() {
        return stock;
    }

    public String getFreight() {
        return freight;
    }

    public String getMemberPrice() {
        return memberPrice;
    }

    public String getMarketPrice() {
        return marketPrice;
    }

    public int getExchangeType() {
        return exchangeType;
    }

    public int getExchangeGoldCount() {
        return exchangeGoldCount;
    }

    public String getDescribe() {
        return describe;
    }

    public List<ProductImage> getImagePathList() {
        return imagePathList;
    }
}
