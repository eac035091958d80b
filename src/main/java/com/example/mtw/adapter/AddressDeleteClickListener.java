/*
 * Forwards a tap on an address row's delete control to the adapter's registered button listener,
 * passing that address's id, and does nothing when no listener is registered.
 */
package com.example.mtw.adapter;

import android.view.View;

import com.example.mtw.bean.ShippingAddress;

class AddressDeleteClickListener implements View.OnClickListener {
    final AddressAdapter addressAdapter;
    final private ShippingAddress resEntity;

    AddressDeleteClickListener(AddressAdapter addressAdapter, ShippingAddress resEntity) {
        this.addressAdapter = addressAdapter;
        this.resEntity = resEntity;
    }

    @Override
    public void onClick(View v) {
        if (addressAdapter.mAddressButtonClickListener != null) {
            addressAdapter.mAddressButtonClickListener.onDeleteClick(resEntity.getId());
        }
    }
}
