/*
 * Carries a code, a message and a list of BankInfo items. The list is stored and handed back by
 * reference without copying.
 */
package com.example.mtw.bean;

import java.util.List;

public class ResultListResponse {
    private String code;
    private List<BankInfo> list;
    private String msg;

    public String getCode() {
        return code;
    }

    public List<BankInfo> getList() {
        return list;
    }

    public String getMsg() {
        return msg;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setList(List<BankInfo> list) {
        this.list = list;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
