/*
 * Connects address-list actions to the order-creation screen. An edit request opens the address
 * editor with the entry's fields. A selection copies the entry onto the screen's labels and
 * fields, then swaps the list for the detail panel.
 */
package com.example.mtw.activity;

import android.view.View;

import com.example.mtw.adapter.AddressActionListener;

class AddressChooseCallback implements AddressActionListener {
	
	final CreateOrder_Activity activity;
	
	AddressChooseCallback(CreateOrder_Activity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onEditClick(String name, String phone, String area, String address, int isDefault, int addressId) {
		// The argument order differs from this callback's own order: addressId comes before
		// isDefault.
		activity.startactivityToCreateAddressActivity(name, phone, area, address, addressId, isDefault);
	}

	@Override
	public void addressdetail(String name, String phone, String area, String address, String Darea, int isDefault) {
		activity.tv_name.setText(name);
		activity.tv_number.setText(phone);
		activity.tv_area.setText(area);
		activity.DArea = Darea;
		activity.address = address;
		activity.IsDefault = isDefault;
		activity.ll_addressdetail.setVisibility(View.VISIBLE);
		activity.lv_chooseaddress.setVisibility(View.GONE);
	}

}
