/*
 * Holds one page of CommissionRecord entries with a code, a message and a hasNextPage flag kept as
 * an int.
 */
package com.example.mtw.bean;

import java.util.List;

public class CommissionPageResponse {
    private String code;
    /**
     * Kept as an int rather than a boolean, so nothing here limits it to 0 or 1, and it reads 0
     * until set.
     */
    private int hasNextPage;
    private List<CommissionRecord> list;
    private String msg;

    public String getCode() {
        return code;
    }

    public int getHasNextPage() {
        return hasNextPage;
    }

    public List<CommissionRecord> getList() {
        return list;
    }

    public String getMsg() {
        return msg;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setHasNextPage(int hasNextPage) {
        this.hasNextPage = hasNextPage;
    }

    public void setList(List<CommissionRecord> list) {
        this.list = list;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
