package com.example.mtw.bean;

import java.util.List;

/**
 * GetStoreGolPageList reply: current gold and one page of GoldRecord.
 */
public class GoldRecordPage {
    private int currentGold;
    private List<GoldRecord> list;

    public int getCurrentGold() {
        return currentGold;
    }

    public List<GoldRecord> getList() {
        return list;
    }
}
