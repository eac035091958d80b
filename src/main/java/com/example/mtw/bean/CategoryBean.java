/*
 * Fields have no setters; an absent threeLevelList stays null rather than empty, and an absent id
 * reads 0.
 */
package com.example.mtw.bean;

import java.util.List;

/**
 * Second-level category: {id, name, threeLevelList}. Element of TopCategory.twoLevelList.
 */
public class CategoryBean {
    private int id;
    private String name;
    private List<CategoryLevel3> threeLevelList;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<CategoryLevel3> getThreeLevelList() {
        return threeLevelList;
    }
}
