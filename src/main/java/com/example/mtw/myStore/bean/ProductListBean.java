package com.example.mtw.myStore.bean;

import java.util.List;

/**
 * getByIdProductBrandList reply: list of ProductBean.
 */
public class ProductListBean {
    private List<ProductBean> list;

    public List<ProductBean> getList() {
        return list;
    }
}
