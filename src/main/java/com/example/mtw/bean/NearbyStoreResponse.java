/*
 * Pairs a status code and message with a list of NearbyStore in res, shaped like CouponResponse
 * and RefundListResponse. An unset status reads 0 and an unset res is null.
 */
package com.example.mtw.bean;

import java.util.List;

public class NearbyStoreResponse {
    private String mes;
    private List<NearbyStore> res;
    private int status;

    public String getMes() {
        return mes;
    }

    public List<NearbyStore> getRes() {
        return res;
    }

    public int getStatus() {
        return status;
    }

    public void setMes(String mes) {
        this.mes = mes;
    }

    public void setRes(List<NearbyStore> res) {
        this.res = res;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
