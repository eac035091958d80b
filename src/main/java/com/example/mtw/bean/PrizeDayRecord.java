package com.example.mtw.bean;

/**
 * One prize day of the sign-in calendar: {prize_Day} (day number as text).
 */
public class PrizeDayRecord {
    private String prize_Day;

    public String getPrize_Day() {
        return prize_Day;
    }
}
