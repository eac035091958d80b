// Server stand-in for the shop's HTTP API: the merchant's products.
package com.example.mtw.server;

/** The store's products, categories and brands. */
final class StoreProductApi extends ShopApi {
    StoreProductApi(ShopStore store) {
        super(store);
    }

    @Override
    void routes(ShopServer server) {
    }
}
