/*
 * Holds one page of TransactionRecord rows; hasNextPage is an int flag, so paging code tests it
 * against 1 rather than reading a boolean.
 */
package com.example.mtw.myStore.bean;

import java.util.List;

/**
 * GetPayHistoryList reply: {hasNextPage (1 = more), list}.
 */
public class TransactionListResponse {
    private int hasNextPage;
    private List<TransactionRecord> list;

    public int getHasNextPage() {
        return hasNextPage;
    }

    public List<TransactionRecord> getList() {
        return list;
    }
}
