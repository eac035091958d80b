package com.example.mtw.customview;

/**
 * Drop callback; from is where dragging began, to is where the item now sits.
 */
public interface OnChangeListener {
    /**
     * 当拖拽项放下时执行
     *
     * @param from
     *            开始拖拽的位置
     * @param to
     *            当前拖拽项的位置
     */
    void onChange(int from, int to);
}
