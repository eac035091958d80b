/*
 * SignupAdapter calls ListreFresh after a success dialog is dismissed.
 */
package com.example.mtw.myStore.adapter;

/**
 * Description:
 * 品牌团购的清单购买者列表刷新接口
 */
public interface SignupRefreshListener {
    void ListreFresh();
}
