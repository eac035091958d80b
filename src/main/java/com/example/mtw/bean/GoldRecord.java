/*
 * Holds one gold record row: gold and goldBalance as ints, and remarks and date as the raw strings
 * of the reply, with no parsing here.
 */
package com.example.mtw.bean;

/**
 * One gold record row.
 */
public class GoldRecord {
    private String remarks;
    private String date;
    private int gold;
    private int goldBalance;

    public String getRemarks() {
        return remarks;
    }

    public String getDate() {
        return date;
    }

    public int getGold() {
        return gold;
    }

    public int getGoldBalance() {
        return goldBalance;
    }
}
