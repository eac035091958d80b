// Server stand-in for the shop's HTTP API: the merchant's account and shop.
package com.example.mtw.server;

import com.google.gson.JsonObject;

/**
 * Store login, registration, password recovery, shop settings and the store's home. A store logs
 * in with its owner's member account (mobile and password); its session token is kept on the store
 * row. Store rows: checkState 0 under review, 1 approved, 2 refused.
 */
final class StoreApi extends ShopApi {
    StoreApi(ShopStore store) {
        super(store);
    }

    @Override
    void routes(ShopServer server) {
        server.on("api", "api/Member/Login", this::login);
    }

    /**
     * {account (mobile), password, deviceId}: a store session ("00" with token, storeId, storeName,
     * memberId); "01" wrong password, "02" no store for the account, "03" not approved (verifyState).
     */
    private Object login(ShopServer.Req r) {
        JsonObject m = store.member(r.str("account"));
        JsonObject shop = m == null ? null : store.byId("stores", integer(m, "storeId"));
        if (m != null && !text(m, "password").equals(r.str("password"))) {
            return code("01", "帐号或密码不正确");
        }
        if (shop == null) {
            return code("02", "未注册店铺");
        }
        JsonObject o;
        if (integer(shop, "checkState") != 1) {
            o = code("03", "店铺未通过审核");
        } else {
            shop.addProperty("deviceId", r.str("deviceId"));
            o = ok("登录成功");
            o.addProperty("token", store.issueToken(shop));
        }
        o.addProperty("verifyState", integer(shop, "checkState"));
        o.addProperty("storeId", integer(shop, "id"));
        o.addProperty("storeName", text(shop, "name"));
        o.addProperty("memberId", integer(m, "id"));
        return o;
    }
}
