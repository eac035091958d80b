/*
 * Holds a brand id and name; getId and getID both return the same id field.
 */
package com.example.mtw.myStore.bean;

/**
 * One product brand: {id, name}.
 */
public class BrandBean {
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public int getID() {
        return id;
    }

    public String getName() {
        return name;
    }
}
