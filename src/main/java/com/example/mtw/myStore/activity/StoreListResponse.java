/*
 * Plain data holder for a reply with a code, a message and a list of ClassifyItem entries. It has
 * only getters and setters with no checks, so list stays null until it is set.
 */
package com.example.mtw.myStore.activity;

import java.util.List;

public class StoreListResponse {
    private String code;
    private List<ClassifyItem> list;
    private String msg;
    public String getCode() {
        return code;
    }
    public List<ClassifyItem> getList() {
        return list;
    }
    public String getMsg() {
        return msg;
    }

    public void setCode(String code) {
        this.code = code;
    }
    public void setList(List<ClassifyItem> list) {
        this.list = list;
    }
    public void setMsg(String msg) {
        this.msg = msg;
    }


}
