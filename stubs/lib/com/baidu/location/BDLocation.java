// Stand-in for the Baidu Map/Search/Location SDK: draws, finds and locates nothing, never returns null; the real SDK is not rebuilt.
package com.baidu.location;

/** A failed fix (locType 167); the stand-in never delivers a location. */
public class BDLocation {
    public double getLatitude() {
        return 0;
    }

    public double getLongitude() {
        return 0;
    }

    public float getRadius() {
        return 0;
    }

    public int getLocType() {
        return 167;
    }

    public String getProvince() {
        return null;
    }

    public String getCity() {
        return null;
    }

    public String getDistrict() {
        return null;
    }

    public String getStreet() {
        return null;
    }
}
