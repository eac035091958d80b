/*
 * Keeps one address row's name, phone and detail text views, its delete and edit views and check
 * box, and the AddressAdapter that made it.
 */
package com.example.mtw.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

class AddressManagerHolder {
	TextView tv_addressManager_Name,tv_addressManager_Phone, tv_address_detail;
	View iv_address_delete,iv_address_edit;
	CheckBox checkBox;
	final AddressAdapter outer;
	AddressManagerHolder(AddressAdapter adapter) {
		outer = adapter;
	}
}
