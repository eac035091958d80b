/*
 * One page of sub-members plus paging data; code is text, and hasNextPage and totalCount read 0
 * when missing from the reply.
 */
package com.example.mtw.myStore.bean;

import java.util.List;

/**
 * SubMemberList reply: {code, hasNextPage (0 = none), totalCount, list}.
 */
public class MemberPageResponse {
    private String code;
    private int hasNextPage;
    private int totalCount;
    private List<SubMemberInfo> list;

    public String getCode() {
        return code;
    }

    public int getHasNextPage() {
        return hasNextPage;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public List<SubMemberInfo> getList() {
        return list;
    }
}
