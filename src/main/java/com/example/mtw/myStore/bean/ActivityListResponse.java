package com.example.mtw.myStore.bean;

import java.util.List;

/**
 * Category tree reply: list of ActivityEntry.
 */
public class ActivityListResponse {
    private List<ActivityEntry> list;

    public List<ActivityEntry> getList() {
        return list;
    }
}
