package com.example.mtw.bean;

import java.util.List;

/**
 * getSearchSubStore reply: the stores found.
 */
public class PagedListResult {
    private List<StoreItem> list;

    public List<StoreItem> getList() {
        return list;
    }
}
