/*
 * Holds one product line of an order detail: image and title as text, gold as an int, money as a
 * double, quantity as an int. Each value is as sent and nothing is derived here, so any line total
 * must be computed by the reader.
 */
package com.example.mtw.bean;

/**
 * One product line of an order detail (OrderDetail.list).
 */
public class OrderGoodsBean {
    private String image;
    private String title;
    private int gold;
    private double money;
    private int quantity;

    public String getImage() {
        return image;
    }

    public String getTitle() {
        return title;
    }

    public int getGold() {
        return gold;
    }

    public double getMoney() {
        return money;
    }

    public int getQuantity() {
        return quantity;
    }
}
