// Server stand-in for the shop's HTTP API: the merchant's account and shop.
package com.example.mtw.server;

import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.Base64;
import java.util.Random;

/**
 * Store login, registration, password recovery, shop settings and the store's home. A store logs
 * in with its owner's member account (mobile and password); its session token is kept on the store
 * row. Store rows: checkState 0 under review, 1 approved, 2 refused; x longitude, y latitude;
 * infoState 1 when the platform asks the store to update its data (with a notice).
 */
final class StoreApi extends ShopApi {
    /** The registration data a store row keeps under the names the API uses. */
    private static final String[] REGISTER_FIELDS = {"idCardName", "idCardNum", "idCardFrontPicture",
        "idCardBackPicture", "stroeHeadPicture", "stroeBusinessLicenseNum", "stroeBusinessLicensePicture"};

    private final Random random = new Random();

    StoreApi(ShopStore store) {
        super(store);
    }

    @Override
    void routes(ShopServer server) {
        server.on("api", "api/Member/Login", this::login);
        server.on("api", "api/Store/GetStoreRegistInfo", this::registerInfo);
        server.on("api", "api/Member/StoreUploadPhoto", this::uploadPhoto);
        server.on("api", "api/Member/GetByMobile", this::byMobile);
        server.on("api", "api/Member/StoreRegisterVerification", this::verifyRegistration);
        server.on("api", "api/Member/StoreRegister_V_1_0_1", this::register);
        server.on("api", "api/Store/ModifyStoreRegistInfo", this::modifyRegistration);
        server.on("api", "appweb/SendGetBackPwdMessage.aspx", this::sendRecoverCode);
        server.on("api", "appweb/MemberChangePasswordByID.aspx", this::changePassword);
        server.on("api", "api/Store/GetShopNameIntroduce", this::shopName);
        server.on("api", "api/Store/GetShopLogo", this::logo);
        server.on("api", "api/Store/GetShopContactInformation", this::contact);
        server.on("api", "api/Store/UploadLogo", this::uploadLogo);
        server.on("api", "api/Store/UpdateShopName", this::updateName);
        server.on("api", "api/Store/GetShopLocation", this::location);
        server.on("api", "api/Store/UpdateShopLocation_V_1_0_1", this::updateLocation);
        server.on("api", "api/StoreExtend/GetInformationUpdateState", this::infoState);
        server.on("api", "api/Store/UpdateStoreInfo", this::updateInfo);
    }

    /** The store of the request's token: a store token, or with tokenType 1 the store of the member's token. */
    private JsonObject shop(ShopServer.Req r) {
        JsonObject m = "1".equals(r.str("tokenType")) ? store.memberByToken(r.str("token")) : null;
        return m == null ? store.storeByToken(r.str("token")) : store.byId("stores", integer(m, "storeId"));
    }

    private static JsonObject notLoggedIn() {
        return code("01", "请先登录");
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

    /** {token, tokenType}: the store's registration data (bean Register_Bean); status 2 with its point. */
    private Object registerInfo(ShopServer.Req r) {
        JsonObject shop = shop(r);
        if (shop == null) {
            return notLoggedIn();
        }
        JsonObject o = pick(shop, REGISTER_FIELDS);
        o.addProperty("code", "00");
        o.addProperty("msg", "成功");
        JsonObject owner = store.byId("members", integer(shop, "memberId"));
        o.addProperty("mobile", owner == null ? text(shop, "mobile") : text(owner, "mobile"));
        o.addProperty("name", owner == null ? "" : text(owner, "name"));
        o.addProperty("storeName", text(shop, "name"));
        o.addProperty("storeAddress", text(shop, "address"));
        o.addProperty("storeLat", text(shop, "y"));
        o.addProperty("storeLng", text(shop, "x"));
        o.addProperty("status", 2);
        return o;
    }

    /** {image (Base64)}: stores the picture, imageUrl. */
    private Object uploadPhoto(ShopServer.Req r) {
        String url = saveImage(r.str("image"), "s");
        if (url == null) {
            return code("02", "图片格式错误");
        }
        JsonObject o = ok("上传成功");
        o.addProperty("imageUrl", url);
        return o;
    }

    /** The URL the stand-in serves Base64 picture bytes under, or null when they do not decode. */
    private String saveImage(String base64, String prefix) {
        try {
            byte[] data = Base64.getMimeDecoder().decode(base64);
            String path = "/img/upload/" + prefix + System.nanoTime() + ".jpg";
            store.putFile(path, data);
            return "http://img.mall.example" + path;
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    /** {mobile}: "00" when a member account has this mobile, "01" otherwise. */
    private Object byMobile(ShopServer.Req r) {
        return store.member(r.str("mobile")) == null ? code("01", "该手机号未注册") : ok("该手机号已注册");
    }

    /**
     * {storeName, mobile, account, token, tokenType}: "00" when the name is free (or the caller's own
     * store's) and, for a new store, the mobile's account has no store yet.
     */
    private Object verifyRegistration(ShopServer.Req r) {
        JsonObject own = shop(r);
        if (r.str("storeName").trim().isEmpty()) {
            return code("02", "请输入店铺名称");
        }
        JsonObject named = store.first("stores", "name", r.str("storeName"));
        if (named != null && named != own) {
            return code("03", "店铺名称已存在");
        }
        JsonObject m = store.member(r.str("mobile"));
        if (own == null && m != null && integer(m, "storeId") != 0) {
            return code("04", "该手机号已注册店铺");
        }
        return ok("验证通过");
    }

    /**
     * {password, name, mobile, storeName, storeAddress, storeLng, storeLat, ip, storeId (the store
     * that recommended it), the registration fields, source}: a new store under review, owned by the
     * member with this mobile (a new account with the password when there is none).
     */
    private Object register(ShopServer.Req r) {
        JsonObject m = store.member(r.str("mobile"));
        if (m != null && integer(m, "storeId") != 0) {
            return code("04", "该手机号已注册店铺");
        }
        if (m == null && r.str("password").length() < 6) {
            return code("05", "请设置密码");
        }
        if (m == null) {
            m = new JsonObject();
            m.addProperty("id", store.nextId("members"));
            m.addProperty("mobile", r.str("mobile"));
            m.addProperty("password", r.str("password"));
            m.addProperty("payPassword", "");
            m.addProperty("name", r.str("name"));
            m.addProperty("goldCount", 0);
            m.addProperty("balance", 0.0);
            m.addProperty("parentId", 0);
            store.table("members").add(m);
        }
        JsonObject shop = new JsonObject();
        shop.addProperty("id", store.nextId("stores"));
        shop.addProperty("name", r.str("storeName"));
        shop.addProperty("logo", "");
        shop.addProperty("memberId", integer(m, "id"));
        shop.addProperty("checkState", 0);
        shop.addProperty("mobile", r.str("mobile"));
        shop.addProperty("parentStoreId", r.num("storeId", 0));
        shop.addProperty("gold", 0);
        shop.addProperty("balance", 0.0);
        setRegistration(shop, r);
        store.table("stores").add(shop);
        m.addProperty("storeId", integer(shop, "id"));
        return ok("注册成功，请等待审核");
    }

    /** Copies the registration fields, address and point of a request onto a store row. */
    private static void setRegistration(JsonObject shop, ShopServer.Req r) {
        for (String f : REGISTER_FIELDS) {
            shop.addProperty(f, r.str(f));
        }
        shop.addProperty("address", r.str("storeAddress"));
        shop.addProperty("x", Double.parseDouble(r.str("storeLng")));
        shop.addProperty("y", Double.parseDouble(r.str("storeLat")));
    }

    /** {token, tokenType, the registration fields, storeName, storeAddress, storeLng, storeLat}: resubmitted, under review. */
    private Object modifyRegistration(ShopServer.Req r) {
        JsonObject shop = shop(r);
        if (shop == null) {
            return notLoggedIn();
        }
        setRegistration(shop, r);
        shop.addProperty("name", r.str("storeName"));
        shop.addProperty("checkState", 0);
        return ok("提交成功，请等待审核");
    }

    /** Form {mobile}: sends a code for a new login password (kept in smsCodes, type "findPassword"); res {code, ID}. */
    private Object sendRecoverCode(ShopServer.Req r) {
        JsonObject m = store.member(r.str("mobile"));
        if (m == null) {
            return status(1, "该手机号未注册", JsonNull.INSTANCE);
        }
        JsonObject row = new JsonObject();
        row.addProperty("mobile", r.str("mobile"));
        row.addProperty("type", "findPassword");
        row.addProperty("code", String.format("%06d", random.nextInt(1_000_000)));
        store.table("smsCodes").removeIf(c -> text(c, "mobile").equals(r.str("mobile")) && text(c, "type").equals("findPassword"));
        store.table("smsCodes").add(row);
        JsonObject res = new JsonObject();
        res.addProperty("code", text(row, "code"));
        res.addProperty("ID", text(m, "id"));
        return status(0, "验证码已发送", res);
    }

    /** Form {id, NewPassword}: the member's new login password. */
    private Object changePassword(ShopServer.Req r) {
        JsonObject m = store.byId("members", r.str("id"));
        if (m == null) {
            return status(1, "用户不存在", JsonNull.INSTANCE);
        }
        if (r.str("NewPassword").length() < 6) {
            return status(2, "密码至少6位", JsonNull.INSTANCE);
        }
        m.addProperty("password", r.str("NewPassword"));
        return status(0, "密码修改成功", JsonNull.INSTANCE);
    }

    /** {token}: shopName. */
    private Object shopName(ShopServer.Req r) {
        JsonObject shop = shop(r);
        if (shop == null) {
            return notLoggedIn();
        }
        JsonObject o = ok("成功");
        o.addProperty("shopName", text(shop, "name"));
        return o;
    }

    /** {token}: imageUrl, the store's logo. */
    private Object logo(ShopServer.Req r) {
        JsonObject shop = shop(r);
        if (shop == null) {
            return notLoggedIn();
        }
        JsonObject o = ok("成功");
        o.addProperty("imageUrl", text(shop, "logo"));
        return o;
    }

    /** {token}: the store's address and phone. */
    private Object contact(ShopServer.Req r) {
        JsonObject shop = shop(r);
        if (shop == null) {
            return notLoggedIn();
        }
        JsonObject o = ok("成功");
        o.addProperty("address", text(shop, "address"));
        o.addProperty("mobile", text(shop, "mobile"));
        return o;
    }

    /** {token, img (Base64)}: the store's new logo. */
    private Object uploadLogo(ShopServer.Req r) {
        JsonObject shop = shop(r);
        if (shop == null) {
            return notLoggedIn();
        }
        String url = saveImage(r.str("img"), "logo" + text(shop, "id") + "-");
        if (url == null) {
            return code("02", "图片格式错误");
        }
        shop.addProperty("logo", url);
        return ok("修改成功");
    }

    /** {token, name}: the store's new name. */
    private Object updateName(ShopServer.Req r) {
        JsonObject shop = shop(r);
        if (shop == null) {
            return notLoggedIn();
        }
        shop.addProperty("name", r.str("name"));
        return ok("修改成功");
    }

    /** {token}: the store's point as text, x the latitude and y the longitude. */
    private Object location(ShopServer.Req r) {
        JsonObject shop = shop(r);
        if (shop == null) {
            return notLoggedIn();
        }
        JsonObject o = ok("成功");
        o.addProperty("x", text(shop, "y"));
        o.addProperty("y", text(shop, "x"));
        return o;
    }

    /** {token, x (latitude), y (longitude), address, pageIndex}: the store's new point and address. */
    private Object updateLocation(ShopServer.Req r) {
        JsonObject shop = shop(r);
        if (shop == null) {
            return notLoggedIn();
        }
        shop.addProperty("y", Double.parseDouble(r.str("x")));
        shop.addProperty("x", Double.parseDouble(r.str("y")));
        shop.addProperty("address", r.str("address"));
        return ok("保存成功");
    }

    /** {token, tokenType 2}: state (1 when the store is asked to update its data) and the notice. */
    private Object infoState(ShopServer.Req r) {
        JsonObject shop = shop(r);
        if (shop == null) {
            return notLoggedIn();
        }
        JsonObject o = ok("成功");
        o.addProperty("state", integer(shop, "infoState"));
        o.addProperty("notice", text(shop, "notice"));
        return o;
    }

    /** {token, tokenType 2, the licence and ID fields and pictures}: the store's updated data. */
    private Object updateInfo(ShopServer.Req r) {
        JsonObject shop = shop(r);
        if (shop == null) {
            return notLoggedIn();
        }
        for (String f : REGISTER_FIELDS) {
            shop.addProperty(f, r.str(f));
        }
        shop.addProperty("infoState", 0);
        return ok("修改成功");
    }
}
