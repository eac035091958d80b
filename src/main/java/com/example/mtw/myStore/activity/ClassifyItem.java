package com.example.mtw.myStore.activity;

import com.example.mtw.bean.TextPayload;

/**
 * One platform brand in the brand-name suggestions of Activity_AddClassifyDetail. The
 * suggestion text is the objtext, which ClassifyDetailResponseListener copies from the name.
 */
public class ClassifyItem extends TextPayload {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
