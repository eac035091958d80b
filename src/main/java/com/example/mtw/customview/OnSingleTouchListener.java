/*
 * Callback interface whose single method runs after a click.
 */
package com.example.mtw.customview;

public interface OnSingleTouchListener {
    /**
     * 当点击后执行
     *
     */
    void onSingleTouch();

}
