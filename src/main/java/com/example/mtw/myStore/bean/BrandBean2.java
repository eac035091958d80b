package com.example.mtw.myStore.bean;

/**
 * One brand activity of getTopListByBrandId: {id}.
 */
public class BrandBean2 {
    private int id;

    public int getId() {
        return id;
    }
}
