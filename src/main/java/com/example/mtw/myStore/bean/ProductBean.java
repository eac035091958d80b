package com.example.mtw.myStore.bean;

import com.example.mtw.bean.TextPayload;

/**
 * One product of a brand (getByIdProductBrandList): {id, name}; objtext is the text the picker shows.
 */
public class ProductBean extends TextPayload {
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
