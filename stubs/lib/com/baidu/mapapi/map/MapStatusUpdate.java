// Stand-in for the Baidu Map/Search/Location SDK: draws, finds and locates nothing, never returns null; the real SDK is not rebuilt.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public final class MapStatusUpdate {
    /** Where the map moves to (null: it stays). */
    final LatLng target;

    MapStatusUpdate(LatLng target) {
        this.target = target;
    }
}
