// Server stand-in for the shop's HTTP API: orders and addresses.
package com.example.mtw.server;

/** Delivery addresses, order confirmation, the member's orders, order detail, logistics and after-sales. */
final class OrderApi extends ShopApi {
    OrderApi(ShopStore store) {
        super(store);
    }

    @Override
    void routes(ShopServer server) {
    }
}
