/*
 * Wraps the list of exchangeable activities; only the ListBean rows implement Serializable, so a
 * single row can be serialized and passed on but the wrapper itself cannot.
 */
package com.example.mtw.myStore.bean;

import java.io.Serializable;
import java.util.List;

/**
 * HuodongJinbiAllList reply: the activities a store can buy with gold.
 */
public class Huodong_AllList_Bean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * Each row carries display texts, two image paths and the gold price exchangeGoldCount; image
     * paths are stored as received, with no base URL added here.
     */
    public static class ListBean implements Serializable {
        private int id;
        private String name;
        private String summary;
        private String description;
        private String expiretext;
        private String imagePath;
        private String bannerPath;
        private int exchangeGoldCount;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getSummary() {
            return summary;
        }

        public String getDescription() {
            return description;
        }

        public String getExpiretext() {
            return expiretext;
        }

        public String getImagePath() {
            return imagePath;
        }

        public String getBannerPath() {
            return bannerPath;
        }

        public int getExchangeGoldCount() {
            return exchangeGoldCount;
        }
    }
}
