/*
 * Wraps one AccountBalance in res together with a status code, a message, a Title and a
 * numericalorder string. Callers read getRes() and must expect null when it was never set.
 */
package com.example.mtw.bean;

public class AccountBalanceResponse {
    private String Title;
    private String mes;
    private String numericalorder;
    private AccountBalance res;
    /**
     * This is an int, so an unset status reads as 0 rather than null, and a caller cannot tell it
     * apart from an explicit 0.
     */
    private int status;

    public String getMes() {
        return mes;
    }

    public String getNumericalorder() {
        return numericalorder;
    }

    public AccountBalance getRes() {
        return res;
    }

    public int getStatus() {
        return status;
    }

    public String getTitle() {
        return Title;
    }

    public void setMes(String mes) {
        this.mes = mes;
    }

    public void setNumericalorder(String numericalorder) {
        this.numericalorder = numericalorder;
    }

    public void setRes(AccountBalance res) {
        this.res = res;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTitle(String title) {
        Title = title;
    }
}
