/*
 * Click handler for a whole ShippingAddressAdapter row. It reports the selected address to the
 * adapter's AddressActionListener and records the row's position as the adapter's checked
 * position.
 */
package com.example.mtw.adapter;

import android.view.View;

import com.example.mtw.bean.ShippingAddress;

class AddressItemClickListener implements View.OnClickListener {
    final Object holder;
    final ShippingAddress address;
    final ShippingAddressAdapter shippingAddressAdapter;
    final int position;

    AddressItemClickListener(ShippingAddressAdapter shippingAddressAdapter, Object holder, ShippingAddress address, int position) {
        this.shippingAddressAdapter = shippingAddressAdapter;
        this.holder = holder;
        this.address = address;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Nothing happens, and checkposition stays unchanged, when no listener is registered. The
        // row's area text fills the province parameter, and the area code fills addressId.
        if (shippingAddressAdapter.itemClickListener != null) {
            shippingAddressAdapter.itemClickListener.addressdetail(((AddressViewHolder) holder).ctv_name.getText().toString(), ((AddressViewHolder) holder).ctv_number.getText().toString(), ((AddressViewHolder) holder).tv_area.getText().toString(), address.getAddress(), address.getAreaCode(), address.getIsDefault());
            // The radio buttons reflect the new position only when rows are next bound, because no
            // refresh is requested here.
            shippingAddressAdapter.checkposition = position;
        }
    }
}
