package com.example.mtw.bean;

/**
 * One friend of the friends list.
 */
public class FriendInfo {
    private String memberName;
    private String createTime;

    public String getMemberName() {
        return memberName;
    }

    public String getCreateTime() {
        return createTime;
    }
}
