/*
 * Holds one winner row of a shake activity: who won, when, which prize and its notification state,
 * all as raw ints and strings. The codes are plain ints, not enums, so a value outside the ranges
 * noted on the fields reaches callers unchanged.
 */
package com.example.mtw.bean;

/**
 * One winner of a shake activity (GetDrawLogResultList list row).
 */
public class PrizeWinner {
    private int id;
    private String name;
    /**
     * drawTimes is an int count and stays 0 when the reply omits it.
     */
    private int drawTimes;
    private String drawDate;
    private String mobile;
    private int prizeLv;
    private String prizeName;
    /** 0 prize, 1 gold */
    private int isGoldPrize;
    /** 1..4 */
    private int state;
    /** 0..3 */
    private int notifyTimes;
    /** 0/1 */
    private int cantNotify;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getDrawTimes() {
        return drawTimes;
    }

    public String getDrawDate() {
        return drawDate;
    }

    public String getMobile() {
        return mobile;
    }

    public int getPrizeLv() {
        return prizeLv;
    }

    public String getPrizeName() {
        return prizeName;
    }

    public int getIsGoldPrize() {
        return isGoldPrize;
    }

    public int getState() {
        return state;
    }

    public int getNotifyTimes() {
        return notifyTimes;
    }

    public int getCantNotify() {
        return cantNotify;
    }
}
