package com.example.mtw.myStore.bean;

/**
 * One gift recipient of the gift history: {phone, name, userId}.
 */
public class HistoryBean {
    private String phone;
    private String name;
    private int userId;

    public String getPhone() {
        return phone;
    }

    public String getName() {
        return name;
    }

    public int getUserId() {
        return userId;
    }
}
