package com.example.mtw.bean;

/**
 * Delivery address of an order (field "delivery" of OrderDetail).
 */
public class DeliveryInfo {
    private String receiver;
    private String address;
    private String mobile;

    public String getReceiver() {
        return receiver;
    }

    public String getAddress() {
        return address;
    }

    public String getMobile() {
        return mobile;
    }
}
