/*
 * Read-only record: every field has a getter and none has a setter, so values are set only when a
 * reply is parsed into it; missing int fields read 0.
 */
package com.example.mtw.myStore.bean;

/**
 * One shake activity of the store's list (ShakeToTo_ActivityList).
 */
public class ActivityBean {
    private int id;
    private String name;
    private String createTime;
    private String littleTime;
    private int joinCount;
    /** 1 = editable */
    private int state;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getLittleTime() {
        return littleTime;
    }

    public int getJoinCount() {
        return joinCount;
    }

    public int getState() {
        return state;
    }
}
