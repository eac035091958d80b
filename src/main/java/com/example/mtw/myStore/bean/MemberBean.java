/*
 * One member row, read through getters only; memberId and joinDate are strings, and isStore is an
 * int that reads 0 when absent.
 */
package com.example.mtw.myStore.bean;

/**
 * One store member: {memberId, name, mobile, joinDate, isStore}.
 */
public class MemberBean {
    private String memberId;
    private String name;
    private String mobile;
    private String joinDate;
    private int isStore;

    public String getMemberId() {
        return memberId;
    }

    public String getName() {
        return name;
    }

    public String getMobile() {
        return mobile;
    }

    public String getJoinDate() {
        return joinDate;
    }

    public int getIsStore() {
        return isStore;
    }
}
