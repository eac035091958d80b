/*
 * Holds a member's shake result: draws left, whether a prize was won, a result state, store
 * contact and prize address, the prize level and the log of past prizes. The class and each nested
 * type are Serializable, so the whole object can be written out in one piece.
 */
package com.example.mtw.bean;

import java.io.Serializable;
import java.util.List;

/**
 * GetDrawLog reply: the member's shake result and prize log.
 */
public class YaoJiangDrawLog_Bean implements Serializable {
    private int surplusDrawTimes;
    /** 0/1 */
    private int isPrize;
    /**
     * drawResultState is a raw int code; no range is kept here.
     */
    private int drawResultState;
    private String storeName;
    private String prizeAddress;
    private String storePhone;
    private Prize prize;
    private List<PrizeDrawLogListEntity> prizeDrawLogList;

    public int getSurplusDrawTimes() {
        return surplusDrawTimes;
    }

    public int getIsPrize() {
        return isPrize;
    }

    public int getDrawResultState() {
        return drawResultState;
    }

    public String getStoreName() {
        return storeName;
    }

    public String getPrizeAddress() {
        return prizeAddress;
    }

    public String getStorePhone() {
        return storePhone;
    }

    public Prize getPrize() {
        return prize;
    }

    public List<PrizeDrawLogListEntity> getPrizeDrawLogList() {
        return prizeDrawLogList;
    }

    /**
     * Only the prize level is mapped; prize stays null when the reply has none.
     */
    public static class Prize implements Serializable {
        private int lv;

        public int getLv() {
            return lv;
        }
    }

    public static class PrizeDrawLogListEntity implements Serializable {
        private int id;
        private int prizeLv;

        public int getId() {
            return id;
        }

        public int getPrizeLv() {
            return prizeLv;
        }
    }
}
