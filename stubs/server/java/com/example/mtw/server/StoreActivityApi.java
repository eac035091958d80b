// Server stand-in for the shop's HTTP API: the merchant's gold activities.
package com.example.mtw.server;

/** Gold activities, shake-to-win, fission red packets, member messages and full return. */
final class StoreActivityApi extends ShopApi {
    StoreActivityApi(ShopStore store) {
        super(store);
    }

    @Override
    void routes(ShopServer server) {
    }
}
