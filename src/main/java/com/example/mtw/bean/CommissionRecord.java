/*
 * Describes one commission entry: the store name, a pay number, a creation time and two amounts,
 * all held as unparsed strings.
 */
package com.example.mtw.bean;

public class CommissionRecord {
    /**
     * Both commissionMoney and money are text, so any arithmetic or comparison needs parsing by
     * the caller. A null or non-numeric value fails at that point, not here.
     */
    private String commissionMoney;
    private String createTime;
    private String money;
    private String payNum;
    private String storeName;

    public String getCommissionMoney() {
        return commissionMoney;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getMoney() {
        return money;
    }

    public String getPayNum() {
        return payNum;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setCommissionMoney(String commissionMoney) {
        this.commissionMoney = commissionMoney;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public void setPayNum(String payNum) {
        this.payNum = payNum;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }
}
