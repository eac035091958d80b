/*
 * Top-level wrapper; each CategoryNode may carry its own second-level list of children.
 */
package com.example.mtw.myStore.bean;

import java.util.List;

/**
 * GetListTwoLevelClassification reply: list of CategoryNode.
 */
public class CategoryListResponse {
    private List<CategoryNode> list;

    public List<CategoryNode> getList() {
        return list;
    }
}
