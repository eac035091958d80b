/*
 * Holds a page of products as ProductWrapper items with a code, a message and a recordCount.
 * Reaching a product takes getList().get(i).getPlatformProduct(), and either the list or the inner
 * product may be null.
 */
package com.example.mtw.bean;

import java.util.List;

public class ProductPageResponse {
    private String code;
    private List<ProductWrapper> list;
    private String msg;
    private int recordCount;

    public String getCode() {
        return code;
    }

    public List<ProductWrapper> getList() {
        return list;
    }

    public String getMsg() {
        return msg;
    }

    public int getRecordCount() {
        return recordCount;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setList(List<ProductWrapper> list) {
        this.list = list;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setRecordCount(int recordCount) {
        this.recordCount = recordCount;
    }
}
