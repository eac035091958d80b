/*
 * Map tap handler that moves the store point to the tapped spot, whether a plain tap or a POI tap.
 */
package com.example.mtw.myStore.activity;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.model.LatLng;

class MyMapClick implements BaiduMap.OnMapClickListener {

	final Activity_SetStorePoint activity;

	MyMapClick(Activity_SetStorePoint activity) {
		this.activity = activity;
	}

	@Override
	public void onMapClick(LatLng latLng) {
		activity.setMaplatLng(latLng);
	}

	@Override
	public boolean onMapPoiClick(MapPoi mapPoi) {
		activity.setMaplatLng(mapPoi.getPosition());

		return false;
	}
}
