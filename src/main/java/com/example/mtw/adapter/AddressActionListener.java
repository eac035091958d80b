package com.example.mtw.adapter;

/**
 * 地址选中和编辑按钮的监听接口
 */
public interface AddressActionListener {
    //作为地址选择的返回
    void addressdetail(String name, String number, String province, String address, String addressId, int isDefualt);

    //作为地址编辑的返回
    void onEditClick(String name, String number, String address, String addressId, int isDafualt, int id);
}
