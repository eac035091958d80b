/*
 * Makes a shipping address the adapter's default when its checkbox is tapped while unchecked, and
 * leaves the box's visible state to the adapter.
 */
package com.example.mtw.adapter;

import android.view.View;
import android.widget.CheckBox;

import com.example.mtw.bean.ShippingAddress;

class DefaultAddressCheckListener implements View.OnClickListener {
    final AddressAdapter addressAdapter;
    final ShippingAddress address;

    DefaultAddressCheckListener(AddressAdapter addressAdapter, ShippingAddress address) {
        this.addressAdapter = addressAdapter;
        this.address = address;
    }

    @Override
    public void onClick(View v) {
        ((CheckBox) v).setChecked(!((CheckBox) v).isChecked());
        if (!((CheckBox) v).isChecked()) {
            addressAdapter.setDefaultAddress(address);
        }
    }
}
