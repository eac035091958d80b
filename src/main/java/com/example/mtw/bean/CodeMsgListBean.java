package com.example.mtw.bean;

import java.util.List;

/**
 * Help centre reply: list of VideoInfo.
 */
public class CodeMsgListBean {
    private List<VideoInfo> list;

    public List<VideoInfo> getList() {
        return list;
    }
}
