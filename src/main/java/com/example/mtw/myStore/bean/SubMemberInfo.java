/*
 * Holds one downline member's details as read-only values, including how many members sit below
 * them and whether they run a store.
 */
package com.example.mtw.myStore.bean;

/**
 * One downline member: {memberId, memberName, mobile, subTime, subMemberCount, isOpenStore}.
 */
public class SubMemberInfo {
    private int memberId;
    private String memberName;
    private String mobile;
    private String subTime;
    private int subMemberCount;
    /** 1 = has a store */
    private int isOpenStore;

    public int getMemberId() {
        return memberId;
    }

    public String getMemberName() {
        return memberName;
    }

    public String getMobile() {
        return mobile;
    }

    public String getSubTime() {
        return subTime;
    }

    public int getSubMemberCount() {
        return subMemberCount;
    }

    public int getIsOpenStore() {
        return isOpenStore;
    }
}
