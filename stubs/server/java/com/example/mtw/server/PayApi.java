// Server stand-in for the shop's HTTP API: payments.
package com.example.mtw.server;

/** Pay records, balance payment and the pay-service signatures, over DES packets. */
final class PayApi extends ShopApi {
    PayApi(ShopStore store) {
        super(store);
    }

    @Override
    void routes(ShopServer server) {
    }
}
