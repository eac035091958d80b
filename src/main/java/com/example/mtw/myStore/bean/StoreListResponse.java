package com.example.mtw.myStore.bean;

import java.util.List;

/**
 * VIPCenter reply: list of MemberBean.
 */
public class StoreListResponse {
    private List<MemberBean> list;

    public List<MemberBean> getList() {
        return list;
    }
}
