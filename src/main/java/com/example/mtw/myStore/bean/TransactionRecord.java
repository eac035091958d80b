/*
 * Holds one coin transaction row: the member and receiving member names, the time, a business
 * label and the amount, with createTime kept as text.
 */
package com.example.mtw.myStore.bean;

/**
 * One coin transaction row.
 */
public class TransactionRecord {
    private int memberID;
    private String memberName;
    private String receiveMemberName;
    private String createTime;
    private String businessName;
    /**
     * A double, so sums over many rows can pick up binary rounding; format the total before
     * display.
     */
    private double money;

    public int getMemberID() {
        return memberID;
    }

    public String getMemberName() {
        return memberName;
    }

    public String getReceiveMemberName() {
        return receiveMemberName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getBusinessName() {
        return businessName;
    }

    public double getMoney() {
        return money;
    }
}
