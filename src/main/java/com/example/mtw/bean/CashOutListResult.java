package com.example.mtw.bean;

import java.util.List;

/**
 * Withdrawal record page: list of CashOutRecord.
 */
public class CashOutListResult {
    private List<CashOutRecord> list;

    public List<CashOutRecord> getList() {
        return list;
    }
}
