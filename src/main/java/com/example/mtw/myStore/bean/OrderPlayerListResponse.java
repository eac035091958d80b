package com.example.mtw.myStore.bean;

import java.util.List;

/**
 * Chain-join order page: list of OrderPlayerEntry.
 */
public class OrderPlayerListResponse {
    private List<OrderPlayerEntry> list;

    public List<OrderPlayerEntry> getList() {
        return list;
    }
}
