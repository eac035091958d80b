/*
 * Callback with two row actions: onAddToCart receives the row position, and onCancelListener
 * receives the position plus a cardId.
 */
package com.example.mtw.adapter;

/**
 * @ClassName CollectionActionListener
 * 监听收藏页加入购物车和删除事件
 */
public interface CollectionActionListener {
    void onAddToCart(int position);

    void onCancelListener(int position, int cardId);
}
