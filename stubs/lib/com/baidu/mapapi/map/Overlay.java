// Stand-in for the Baidu Map/Search/Location SDK: draws, finds and locates nothing, never returns null; the real SDK is not rebuilt.
package com.baidu.mapapi.map;

public class Overlay {
    Overlay() {
    }

    public void remove() {
    }
}
