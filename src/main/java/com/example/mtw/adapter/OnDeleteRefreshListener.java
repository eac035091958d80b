package com.example.mtw.adapter;

/**
 * @ClassName OnDeleteRefreshListener
 * 删除ui刷新接口回调
 */
public interface OnDeleteRefreshListener {
    /**
     * Called after an item is deleted on the server and removed locally.
     */
    void Deleteed();
}
