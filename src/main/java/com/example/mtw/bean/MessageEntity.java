package com.example.mtw.bean;

import java.io.Serializable;

/**
 * One message of a message list page (PagedListResponse): {id, title, time, content}.
 */
public class MessageEntity implements Serializable {
    private String id;
    private String title;
    private String time;
    private String content;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getTime() {
        return time;
    }

    public String getContent() {
        return content;
    }
}
