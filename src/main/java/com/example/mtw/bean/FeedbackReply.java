/*
 * Holds one reply with its content, date and an int Type. Type defaults to 0, and no allowed
 * values are checked here.
 */
package com.example.mtw.bean;

public class FeedbackReply {
    private String Content;
    private String Date;
    private int Type;

    public String getContent() {
        return Content;
    }

    public String getDate() {
        return Date;
    }

    public int getType() {
        return Type;
    }

    public void setContent(String content) {
        Content = content;
    }

    public void setDate(String date) {
        Date = date;
    }

    public void setType(int type) {
        Type = type;
    }
}
