// Server stand-in for the shop's HTTP API: member login, member centre, followed stores.
package com.example.mtw.server;

import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.Base64;
import java.util.List;

/** Member session, member data for the "mine" tab, and the stores a member follows. */
final class MemberApi extends ShopApi {
    static final int FOLLOW_PAGE = 10;

    MemberApi(ShopStore store) {
        super(store);
    }

    @Override
    void routes(ShopServer server) {
        server.on("api", "appweb/Login.aspx", this::login);
        server.on("api", "api/Member/GetMemberInfo", this::memberInfo);
        server.on("api", "appweb/MemberInfo.aspx", this::accountInfo);
        server.on("api", "api/MemberLevelRelationship/GetMemberByToken", this::upline);
        server.on("api", "appweb/SaveImage.aspx", this::saveImage);
        server.on("api", "api/Member/LoginStoreForClientToken", this::storeLogin);
        server.on("api", "appweb/ConcernShopList.aspx", this::followedStores);
        server.on("api", "appweb/ConcernShop.aspx", this::follow);
        server.on("api", "appweb/CancelConcernShop.aspx", this::unfollow);
    }

    /** Form uname (mobile), password, deviceId: the member's token (a new one if none) and id, name, mobile. */
    private Object login(ShopServer.Req r) {
        JsonObject m = store.member(r.str("uname"));
        if (m == null) {
            return status(2, "该手机号还未注册", JsonNull.INSTANCE);
        }
        if (!text(m, "password").equals(r.str("password"))) {
            return status(1, "用户名或密码错误", JsonNull.INSTANCE);
        }
        m.addProperty("deviceId", r.str("deviceId"));
        JsonObject res = new JsonObject();
        // The session outlives a new login: the app logs in again at every start while its tabs
        // still send the saved token, so a login joins the member's open session.
        res.addProperty("token", text(m, "token").isEmpty() ? store.issueToken(m) : text(m, "token"));
        res.addProperty("id", text(m, "id"));
        res.addProperty("name", text(m, "name"));
        res.addProperty("mobile", text(m, "mobile"));
        return status(0, "登录成功", res);
    }

    /** {token, tokenType}: the member's profile, coins and store state (bean UserInfo). */
    private Object memberInfo(ShopServer.Req r) {
        JsonObject m = member(r);
        if (m == null) {
            return code("NotLoggedIn", "请先登录");
        }
        JsonObject o = pick(m, "name", "nickName", "mobile", "avatar", "goldCount", "silverCount", "balance",
                "rewardMoney", "rank", "storeId", "provinceID", "cityID", "areaID", "email", "address", "zipCode",
                "phone", "sex");
        o.addProperty("code", "00");
        o.addProperty("msg", "成功");
        o.addProperty("directlyChildCount", store.where("members", "parentId", text(m, "id")).size());
        JsonObject shop = store.byId("stores", integer(m, "storeId"));
        o.addProperty("storeCheckState", shop == null ? 0 : integer(shop, "checkState"));
        return o;
    }

    /** GET ?token: balance and counts of the member's account (bean MemberInfo_Bean). */
    private Object accountInfo(ShopServer.Req r) {
        JsonObject m = member(r);
        if (m == null) {
            return status(1, "请先登录", JsonNull.INSTANCE);
        }
        String id = text(m, "id");
        JsonObject res = new JsonObject();
        res.addProperty("mainprice", money(number(m, "balance")));
        res.addProperty("score", text(m, "goldCount"));
        res.addProperty("yinBi", text(m, "silverCount"));
        res.addProperty("coupon", String.valueOf(store.where("coupons", "memberId", id).size()));
        res.addProperty("redenvelope", String.valueOf(store.where("redEnvelopes", "memberId", id).size()));
        res.addProperty("addressCount", String.valueOf(store.where("addresses", "memberId", id).size()));
        return status(0, "成功", res);
    }

    /** {token, tokenType}: the member who referred this one ("00"), "03" for none, "01" not logged in. */
    private Object upline(ShopServer.Req r) {
        JsonObject m = member(r);
        if (m == null) {
            return code("01", "请先登录");
        }
        JsonObject up = store.byId("members", integer(m, "parentId"));
        if (up == null) {
            return code("03", "暂无上线");
        }
        JsonObject o = ok("成功");
        o.addProperty("memberName", text(up, "name"));
        o.addProperty("number", store.where("members", "parentId", up.get("id")).size());
        o.addProperty("dateTime", text(m, "joinDate"));
        o.addProperty("memberLogo", text(up, "avatar"));
        o.addProperty("myLogo", text(m, "avatar"));
        return o;
    }

    /** Form token, type ("3" avatar), imgstr (Base64), ex (".jpg"): stores the picture, res.Url. */
    private Object saveImage(ShopServer.Req r) {
        JsonObject m = member(r);
        if (m == null) {
            return status(1, "请先登录", JsonNull.INSTANCE);
        }
        byte[] data;
        try {
            data = Base64.getMimeDecoder().decode(r.str("imgstr"));
        } catch (IllegalArgumentException e) {
            return status(2, "图片格式错误", JsonNull.INSTANCE);
        }
        String ext = r.str("ex").isEmpty() ? ".jpg" : r.str("ex");
        String path = "/img/upload/m" + text(m, "id") + "-" + System.nanoTime() + ext;
        store.putFile(path, data);
        String url = "http://img.mall.example" + path;
        if ("3".equals(r.str("type"))) {
            m.addProperty("avatar", url);
        }
        JsonObject res = new JsonObject();
        res.addProperty("Url", url);
        return status(0, "上传成功", res);
    }

    /** {token (member), deviceId}: a store session for the member's approved store. */
    private Object storeLogin(ShopServer.Req r) {
        JsonObject m = store.memberByToken(r.str("token"));
        if (m == null) {
            return code("01", "请先登录");
        }
        JsonObject shop = store.byId("stores", integer(m, "storeId"));
        if (shop == null) {
            return code("02", "您还没有注册店铺");
        }
        JsonObject o;
        if (integer(shop, "checkState") != 1) {
            o = code("03", "店铺资料审核中");
        } else {
            shop.addProperty("deviceId", r.str("deviceId"));
            o = ok("登录成功");
            o.addProperty("token", store.issueToken(shop));
        }
        o.addProperty("verifyState", integer(shop, "checkState"));
        o.addProperty("memberId", text(m, "id"));
        o.addProperty("storeId", text(shop, "id"));
        o.addProperty("storeName", text(shop, "name"));
        o.addProperty("logo", text(shop, "logo"));
        o.addProperty("mobile", text(m, "mobile"));
        return o;
    }

    /** GET ?token&page (from 1): the followed stores, FOLLOW_PAGE a page, res[{id, title, img}]. */
    private Object followedStores(ShopServer.Req r) {
        JsonObject m = member(r);
        if (m == null) {
            return status(1, "请先登录", JsonNull.INSTANCE);
        }
        List<JsonObject> follows = store.where("follows", "memberId", text(m, "id"));
        return status(0, "成功", page(follows, r.num("page", 1), FOLLOW_PAGE, f -> {
            JsonObject shop = store.byId("stores", integer(f, "storeId"));
            JsonObject item = new JsonObject();
            item.addProperty("id", text(shop, "id"));
            item.addProperty("title", text(shop, "name"));
            item.addProperty("img", text(shop, "logo"));
            item.addProperty("address", text(shop, "address"));
            item.addProperty("mobile", text(shop, "mobile"));
            return item;
        }));
    }

    /** GET ?token&shopid: follow a store (status 1 when already followed). */
    private Object follow(ShopServer.Req r) {
        JsonObject m = member(r);
        if (m == null) {
            return status(2, "请先登录", JsonNull.INSTANCE);
        }
        if (store.byId("stores", r.str("shopid")) == null) {
            return status(3, "店铺不存在", JsonNull.INSTANCE);
        }
        if (followRow(m, r.str("shopid")) != null) {
            return status(1, "您已经关注了该店铺", JsonNull.INSTANCE);
        }
        JsonObject f = new JsonObject();
        f.addProperty("memberId", integer(m, "id"));
        f.addProperty("storeId", r.num("shopid", 0));
        store.table("follows").add(f);
        return status(0, "关注成功", JsonNull.INSTANCE);
    }

    /** GET ?token&shopid&type=3: stop following a store. */
    private Object unfollow(ShopServer.Req r) {
        JsonObject m = member(r);
        if (m == null) {
            return status(2, "请先登录", JsonNull.INSTANCE);
        }
        JsonObject f = followRow(m, r.str("shopid"));
        if (f == null) {
            return status(1, "您还没有关注该店铺", JsonNull.INSTANCE);
        }
        store.table("follows").remove(f);
        return status(0, "取消关注成功", JsonNull.INSTANCE);
    }

    private JsonObject followRow(JsonObject member, String storeId) {
        for (JsonObject f : store.where("follows", "memberId", text(member, "id"))) {
            if (text(f, "storeId").equals(storeId)) {
                return f;
            }
        }
        return null;
    }
}
