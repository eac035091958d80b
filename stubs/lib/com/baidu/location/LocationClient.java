// Stand-in for the Baidu Map/Search/Location SDK: draws, finds and locates nothing, never returns null; the real SDK is not rebuilt.
package com.baidu.location;

import android.content.Context;

/** Starts and stops but never calls its listeners. */
public class LocationClient {
    public LocationClient(Context context) {
    }

    public void registerLocationListener(BDLocationListener listener) {
    }

    public void setLocOption(LocationClientOption option) {
    }

    public void start() {
    }

    public void stop() {
    }

    public int requestLocation() {
        return 0;
    }

    public BDLocation getLastKnownLocation() {
        return new BDLocation();
    }
}
