/*
 * Holds one page of FriendInfo rows with the reply code; the code is kept as text, so compare it
 * as a String, not as a number.
 */
package com.example.mtw.bean;

import java.util.List;

/**
 * FriendsList reply: {code, hasNextPage (0 = none), list}.
 */
public class FriendListResponse {
    private String code;
    private int hasNextPage;
    private List<FriendInfo> list;

    public String getCode() {
        return code;
    }

    public int getHasNextPage() {
        return hasNextPage;
    }

    public List<FriendInfo> getList() {
        return list;
    }
}
