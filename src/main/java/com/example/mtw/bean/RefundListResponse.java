/*
 * Pairs a status code and message with a list of RefundRecord in res. The status reads 0 and res
 * is null until set.
 */
package com.example.mtw.bean;

import java.util.List;

public class RefundListResponse {
    private String mes;
    private List<RefundRecord> res;
    private int status;

    public String getMes() {
        return mes;
    }

    public List<RefundRecord> getRes() {
        return res;
    }

    public int getStatus() {
        return status;
    }

    public void setMes(String mes) {
        this.mes = mes;
    }

    public void setRes(List<RefundRecord> res) {
        this.res = res;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
