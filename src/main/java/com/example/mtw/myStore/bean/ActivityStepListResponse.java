package com.example.mtw.myStore.bean;

import java.util.List;

/**
 * Group-buy launch page: list of ActivityStep.
 */
public class ActivityStepListResponse {
    private List<ActivityStep> list;

    public List<ActivityStep> getList() {
        return list;
    }
}
