/*
 * Handles the two geocoding results of the set-store-point screen. A forward geocode that finds a
 * place sets isDingwei and moves the map there. A reverse geocode without error fills province,
 * city and district. It replaces the street address only when isDingwei is clear, then clears the
 * flag.
 */
package com.example.mtw.myStore.activity;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;

import java.util.List;

class MyGeoCoderListener implements OnGetGeoCoderResultListener {

	final Activity_SetStorePoint activity;

	MyGeoCoderListener(Activity_SetStorePoint activity) {
		this.activity = activity;
	}

	@Override
	public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {
		if (geoCodeResult.getLocation() != null) {
			// Raised before the map moves so the next reverse result keeps the address the user
			// typed.
			activity.isDingwei = true;
			activity.setMaplatLng(geoCodeResult.getLocation());
		}
	}

	@Override
	public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
		if (reverseGeoCodeResult != null) {
			if (reverseGeoCodeResult.error == SearchResult.ERRORNO.NO_ERROR) {
				if (reverseGeoCodeResult.getAddressDetail() == null)
					return;

				activity.et_province.setText(reverseGeoCodeResult.getAddressDetail().province);
				activity.et_city.setText(reverseGeoCodeResult.getAddressDetail().city);
				activity.et_area.setText(reverseGeoCodeResult.getAddressDetail().district);

				// Only a move not started by a forward geocode, such as a map tap, takes the first
				// POI's address. An empty or null POI list blanks the field.
				if (!activity.isDingwei) {
					List<PoiInfo> poiInfo = reverseGeoCodeResult.getPoiList();
					if (poiInfo != null && poiInfo.size() > 0) {
						activity.et_addr.setText(poiInfo.get(0).address);
						// Puts the cursor after the filled address.
						activity.et_addr.setSelection(poiInfo.get(0).address.length());
					} else {
						activity.et_addr.setText("");
					}
				}

				// Cleared on every successful reply, so the flag affects only one reverse result.
				activity.isDingwei = false;
			}
		}
	}
}
