/*
 * Price entry that Gson fills from each element of a brand list reply. The popup click listener
 * reads it to set the activity's brand id and price fields.
 */
package com.example.mtw.myStore.activity.gbaction.brandaction;

public class Brand {
    private int id;
    private double marketPrice;
    private String name;
    private double salePrice;

    public int getId() {
        return id;
    }

    public double getMarketPrice() {
        return marketPrice;
    }

    public String getName() {
        return name;
    }

    public double getSalePrice() {
        return salePrice;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMarketPrice(double marketPrice) {
        this.marketPrice = marketPrice;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSalePrice(double salePrice) {
        this.salePrice = salePrice;
    }
}
