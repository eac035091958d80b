/*
 * Describes one top-level category with an int id, a name, an imagePath and a twoLevelList of
 * CategoryBean items.
 */
package com.example.mtw.bean;

import java.util.List;

public class TopCategory {
    private int id;
    /**
     * Typed as Object, so callers must check its runtime type before use, and it may be null.
     */
    private Object imagePath;
    private String name;
    private List<CategoryBean> twoLevelList;

    public int getId() {
        return id;
    }

    public Object getImagePath() {
        return imagePath;
    }

    public String getName() {
        return name;
    }

    public List<CategoryBean> getTwoLevelList() {
        return twoLevelList;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImagePath(Object imagePath) {
        this.imagePath = imagePath;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTwoLevelList(List<CategoryBean> twoLevelList) {
        this.twoLevelList = twoLevelList;
    }
}
