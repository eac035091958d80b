/*
 * One page of activities; hasNext is an int, so an absent value reads as 0.
 */
package com.example.mtw.myStore.bean;

import java.util.List;

/**
 * ShakeToTo_ActivityList reply: {hasNext (1 = more), list}.
 */
public class FlashSaleListResponse {
    private int hasNext;
    private List<ActivityBean> list;

    public int getHasNext() {
        return hasNext;
    }

    public List<ActivityBean> getList() {
        return list;
    }
}
