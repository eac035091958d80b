package com.example.mtw.myStore.bean;

/**
 * Store login reply (Login, LoginByToken): code as an int string, msg, verifyState and the account fields UserAccount keeps
 * (LoginByToken's mobile among them).
 */
public class Store_Member_Bean {
    private String code;
    private String msg;
    private int verifyState;
    private String token;
    private String storeName;
    private int storeId;
    private int memberId;
    private String mobile;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public int getVerifyState() {
        return verifyState;
    }

    public String getToken() {
        return token;
    }

    public String getStoreName() {
        return storeName;
    }

    public int getStoreId() {
        return storeId;
    }

    public int getMemberId() {
        return memberId;
    }

    public String getMobile() {
        return mobile;
    }
}
