/*
 * Device-location callback for the set-store-point screen. On success it centres the map on the
 * fix and fills the four address fields from it.
 */
package com.example.mtw.myStore.activity;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.model.LatLng;
import com.example.mtw.myStore.account.LocateListener;
import com.example.mtw.util.ToastManager;

class MyListener implements LocateListener {

	final Activity_SetStorePoint activity;

	MyListener(Activity_SetStorePoint activity) {
		this.activity = activity;
	}

	@Override
	public void onLocateFail() {
		// A failed fix clears the held point and tells the user that locating failed.
		activity.latLng = null;
		ToastManager.showToast("定位失败");
	}

	@Override
	public void onLocateSuccess(BDLocation bdLocation) {
		activity.setMaplatLng(new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude()));
		activity.et_province.setText(bdLocation.getProvince());
		activity.et_city.setText(bdLocation.getCity());
		activity.et_area.setText(bdLocation.getDistrict());
		// The street of the fix becomes the address; there is no house number or POI address here.
		activity.et_addr.setText(bdLocation.getStreet());
	}
}
