package com.example.mtw.myStore.bean;

import java.util.List;

/**
 * One node of the three-level product category tree: {ID, title, name, list}. type is the level (1, 2, 3) set on the client.
 */
public class ActivityEntry {
    private int ID;
    private String title;
    private String name;
    private int type;
    private List<ActivityEntry> list;

    public int getID() {
        return ID;
    }

    public String getTitle() {
        return title;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }

    public List<ActivityEntry> getList() {
        return list;
    }

    /** Sets the level and returns this entry, so it can be added to a list in one call. */
    public ActivityEntry setType(int type) {
        this.type = type;
        return this;
    }
}
