/*
 * Holds the default withdrawal account; accountType is an int code, and every account detail is a
 * raw string, so account numbers keep their leading zeros.
 */
package com.example.mtw.bean;

/**
 * getUserBank reply: the default withdrawal account.
 */
public class UserBankBean {
    /** 1 Alipay, 2 bank card */
    private int accountType;
    private String bankName;
    private String accountNum;
    private String accountBank;
    private String accountName;

    public int getAccountType() {
        return accountType;
    }

    public String getBankName() {
        return bankName;
    }

    public String getAccountNum() {
        return accountNum;
    }

    public String getAccountBank() {
        return accountBank;
    }

    public String getAccountName() {
        return accountName;
    }
}
