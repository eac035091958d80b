package com.example.mtw.myStore.bean;

import java.util.List;

/**
 * StoreProductBrand_GetList reply: list of BrandBean.
 */
public class Item_List_Bean {
    private List<BrandBean> list;

    public List<BrandBean> getList() {
        return list;
    }
}
