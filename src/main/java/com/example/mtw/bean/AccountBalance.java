/*
 * Holds five text values for an account balance record as a mutable bean with no constructor.
 * Every field stays null until its setter runs.
 */
package com.example.mtw.bean;

public class AccountBalance {
    /**
     * Field names are used as written. Nothing here parses these strings as numbers or checks that
     * they agree with each other.
     */
    private String YeE;
    private String accountpayable;
    private String cha;
    private String state;
    private String yingfukuan;

    public String getAccountpayable() {
        return accountpayable;
    }

    public String getCha() {
        return cha;
    }

    public String getState() {
        return state;
    }

    public String getYeE() {
        return YeE;
    }

    public String getYingfukuan() {
        return yingfukuan;
    }

    public void setAccountpayable(String accountpayable) {
        this.accountpayable = accountpayable;
    }

    public void setCha(String cha) {
        this.cha = cha;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setYeE(String YeE) {
        this.YeE = YeE;
    }

    public void setYingfukuan(String yingfukuan) {
        this.yingfukuan = yingfukuan;
    }
}
