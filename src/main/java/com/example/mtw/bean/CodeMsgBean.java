package com.example.mtw.bean;

import java.util.List;

/**
 * Address list reply: list of ShippingAddress.
 */
public class CodeMsgBean {
    private List<ShippingAddress> list;

    public List<ShippingAddress> getList() {
        return list;
    }
}
