/*
 * Root node of a tree with a Code, a Name, an int Level and children of type SubRegionNode.
 * Nothing ties Level to the node's actual depth.
 */
package com.example.mtw.bean;

import java.util.List;

public class RegionNode {
    /**
     * A null or empty list ends the tree at this node.
     */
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
