/*
 * Only getters: nothing here sets the fields, so an unset cashOutMoney reads 0.0 and unset strings
 * read null.
 */
package com.example.mtw.bean;

/**
 * One withdrawal record row.
 */
public class CashOutRecord {
    private String state;
    private String cashOutWay;
    private String time;
    private double cashOutMoney;

    public String getState() {
        return state;
    }

    public String getCashOutWay() {
        return cashOutWay;
    }

    public String getTime() {
        return time;
    }

    public double getCashOutMoney() {
        return cashOutMoney;
    }
}
