/*
 * Click handler for the edit area of a ShippingAddressAdapter row. It passes to the adapter's
 * AddressActionListener the name and number as they are currently shown in the row's views, plus
 * the address text, area code, default flag and id of the bound ShippingAddress.
 */
package com.example.mtw.adapter;

import android.view.View;

import com.example.mtw.bean.ShippingAddress;

class AddressEditClickListener implements View.OnClickListener {
    final Object holder;
    final ShippingAddress address;
    final ShippingAddressAdapter shippingAddressAdapter;

    AddressEditClickListener(ShippingAddressAdapter shippingAddressAdapter, Object holder, ShippingAddress address) {
        this.shippingAddressAdapter = shippingAddressAdapter;
        this.holder = holder;
        this.address = address;
    }

    @Override
    public void onClick(View v) {
        // With no listener registered, the click does nothing. The area code is passed in the
        // parameter that onEditClick names addressId.
        if (shippingAddressAdapter.itemClickListener != null) {
            shippingAddressAdapter.itemClickListener.onEditClick(((AddressViewHolder) holder).ctv_name.getText().toString(), ((AddressViewHolder) holder).ctv_number.getText().toString(), address.getAddress(), address.getAreaCode(), address.getIsDefault(), address.getId());
        }
    }
}
