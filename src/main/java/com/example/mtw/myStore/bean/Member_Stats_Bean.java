/*
 * Holds one member's share result: getGold and getMoney hold the gold or cash earned, and
 * scissionWay tells which applies; getGetGold and getGetMoney are plain getters of those fields.
 */
package com.example.mtw.myStore.bean;

/**
 * One member's red packet share stats.
 */
public class Member_Stats_Bean {
    private String memberName;
    /** 1 gold, 2 cash */
    private int scissionWay;
    private int getGold;
    private double getMoney;
    private int developCount;

    public String getMemberName() {
        return memberName;
    }

    public int getScissionWay() {
        return scissionWay;
    }

    public int getGetGold() {
        return getGold;
    }

    public double getGetMoney() {
        return getMoney;
    }

    public int getDevelopCount() {
        return developCount;
    }
}
