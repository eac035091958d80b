// Stand-in for the Baidu Map/Search/Location SDK: draws, finds and locates nothing, never returns null; the real SDK is not rebuilt.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

/** Never delivered by this stand-in (map clicks are not reported). */
public class MapPoi {
    LatLng position;

    public LatLng getPosition() {
        return position;
    }
}
