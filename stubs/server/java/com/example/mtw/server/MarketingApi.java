// Server stand-in for the shop's HTTP API: the merchant's marketing.
package com.example.mtw.server;

/** Brand activities, chain share and group buy. */
final class MarketingApi extends ShopApi {
    MarketingApi(ShopStore store) {
        super(store);
    }

    @Override
    void routes(ShopServer server) {
    }
}
