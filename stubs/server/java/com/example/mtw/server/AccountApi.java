// Server stand-in for the shop's HTTP API: the shopper's account.
package com.example.mtw.server;

/** Registration, SMS codes, passwords, profile, messages, help centre and feedback. */
final class AccountApi extends ShopApi {
    AccountApi(ShopStore store) {
        super(store);
    }

    @Override
    void routes(ShopServer server) {
    }
}
