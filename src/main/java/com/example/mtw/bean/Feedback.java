/*
 * Holds one feedback entry with its content, date, state, an int ID and its replies as a list of
 * FeedbackReply.
 */
package com.example.mtw.bean;

import java.util.List;

public class Feedback {
    private String Content;
    private String Date;
    private int ID;
    /**
     * Stored and returned by reference with no copy. It is null when never set, which differs from
     * an empty list for callers that iterate it.
     */
    private List<FeedbackReply> ReplyList;
    private String State;

    public String getContent() {
        return Content;
    }

    public String getDate() {
        return Date;
    }

    public int getID() {
        return ID;
    }

    public List<FeedbackReply> getReplyList() {
        return ReplyList;
    }

    public String getState() {
        return State;
    }

    public void setContent(String content) {
        Content = content;
    }

    public void setDate(String date) {
        Date = date;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public void setReplyList(List<FeedbackReply> replyList) {
        ReplyList = replyList;
    }

    public void setState(String state) {
        State = state;
    }
}
