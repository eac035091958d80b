/*
 * Holds one followed store as three strings, id included, read through getters only; rows arrive
 * in the res list of ResponseList.
 */
package com.example.mtw.bean;

/**
 * One followed store: {id, title, img}.
 */
public class FollowedStoreItem {
    private String id;
    private String title;
    private String img;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getImg() {
        return img;
    }
}
