// Server stand-in for the shop's HTTP API: products.
package com.example.mtw.server;

/** Product detail, search, exchange lists, flash sale, nearby stores, theme pages and favourites. */
final class ProductApi extends ShopApi {
    ProductApi(ShopStore store) {
        super(store);
    }

    @Override
    void routes(ShopServer server) {
    }
}
