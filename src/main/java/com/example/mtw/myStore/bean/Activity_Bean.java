/*
 * Poster data for one store activity: store name, date range and a prize list in which each
 * ListBean row describes one prize level.
 */
package com.example.mtw.myStore.bean;

import java.util.List;

/**
 * Huodong_Advertise reply: the activity poster data.
 */
public class Activity_Bean {
    private String storeName;
    private String startDate;
    private String endDate;
    private List<ListBean> list;

    public String getStoreName() {
        return storeName;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One prize level of the poster; int fields missing from the reply read as 0, so a zero
     * prizeCount or prizeGoldCount cannot be told apart from an absent one.
     */
    public static class ListBean {
        private int prizeLv;
        /** 0 prize, 1 gold */
        private int prizeIsGold;
        private String prizeName;
        private int prizeCount;
        private int prizeGoldCount;

        public int getPrizeLv() {
            return prizeLv;
        }

        public int getPrizeIsGold() {
            return prizeIsGold;
        }

        public String getPrizeName() {
            return prizeName;
        }

        public int getPrizeCount() {
            return prizeCount;
        }

        public int getPrizeGoldCount() {
            return prizeGoldCount;
        }
    }
}
