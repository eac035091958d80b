/*
 * Receives location fixes from the Baidu location client for Weixing_Fragment. Each fix names the
 * place in the host Beside_Activity, stores the coordinates and may start the area download. It
 * also updates the my-location marker and centres the map on the first fix. The host activity must
 * be a Beside_Activity for the casts.
 */
package com.example.mtw.fragment;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.example.mtw.activity.Beside_Activity;

/**
 * 定位模块
 */
    class WeixingLocationListener implements BDLocationListener {
    final Weixing_Fragment fragment;

    WeixingLocationListener(Weixing_Fragment weixing_Fragment) {
        fragment = weixing_Fragment;
    }

    /**
     * 当定位 位置改变时 回调
     * 更新我的位置
     */
    @Override
    public void onReceiveLocation(BDLocation location) {
        // 地图为空，或定位位置为空，直接返回
        if (location == null || fragment.mMapView == null) {
            // Returning early also skips the label, the coordinate and the marker updates for that
            // fix.
            return;
        }
        // 取到区
        String district = location.getDistrict();
        // 取到街道
        String loc = location.getStreet();
        // 设置街道，没有街道时设置区
        if (loc != null) {
            ((Beside_Activity)fragment.getActivity()).setBeside_tv_location(loc);
        } else {
            ((Beside_Activity)fragment.getActivity()).setBeside_tv_location(district);
        }

        fragment.locationX = location.getLongitude(); // 获取定位经度
        fragment.locationY = location.getLatitude(); // 获取定位纬度

        // isfirst is not cleared here, so every fix downloads the area again for as long as it
        // stays true.
        if(fragment.isfirst) {
            fragment.downData(fragment.area);
        }

        // 更新地图位置 显示我的位置
        MyLocationData locData = new MyLocationData.Builder().accuracy(location.getRadius()).direction(100) // 设置定位数据的方向
            .latitude(location.getLatitude()).longitude(location.getLongitude()).build();

        // 设置我的位置数据
        fragment.baiduMap.setMyLocationData(locData);

        // 第一次进入 把地图中心点放到我的位置
        if (fragment.isFirstLoc) {
            // isFirstLoc is cleared before animating, so later fixes move only the marker and not
            // the view. The first centring uses zoom level 16.
            fragment.isFirstLoc = false;
            LatLng ll = new LatLng(location.getLatitude(), location.getLongitude());
            MapStatusUpdate u = MapStatusUpdateFactory.newLatLngZoom(ll, 16f);
            fragment.baiduMap.animateMapStatus(u);
        }
    }

}
