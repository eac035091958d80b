/*
 * Shows a popup above a tapped marker on Weixing_Fragment's Baidu map. It inflates baidu_popview
 * on a gray background and fills the name text and a round image from the marker's extra Bundle
 * keys name and logo. It then shows the popup as an InfoWindow on the fragment's static baiduMap.
 */
package com.example.mtw.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.Marker;
import com.example.mtw.MyApplication;
import com.example.mtw.R;

class WeixingMarkerClickListener implements BaiduMap.OnMarkerClickListener {
    Weixing_Fragment fragment;

    WeixingMarkerClickListener(Weixing_Fragment Fragment) {
        fragment = Fragment;
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        View v = LayoutInflater.from(fragment.getActivity()).inflate(
                R.layout.baidu_popview, null);
        v.setBackgroundColor(fragment.getResources().getColor(R.color.colorGray));
        // The third argument, 250, is the window's vertical offset from the marker's position.
        InfoWindow infoWindow = new InfoWindow(v, marker.getPosition(), 250);
        TextView storeName = (TextView) v.findViewById(R.id.tv_baidu_storeName);
        ImageView storeQRCode = (ImageView) v
                .findViewById(R.id.iv_baidu_storeQRCode);

        // Each marker needs an extra Bundle, since with none info is null and the name lookup
        // throws.
        Bundle info = marker.getExtraInfo();
        storeName.setText(info.getString("name"));

        MyApplication.setCircleImage(info.getString("logo"), storeQRCode, R.mipmap.person_logo);

        Weixing_Fragment.baiduMap.showInfoWindow(infoWindow);
        return false;
    }
}
