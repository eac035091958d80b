package com.example.mtw.myStore.bean;

/**
 * One product that can be the premise of a red packet: {productID, productName}.
 */
public class PacketItem {
    private int productID;
    private String productName;

    public int getProductID() {
        return productID;
    }

    public String getProductName() {
        return productName;
    }
}
