/*
 * Pairs a status code and message with a list of Coupon in res. An unset status reads 0 and an
 * unset list is null, so callers should check both before iterating.
 */
package com.example.mtw.bean;

import java.util.List;

public class CouponResponse {
    private String mes;
    private List<Coupon> res;
    private int status;

    public String getMes() {
        return mes;
    }

    public List<Coupon> getRes() {
        return res;
    }

    public int getStatus() {
        return status;
    }

    public void setMes(String mes) {
        this.mes = mes;
    }

    public void setRes(List<Coupon> res) {
        this.res = res;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
