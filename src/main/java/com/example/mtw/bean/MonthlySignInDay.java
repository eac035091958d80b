package com.example.mtw.bean;

/**
 * One signed-in day of this month: {dya} (day number as text).
 */
public class MonthlySignInDay {
    private String dya;

    public String getDya() {
        return dya;
    }
}
