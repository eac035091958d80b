/*
 * Holds one page of balance records; only list is mapped, so code and msg have no field here.
 */
package com.example.mtw.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Balance record page: {code, msg, list}.
 */
public class Yue_Detail_Bean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * Rows are Serializable though the page is not; every value is a String, so parse money before
     * use, e.g. "-12.50" gives -12.5.
     */
    public static class ListBean implements Serializable {
        private String businessType;
        /** as sent; a leading "-" marks an expense */
        private String money;
        private String remark;
        private String state;
        private String createTime;

        public String getBusinessType() {
            return businessType;
        }

        public String getMoney() {
            return money;
        }

        public String getRemark() {
            return remark;
        }

        public String getState() {
            return state;
        }

        public String getCreateTime() {
            return createTime;
        }
    }
}
