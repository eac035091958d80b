// Server stand-in for the shop's HTTP API: the merchant's account and shop.
package com.example.mtw.server;

/** Store login, registration, password recovery, shop settings and the store's home. */
final class StoreApi extends ShopApi {
    StoreApi(ShopStore store) {
        super(store);
    }

    @Override
    void routes(ShopServer server) {
    }
}
