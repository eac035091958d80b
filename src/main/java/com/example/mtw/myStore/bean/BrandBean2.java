package com.example.mtw.myStore.bean;

/**
 * One product of getTopListByBrandId: {id, name}.
 */
public class BrandBean2 {
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
