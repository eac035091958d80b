package com.example.mtw.myStore.bean;

/**
 * One gold detail row: {jinbi, date, name, status, money} as text.
 */
public class JinbiDetailBean {
    private String jinbi;
    private String date;
    private String name;
    private String status;
    private String money;

    public String getJinbi() {
        return jinbi;
    }

    public String getDate() {
        return date;
    }

    public String getName() {
        return name;
    }

    public String getStatus() {
        return status;
    }

    public String getMoney() {
        return money;
    }
}
