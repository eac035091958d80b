/*
 * Read-only snapshot of one activity's settings, with its prize table held as a list of
 * LotteryPrize.
 */
package com.example.mtw.myStore.bean;

import java.util.List;

/**
 * One shake activity as edited by the store (ShakeToTo_ShakeToToInfo reply).
 */
public class LotteryActivity {
    private String name;
    /** 6 digits */
    private String areaCode;
    private String address;
    /**
     * isPrizeContinue and drawTimes are ints, so missing values read as 0; startTime and endTime
     * stay text and are not parsed here.
     */
    private int isPrizeContinue;
    private int drawTimes;
    private String startTime;
    private String endTime;
    /**
     * Null when the reply has no prizes field.
     */
    private List<LotteryPrize> prizes;

    public String getName() {
        return name;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public String getAddress() {
        return address;
    }

    public int getIsPrizeContinue() {
        return isPrizeContinue;
    }

    public int getDrawTimes() {
        return drawTimes;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public List<LotteryPrize> getPrizes() {
        return prizes;
    }
}
