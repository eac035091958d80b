/*
 * Shows a Baidu map of nearby stores around the device's location, with two drop-down popups for
 * picking a search radius and a store category. At creation, initView binds the views and calls
 * initLoc, which sets up the map and either starts location at once or waits for the location
 * permission (request code 2). Once permission is granted, startLocation registers myListener and
 * begins periodic fixes. downData queries nearby stores using the shared static coordinates, and
 * initOverlay turns each result into a marker. The public static fields baiduMap, locationX,
 * locationY and area are shared with the listener classes that receive this fragment.
 */
package com.example.mtw.fragment;

import android.Manifest;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.android.volley.toolbox.StringRequest;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.model.LatLng;
import com.example.mtw.MyApplication;
import com.example.mtw.R;
import com.example.mtw.bean.NearbyStore;
import com.example.mtw.bean.NearbyStoreResponse;
import com.example.mtw.util.ServerUrls;
import com.example.mtw.util.ToastManager;
import com.example.mtw.util.VolleyErrorListener;
import com.example.mtw.permission.RequestPermission;
import com.example.mtw.util.permission.PermissionHelper;
import com.example.mtw.permission.RequestCallback;

public class Weixing_Fragment extends Fragment implements View.OnClickListener {



    TextView beside_type_tv, beside_distance_tv;

    PopupWindow popupWindow;

    /**
     * Labels shown in the distance popup. Their positions 0 to 4 match the cases in updateMapArea.
     */
    String[] distances = {"200m以内", "500m以内", "1km以内", "2km以内", "5km以内"};
    String[] types = {"全部", "美容护肤", "化妆品店", "婚纱摄影", "美发沙龙"};

    MapView mMapView = null;
    /**
     * Static, so it belongs to the class rather than to one fragment instance; initView reassigns
     * it each time a view is created.
     */
    public static BaiduMap baiduMap;
    public LocationClient locationClient = null;
    private BitmapDescriptor mCurrentMarker = null;
    boolean isFirstLoc = true;
    // 定位坐标 以及周边搜索范围
    public static double locationX, locationY;
    /**
     * Search radius in metres. It starts at 200, and updateMapArea and onHiddenChanged change it.
     */
    public static int area = 200;

    // 标记图标
    private int[] stores = {R.mipmap.icon_gcoding};
    private BitmapDescriptor descriptor = BitmapDescriptorFactory.fromResource(stores[0]);
    /**
     * Position 3 is "2km以内" in distances, which updateMapArea maps to an area of 2000.
     */
    private int index = 3;// 初始 范围 2km

    boolean isfirst = true;

    /**
     * 周边 店铺
     */
    final void downData(int istag) {

        //附近的店铺
        String url = String.format(
                ServerUrls.Beside_Store_Url,
                locationX + "", locationY + "", istag + "");

        // The request's result goes to WeixingListResponseListener, which holds this fragment, and
        // errors go to VolleyErrorListener.
        StringRequest listRequest = new StringRequest(url, new WeixingListResponseListener(this), new VolleyErrorListener(getActivity()));
        MyApplication.getmQueue().add(listRequest);
    }

    private void initLoc() {
        baiduMap.setMyLocationEnabled(true);
        baiduMap.setMaxAndMinZoomLevel(13, 17);
        // Removes the map view's child at index 1, so the MapView must have at least two children
        // at this point.
        mMapView.removeViewAt(1);
        baiduMap.setOnMapStatusChangeListener(new WeixingMapStatusListener(this));
        // When the permission is still needed, location starts later from PermissionSuccess, which
        // is tied to the same request code 2.
        boolean b = PermissionHelper.needPermission(this, 2, Manifest.permission.ACCESS_COARSE_LOCATION);
        if (!b) {
            startLocation();
        }

    }


    /**
     * 标记
     */
    final void initOverlay(NearbyStoreResponse response) {
        // A null store list adds no markers, but the marker click listener below is still
        // installed.
        if (response.getRes() != null) {
            for (int i = 0; i < response.getRes().size(); i++) {
                NearbyStore nearbyStore = response.getRes().get(i);

                // 经纬度

                double jin, weidu;
                // The server's Y is used as latitude and X as longitude. Double.parseDouble throws
                // on a null or non-numeric string, which ends the loop for every remaining store.
                weidu = Double.parseDouble(nearbyStore.getY());
                jin = Double.parseDouble(nearbyStore.getX());

                LatLng ll = new LatLng(weidu, jin);

                // The store's name and logo travel with the marker so the click listener can read
                // them.
                Bundle extraInfo = new Bundle();
                // 店铺名
                extraInfo.putString("name", nearbyStore.getName());
                // 店铺图片
                extraInfo.putString("logo", nearbyStore.getLogo());

                // 覆盖物
                MarkerOptions option = new MarkerOptions().position(ll).icon(descriptor).extraInfo(extraInfo);


                // 添加覆盖物
                Marker marker_0 = (Marker) (baiduMap.addOverlay(option));

            }

        }
        //点击覆盖物
        baiduMap.setOnMarkerClickListener(new WeixingMarkerClickListener(this));
    }


    private void initView(View view) {

        mMapView = (MapView) view.findViewById(R.id.bmapView);
        baiduMap = mMapView.getMap();
        beside_distance_tv = (TextView) view.findViewById(R.id.beside_distance_tv);
        beside_distance_tv.setOnClickListener(this);

        beside_type_tv = (TextView) view.findViewById(R.id.beside_type_tv);
        beside_type_tv.setOnClickListener(this);


        initLoc();

    }

    /**
     * Must run after locationClient exists (see startLocation). res is the icon drawn at the
     * user's own position on the map.
     */
    private void setLocationOption(int res) {
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);
        option.setLocationMode( LocationClientOption.LocationMode.Hight_Accuracy);
        option.setCoorType("bd09ll");
        // Requests a fix every 10000 ms (10 s) rather than a single one.
        option.setScanSpan(10000); // 10s
        option.setIsNeedAddress(true);
        option.setNeedDeviceDirect(false);
        mCurrentMarker = BitmapDescriptorFactory
                .fromResource(res);
        MyLocationConfiguration config = new MyLocationConfiguration(
                MyLocationConfiguration.LocationMode.NORMAL, true, mCurrentMarker);
        baiduMap.setMyLocationConfigeration(config);
        locationClient.setLocOption(option);
    }

    /*
     *  周边 的 分类type 选择
     */
    private void showTypePopupWindow(View view) {
        // 一个自定义的布局，作为显示的内容
        View contentView = getActivity().getLayoutInflater().inflate(R.layout.hotrob_fragment_leibie, null);
        ListView hotroblv = (ListView) contentView.findViewById(R.id.lv_hotrob_leibie);
        //设置适配器
        ArrayAdapter adapter = new ArrayAdapter(getActivity(), android.R.layout.simple_dropdown_item_1line, types);
        hotroblv.setAdapter(adapter);
        // 点击条目处理 类别
        hotroblv.setOnItemClickListener(new TypeItemClickListener(this));
        contentView.setBackgroundColor(Color.WHITE);

        // The popup is 300 px wide. A fresh popup replaces the field on every click, so
        // popupWindow always refers to the most recent one.
        popupWindow = new PopupWindow(contentView, 300, ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置PopupWindow是否能响应外部点击事件
        popupWindow.setFocusable(true);
        // 设置PopuWindow是否添加触摸事件
        popupWindow.setOutsideTouchable(true);
        // Together with focusable and outside-touchable, a background drawable lets a tap outside
        // the popup dismiss it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.showAsDropDown(view);
    }

    /*
     * 周边的 距离distance 选择
     */
    private void showDistancePopupWindow(View view) {
        // 一个自定义的布局，作为显示的内容
        View contentView = getActivity().getLayoutInflater().inflate(R.layout.hotrob_fragment_leibie, null);
        ListView hotroblv = (ListView) contentView.findViewById(R.id.lv_hotrob_leibie);
        // 设置适配器
        ArrayAdapter adapter = new ArrayAdapter(getActivity(), android.R.layout.simple_dropdown_item_1line, distances);
        hotroblv.setAdapter(adapter);

        // The chosen position is expected to reach updateMapArea, whose cases follow the order of
        // the distances array.
        hotroblv.setOnItemClickListener(new DistanceItemClickListener(this));
        contentView.setBackgroundColor(Color.WHITE);

        popupWindow = new PopupWindow(contentView, 300, ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置PopupWindow是否能响应外部点击事件
        popupWindow.setFocusable(true);
        // 设置PopuWindow是否添加触摸事件
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.showAsDropDown(view);

    }


    /**
     * 跟新 地图操作
     */
    final void updateMapArea(int area_tag_num) {

        // The zoom is 16 for every radius; only area changes between cases.
        int zoomLevel = 16;


        switch (area_tag_num) {

            case 0:
                //200m
                area = 200;
                break;
            case 1:
                //500m
                area = 500;
                break;

            case 2:
                //1km
                area = 1000;
                break;

            case 3:
                //2km
                area = 2000;
                break;
            // Any position other than 0 to 3, including 4 and negative values, gives 5000. For
            // example, picking "1km以内" (position 2) sets area to 1000.
            default:
                //5km
                area = 5000;
                break;

        }

        baiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().zoom(zoomLevel).build()));
    }

    /**
     * 定位SDK监听函数
     */
    public BDLocationListener myListener = new WeixingLocationListener(this);


    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {

            case R.id.beside_distance_tv:

                showDistancePopupWindow(v);

                break;

            case R.id.beside_type_tv:
                showTypePopupWindow(v);
                break;

        }
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.weixing_fragment, null);
        initView(view);

        return view;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();

        // locationClient stays null if location never started, for example when the permission was
        // refused.
        if (locationClient != null) {
            locationClient.stop();
        }

        // Assumes initView ran, since baiduMap and mMapView are set there.
        baiduMap.clear();
        mMapView.onDestroy();

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // Showing the fragment again resets the radius to 200 (position 0 of distances); the
            // map zoom and labels are left unchanged.
            area = 200;
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        // The MapView has its own lifecycle and relies on the fragment to forward onPause,
        // onResume and onDestroy to it.
        mMapView.onPause();

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Forwards the result so it can reach the methods marked with request code 2 below.
        PermissionHelper.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }


    @Override
    public void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    /**
     * 开启定位
     */
    private void startLocation() {

        // Uses the application context, so the client does not hold a reference to the activity.
        locationClient = new LocationClient(getActivity().getApplicationContext());


        // 注册监听函数
        locationClient.registerLocationListener(myListener);
        // 设置定位的相关配置及标记图标样式
        setLocationOption(R.mipmap.icon_geo);
        // 开启定位
        locationClient.start();
        // After start, this asks for an immediate fix instead of waiting for the first 10 s scan.
        locationClient.requestLocation();

        baiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
    }

    @RequestPermission(requestCode = 2)
    public void PermissionFail() {

        ToastManager.showToast("定位权限已被禁用，请到<设置>里把权限打开");
    }

    @RequestCallback(requestCode = 2)
    public void PermissionSuccess() {
        startLocation();
    }
}
