package com.example.mtw.myStore.bean;

import java.util.List;

/**
 * Group-buy sign-up page: list of PlayerOrder.
 */
public class PlayerOrderListResponse {
    private List<PlayerOrder> list;

    public List<PlayerOrder> getList() {
        return list;
    }
}
