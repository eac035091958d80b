package com.example.mtw.customview;

/**
 * Both pairs are absolute offsets; y - oldY gives the step since the last call.
 */
public interface OnScrollChangedListener {
    /**
     * 滑动监听回调方法。返回了每个维度当前的值和上一次的值。单位都是像素，而不是dp
     *
     * @param sv         回调该方法的ObservableScrollView实例
     * @param x          滚动的水平像素值
     * @param y          滚动的竖直像素值
     * @param oldX       上一次的水平像素值
     * @param oldY       上一次的竖直像素值
     */
    void onScrollChanged(ObservableScrollView sv, int x, int y, int oldX, int oldY);
}
