package com.example.mtw.bean;

import java.util.List;

/**
 * AttentionStore_Url reply: {res: followed stores}.
 */
public class ResponseList {
    private List<FollowedStoreItem> res;

    public List<FollowedStoreItem> getRes() {
        return res;
    }
}
