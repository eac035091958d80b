/*
 * Recursive tree node whose ChildList holds further SubRegionNode objects, so the tree can nest to
 * any depth and a walk stops where ChildList is null or empty. Its fields match RegionNode, but
 * the two types are distinct, so a RegionNode cannot sit in a ChildList.
 */
package com.example.mtw.bean;

import java.util.List;

public class SubRegionNode {
    private List<SubRegionNode> ChildList;
    private String Code;
    private int Level;
    private String Name;

    public List<SubRegionNode> getChildList() {
        return ChildList;
    }

    public String getCode() {
        return Code;
    }

    public int getLevel() {
        return Level;
    }

    public String getName() {
        return Name;
    }

    public void setChildList(List<SubRegionNode> childList) {
        ChildList = childList;
    }

    public void setCode(String code) {
        Code = code;
    }

    public void setLevel(int level) {
        Level = level;
    }

    public void setName(String name) {
        Name = name;
    }
}
