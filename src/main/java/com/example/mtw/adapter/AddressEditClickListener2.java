/*
 * Forwards a click on an address row to the adapter's address button listener. It passes the saved
 * ShippingAddress's receiver, mobile, area code, address, default flag and id to onEditClick.
 */
package com.example.mtw.adapter;

import android.view.View;

import com.example.mtw.bean.ShippingAddress;

class AddressEditClickListener2 implements View.OnClickListener {
    final AddressAdapter adapter;
    final ShippingAddress resEntity;

    AddressEditClickListener2(AddressAdapter adapter, ShippingAddress resEntity) {
        this.adapter = adapter;
        this.resEntity = resEntity;
    }

    @Override
    public void onClick(View v) {
        // With no listener set on the adapter, the click does nothing.
        if (adapter.mAddressButtonClickListener != null) {
            adapter.mAddressButtonClickListener.onEditClick(resEntity.getReceiver(),
                    resEntity.getMobile(), resEntity.getAreaCode(), resEntity.getAddress(),
                    resEntity.getIsDefault(), resEntity.getId());
        }
    }
}
