package com.example.mtw.bean;

/**
 * One product class tab: {id, name}.
 */
public class ProductClassBean {
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
