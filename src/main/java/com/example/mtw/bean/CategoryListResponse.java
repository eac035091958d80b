/*
 * Carries a code, a message and a list of RegionNode roots. The list is stored and returned by the
 * same reference, so a change made through any holder is seen by all.
 */
package com.example.mtw.bean;

import java.util.List;

public class CategoryListResponse {
    private String code;
    private List<RegionNode> list;
    private String msg;

    public String getCode() {
        return code;
    }

    public List<RegionNode> getList() {
        return list;
    }

    public String getMsg() {
        return msg;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setList(List<RegionNode> list) {
        this.list = list;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
