/*
 * Holds a GongZhong_Answer_Activity reference; showSource has an empty body, so calling it has no
 * effect.
 */
package com.example.mtw.myStore.activity;

final class WebSourceBridge {
    final GongZhong_Answer_Activity activity;

    WebSourceBridge(GongZhong_Answer_Activity paramGongZhong_Answer_Activity) {
        activity = paramGongZhong_Answer_Activity;
    }

    public void showSource(String paramString) {
    }
}
