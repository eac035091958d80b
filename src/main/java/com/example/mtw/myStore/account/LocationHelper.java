/*
 * Wraps a Baidu LocationClient so that it takes one location fix at a time and reports it to a
 * LocateListener. doLocate configures and starts the client and marks the state as in progress.
 * onReceiveLocation, called by the client or directly for a cached fix, stops the client, sets the
 * final state and notifies the listener. isFinishLocate blocks a second doLocate until a result
 * arrives, and a null result on the first receive triggers one retry.
 */
package com.example.mtw.myStore.account;

import android.content.Context;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.location.LocationClientOption.LocationMode;

public class LocationHelper
        implements
        BDLocationListener {

    /**
     * Values returned by getLocateState; the state stays NEVERSTART until the first doLocate.
     */
    public final static int LOCATE_STATE_FAIL = 0;
    public final static int LOCATE_STATE_SUCCESS = 1;
    public final static int LOCATE_STATE_ING = 10;
    public final static int LOCATE_STATE_NEVERSTART = 20;
    protected Context mContext;
    private LocationMode locateMode = LocationMode.Hight_Accuracy;// 定位模式
    private String coorType = "bd09ll";// 返回的定位结果坐标系统
    private int locateSpan = 0;// 定位间隔
    private LocationClient mLocationClient;
    /**
     * False only between doLocate and the next onReceiveLocation.
     */
    private boolean isFinishLocate = true;// 是否定位完成
    private int locateState = LOCATE_STATE_NEVERSTART;// 定位状态
    private LocateListener mLocatorListener = null;

    /**
     * Nothing clears this once cancel sets it, so no later result from this helper reaches the
     * listener.
     */
    private boolean cancelFlag = false;

    /**
     * Allows a single retry on a null location for each helper, since nothing sets it back to
     * true.
     */
    private boolean isFirstReceive = true;

    public LocationHelper(Context context) {
        this.mContext = context;

        mLocationClient = new LocationClient(this.mContext);
        mLocationClient.registerLocationListener(this);

    }

    /**
     * 配置参数
     */
    private void configLocationClient() {
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);// 打开gps
        option.setLocationMode(locateMode);
        option.setCoorType(coorType); // 返回的定位结果是百度经纬度
        option.setScanSpan(10000);
        option.setIsNeedAddress(true);
        option.setNeedDeviceDirect(false);
        // This later call replaces the 10000 span set above, so the span applied is locateSpan: 0
        // unless setLocateSpan was called before doLocate.
        option.setScanSpan(locateSpan);
        mLocationClient.setLocOption(option);
    }


    public void cancel() {
        cancelFlag = true;
    }


    public void doLocate() {
        // Ignores calls while a fix is pending.
        if (isFinishLocate == false) {
            return;
        }

        configLocationClient();
        mLocationClient.start();
        int i = mLocationClient.requestLocation();

        // The state is set after requestLocation; in the cached-fix case below, onReceiveLocation
        // then overwrites it within the same call.
        isFinishLocate = false;
        locateState = LOCATE_STATE_ING;
        if (i == 6) { // 请求返回6时直接使用最近一次的定位结果
            onReceiveLocation(mLocationClient.getLastKnownLocation());
        }
    }


    public int getLocateState() {
        return this.locateState;
    }


    @Override
    public void onReceiveLocation(BDLocation location) {
        // Stopping first makes each fix a single shot, and resetting the flag lets doLocate run
        // again, which the retry below needs.
        mLocationClient.stop();

        isFinishLocate = true;

        // With no listener, or after cancel, the method returns before any state change, so the
        // state stays LOCATE_STATE_ING.
        if (mLocatorListener == null || cancelFlag) {
            return;
        }
        if (location == null) {
            if (isFirstReceive) {
                isFirstReceive = false;
                doLocate();
            } else {
                locateState = LOCATE_STATE_FAIL;
                mLocatorListener.onLocateFail();
            }
            return;
        }

        int i = location.getLocType();
        // Only these two loc types count as success; every other type is reported as a failure.
        if ((i == 61) || (i == 161)) {
            locateState = LOCATE_STATE_SUCCESS;
            mLocatorListener.onLocateSuccess(location);
            return;
        }

        locateState = LOCATE_STATE_FAIL;
        mLocatorListener.onLocateFail();
    }


    public void setLocateSpan(int locateSpan) {
        this.locateSpan = locateSpan;
    }


    public void setLocatorListener(LocateListener listener) {
        this.mLocatorListener = listener;
    }


    public void stop() {
        if (mLocationClient != null) {
            mLocationClient.stop();
        }
    }
}
