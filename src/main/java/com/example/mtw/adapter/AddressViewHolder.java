/*
 * Caches the views of one ShippingAddressAdapter row. buildHolder fills it once, and bindViewData
 * and the row's click listeners cast the Object holder back to this type to read or update those
 * views.
 */
package com.example.mtw.adapter;

import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * 收货地址列表的viewholder
 */
class AddressViewHolder {
    final ShippingAddressAdapter shippingAddressAdapter;
    TextView ctv_name;
    TextView ctv_number;
    TextView tv_area;
    LinearLayout cll_item;
    RelativeLayout crl_editor;
    /**
     * Radio button whose checked state defaultRbChoose sets on every bind.
     */
    RadioButton crb_click;

    AddressViewHolder(ShippingAddressAdapter shippingAddressAdapter) {
        this.shippingAddressAdapter = shippingAddressAdapter;
    }
}
