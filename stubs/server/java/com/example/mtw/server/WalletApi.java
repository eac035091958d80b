// Server stand-in for the shop's HTTP API: the shopper's wallet.
package com.example.mtw.server;

/** Balance records, recharge, withdrawal, gold, silver, sign-in, coupons, red packets, prizes, downline and commission. */
final class WalletApi extends ShopApi {
    WalletApi(ShopStore store) {
        super(store);
    }

    @Override
    void routes(ShopServer server) {
    }
}
