// Server stand-in for the shop's HTTP API: the merchant's finance, coins and members.
package com.example.mtw.server;

/** Store balance, recharge, records, withdrawal, coins and the store's members. */
final class StoreFinanceApi extends ShopApi {
    StoreFinanceApi(ShopStore store) {
        super(store);
    }

    @Override
    void routes(ShopServer server) {
    }
}
