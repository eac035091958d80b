package com.example.mtw.myStore.bean;

import java.util.List;

/**
 * getTopListByBrandId reply: list of BrandBean2.
 */
public class RecordListResponse {
    private List<BrandBean2> list;

    public List<BrandBean2> getList() {
        return list;
    }
}
