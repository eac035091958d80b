/*
 * Carries a code, a message and a list of TopCategory entries, each holding its own twoLevelList.
 * The list is returned by the same reference that was set.
 */
package com.example.mtw.bean;

import java.util.List;

public class TopCategoryResponse {
    private String code;
    private List<TopCategory> list;
    private String msg;

    public String getCode() {
        return code;
    }

    public List<TopCategory> getList() {
        return list;
    }

    public String getMsg() {
        return msg;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setList(List<TopCategory> list) {
        this.list = list;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
