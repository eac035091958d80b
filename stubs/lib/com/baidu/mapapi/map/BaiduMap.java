// Stand-in for the Baidu Map/Search/Location SDK: draws, finds and locates nothing, never returns null; the real SDK is not rebuilt.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public class BaiduMap {
    public static final int MAP_TYPE_NORMAL = 1;

    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);

        boolean onMapPoiClick(MapPoi poi);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMapStatusChangeListener {
        void onMapStatusChangeStart(MapStatus status);

        void onMapStatusChange(MapStatus status);

        void onMapStatusChangeFinish(MapStatus status);
    }

    private OnMapClickListener clickListener;
    /** The point in the middle of the map: the default centre until the map is moved. */
    private LatLng target = new LatLng(39.915, 116.404);

    BaiduMap() {
    }

    public void setMapStatus(MapStatusUpdate update) {
        if (update.target != null) {
            target = update.target;
        }
    }

    public void animateMapStatus(MapStatusUpdate update) {
        setMapStatus(update);
    }

    /** A tap on the map, which draws nothing to aim at: the click listener gets the point in the middle. */
    void tap() {
        if (clickListener != null) {
            clickListener.onMapClick(target);
        }
    }

    public Overlay addOverlay(OverlayOptions options) {
        MarkerOptions o = options instanceof MarkerOptions ? (MarkerOptions) options : new MarkerOptions();
        return new Marker(o.position, o.extraInfo);
    }

    public void clear() {
    }

    public void showInfoWindow(InfoWindow window) {
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        clickListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
    }

    public void setOnMapStatusChangeListener(OnMapStatusChangeListener listener) {
    }

    public void setMyLocationEnabled(boolean enabled) {
    }

    public void setMyLocationConfigeration(MyLocationConfiguration config) {
    }

    public void setMyLocationData(MyLocationData data) {
    }

    public void setMaxAndMinZoomLevel(float max, float min) {
    }

    public void setMapType(int type) {
    }
}
