/*
 * Listens for status changes on Weixing_Fragment's Baidu map. Start and in-progress changes are
 * ignored, and on finish only the new status's zoom value is read.
 */
package com.example.mtw.fragment;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;

class WeixingMapStatusListener implements BaiduMap.OnMapStatusChangeListener {
    Weixing_Fragment fragment;

    WeixingMapStatusListener(Weixing_Fragment Fragment) {
        fragment = Fragment;
    }

    @Override
    public void onMapStatusChangeStart(MapStatus status) {
    }

    @Override
    public void onMapStatusChangeFinish(MapStatus status) {
        float zoom = status.zoom;
    }

    @Override
    public void onMapStatusChange(MapStatus status) {
    }
}
