/*
 * Callbacks that the hosting screen registers to delete or cancel an order by its id.
 */
package com.example.mtw.adapter;

public interface OrderClickListener {
    void deleteOrderListener(int orderId);

    void cancelOrderListener(int orderId);
}
