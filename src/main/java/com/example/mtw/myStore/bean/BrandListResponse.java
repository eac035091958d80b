/*
 * Wraps one page reply; getList returns null if the reply has no list.
 */
package com.example.mtw.myStore.bean;

import java.util.List;

/**
 * GetBrandActivitysList page: list of BrandProductEntry.
 */
public class BrandListResponse {
    private List<BrandProductEntry> list;

    public List<BrandProductEntry> getList() {
        return list;
    }
}
