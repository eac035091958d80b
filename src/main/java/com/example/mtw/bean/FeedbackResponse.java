/*
 * Carries a code, a message and the list of Feedback entries. The field is named FeedBackList to
 * match getFeedBackList and setFeedBackList, while the other responses in this package use list or
 * res.
 */
package com.example.mtw.bean;

import java.util.List;

public class FeedbackResponse {
    private List<Feedback> FeedBackList;
    private String code;
    private String msg;

    public String getCode() {
        return code;
    }

    public List<Feedback> getFeedBackList() {
        return FeedBackList;
    }

    public String getMsg() {
        return msg;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setFeedBackList(List<Feedback> FeedBackList) {
        this.FeedBackList = FeedBackList;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
