package com.example.mtw.myStore.bean;

import java.util.List;

/**
 * One node of the two-level store category list: {ID, name, list}. type marks a first-level row on the client.
 */
public class CategoryNode {
    private int ID;
    private String name;
    private boolean type;
    private List<CategoryNode> list;

    public int getID() {
        return ID;
    }

    public String getName() {
        return name;
    }

    public boolean isType() {
        return type;
    }

    public List<CategoryNode> getList() {
        return list;
    }

    public void setType(boolean type) {
        this.type = type;
    }
}
