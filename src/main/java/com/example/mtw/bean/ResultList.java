package com.example.mtw.bean;

import java.util.List;

/**
 * Sum_OverFlow_Spollish_Url reply: the product class tabs.
 */
public class ResultList {
    private List<ProductClassBean> list;

    public List<ProductClassBean> getList() {
        return list;
    }
}
