// Server stand-in for the shop's HTTP API: scanned codes, the shake lottery and WeChat pay parameters.
package com.example.mtw.server;

/** What the scanner's payloads do, the shake lottery draws and prizes, and the WeChat pay parameters. */
final class ScanApi extends ShopApi {
    ScanApi(ShopStore store) {
        super(store);
    }

    @Override
    void routes(ShopServer server) {
    }
}
