// Server stand-in for the shop's HTTP API: the merchant's finance, coins and members.
package com.example.mtw.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Store balance, records, coins and the store's members (its recharge is pay business 7, its
 * withdrawal, banks and withdrawal account are WalletApi's). A store's money is its row's balance
 * and its coins the row's gold; what changes them is kept in storeMoneyRecords {storeId,
 * businessName, money (signed), createTime, memberID, memberName, receiveMemberName} and
 * storeGoldRecords {id, storeId, type 1 bought / 2 given / 3 activities / 4 changed into money,
 * gold (signed), remarks, name (the other side), date, status, money, memberId or toStoreId of a
 * gift}. A store's withdrawals are cashOuts with its storeId (see WalletApi); its members are
 * storeMembers {storeId, memberId, time} and its followers (follows); the preset coin purchases
 * are coinPrices {money, value}.
 */
final class StoreFinanceApi extends ShopApi {
    /** Coins a yuan buys: 100 coins for 15 yuan. */
    static final double COINS_PER_YUAN = 100 / 15.0;
    /** Coins that change into one yuan. */
    static final int COINS_A_YUAN = 10;

    StoreFinanceApi(ShopStore store) {
        super(store);
    }

    @Override
    void routes(ShopServer server) {
        server.on("api", "api/Pay/GetMemberMoneyInfo", this::moneyInfo);
        server.on("api", "api/Store/GetShopBalance", this::balance);
        server.on("api", "api/PayHistory/GetPayHistoryList", this::moneyRecords);
        server.on("api", "api/Store/GetRechargeMoney", r -> list(rows(store.table("coinPrices"), "money", "value")));
        server.on("api", "api/Store/GetShopJinBiDetails", this::goldRecords);
        server.on("api", "api/Store/JinBiExchangeRMB", this::goldToMoney);
        server.on("api", "api/Store/ShopMemberGiftRecordList", r -> giftHistory(r, "memberId", 0));
        server.on("api", "api/Store/ShopStoreGiftRecordTo10", r -> giftHistory(r, "toStoreId", 10));
        server.on("api", "api/Store/GiveMemberGold_V_1_0_2", r -> giveGold(r, "userid", "members"));
        server.on("api", "api/Store/GiveStoreGold_V_1_0_2", r -> giveGold(r, "store1", "stores"));
        server.on("api", "api/StoreMember/GetPageList", this::members);
        server.on("api", "api/MemberLevelRelationship/SearchSubStore", this::subStores);
    }

    private static JsonObject notLoggedIn() {
        return code("01", "登录已失效，请重新登录");
    }

    private static JsonArray rows(List<JsonObject> rows, String... fields) {
        JsonArray out = new JsonArray();
        for (JsonObject row : rows) {
            out.add(pick(row, fields));
        }
        return out;
    }

    /** The store of the request's token (these calls send the store token, with or without tokenType). */
    private JsonObject shop(ShopServer.Req r) {
        return store.storeByToken(r.str("token"));
    }

    /** Adds a change of the store's money to its records. */
    static void moneyRecord(ShopStore store, JsonObject shop, String businessName, double money, String other) {
        JsonObject row = new JsonObject();
        row.addProperty("storeId", integer(shop, "id"));
        row.addProperty("businessName", businessName);
        row.addProperty("money", money);
        row.addProperty("createTime", OrderApi.now());
        row.addProperty("memberID", integer(shop, "memberId"));
        row.addProperty("memberName", text(shop, "name"));
        row.addProperty("receiveMemberName", other);
        store.table("storeMoneyRecords").add(row);
    }

    /** Adds a change of the store's coins (gold signed) to its records; returns the row for a gift's receiver. */
    static JsonObject goldRecord(ShopStore store, JsonObject shop, int type, int gold, String remarks, String name, String status, double money) {
        JsonObject row = new JsonObject();
        row.addProperty("id", store.nextId("storeGoldRecords"));
        row.addProperty("storeId", integer(shop, "id"));
        row.addProperty("type", type);
        row.addProperty("gold", gold);
        row.addProperty("remarks", remarks);
        row.addProperty("date", OrderApi.now());
        row.addProperty("name", name);
        row.addProperty("status", status);
        row.addProperty("money", money(money));
        store.table("storeGoldRecords").add(row);
        return row;
    }

    /** {token}: totalMoney (balance and money under withdrawal), activeMoney, frozenMoney, goodsMoney (paid orders), rewardMoney. */
    private Object moneyInfo(ShopServer.Req r) {
        JsonObject shop = shop(r);
        if (shop == null) {
            return notLoggedIn();
        }
        double frozen = 0, goods = 0;
        for (JsonObject c : store.where("cashOuts", "storeId", text(shop, "id"))) {
            frozen += integer(c, "state") == 0 ? number(c, "cashOutMoney") : 0;
        }
        for (JsonObject o : store.where("orders", "storeId", text(shop, "id"))) {
            goods += integer(o, "state") >= 2 && integer(o, "state") <= 4 ? number(o, "money") : 0;
        }
        JsonObject o = ok("成功");
        o.addProperty("totalMoney", number(shop, "balance") + frozen);
        o.addProperty("activeMoney", number(shop, "balance"));
        o.addProperty("frozenMoney", frozen);
        o.addProperty("goodsMoney", goods);
        o.addProperty("rewardMoney", number(shop, "rewardMoney"));
        return o;
    }

    /** {token}: balance, the store's money as text. */
    private Object balance(ShopServer.Req r) {
        JsonObject shop = shop(r);
        if (shop == null) {
            return notLoggedIn();
        }
        JsonObject o = ok("成功");
        o.addProperty("balance", money(number(shop, "balance")));
        return o;
    }

    /** {token, time "yyyy/MM", pageIndex}: the store's money records of the month, newest first, 10 a page; hasNextPage 1 when more. */
    private Object moneyRecords(ShopServer.Req r) {
        JsonObject shop = shop(r);
        if (shop == null) {
            return notLoggedIn();
        }
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : store.where("storeMoneyRecords", "storeId", text(shop, "id"))) {
            if (text(row, "createTime").startsWith(r.str("time").replace('/', '-'))) {
                rows.add(0, row);
            }
        }
        int pageIndex = r.num("pageIndex", 1);
        JsonObject o = list(page(rows, pageIndex, 10, row -> pick(row, "memberID", "memberName", "receiveMemberName",
                "createTime", "businessName", "money")));
        o.addProperty("hasNextPage", rows.size() > pageIndex * 10 ? 1 : 0);
        return o;
    }

    /** DataGetter {token, type 1-4, pageIndex}: the store's coin records of the type, newest first, 10 a page. */
    private Object goldRecords(ShopServer.Req r) {
        JsonObject shop = shop(r);
        if (shop == null) {
            return notLoggedIn();
        }
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject g : store.where("storeGoldRecords", "storeId", text(shop, "id"))) {
            if (integer(g, "type") == r.num("type", 1)) {
                rows.add(0, g);
            }
        }
        return list(page(rows, r.num("pageIndex", 1), 10, g -> {
            JsonObject o = pick(g, "date", "name", "status", "money");
            o.addProperty("jinbi", String.valueOf(Math.abs(integer(g, "gold"))));
            return o;
        }));
    }

    /** {token, number}: number coins (at least 10, at most the store's) change into money, ten coins a yuan. */
    private Object goldToMoney(ShopServer.Req r) {
        JsonObject shop = shop(r);
        if (shop == null) {
            return notLoggedIn();
        }
        int gold = r.num("number", 0);
        if (gold < COINS_A_YUAN) {
            return code("02", "兑换金币数量不能小于" + COINS_A_YUAN);
        }
        if (gold > integer(shop, "gold")) {
            return code("03", "金币余额不足");
        }
        double money = gold / (double) COINS_A_YUAN;
        shop.addProperty("gold", integer(shop, "gold") - gold);
        shop.addProperty("balance", Math.round((number(shop, "balance") + money) * 100) / 100.0);
        goldRecord(store, shop, 4, -gold, "金币换钱", "金币换钱", "已兑换", money);
        moneyRecord(store, shop, "金币换钱", money, "平台");
        return ok("兑换成功");
    }

    /** {token}: the receivers of the store's latest gifts (field memberId or toStoreId), each once: {phone, name, userId}; at most max (0: all). */
    private Object giftHistory(ShopServer.Req r, String receiver, int max) {
        JsonObject shop = shop(r);
        if (shop == null) {
            return notLoggedIn();
        }
        JsonArray out = new JsonArray();
        List<String> seen = new ArrayList<>();
        List<JsonObject> gifts = store.where("storeGoldRecords", "storeId", text(shop, "id"));
        for (int i = gifts.size() - 1; i >= 0 && (max == 0 || out.size() < max); i--) {
            String id = text(gifts.get(i), receiver);
            JsonObject to = id.isEmpty() || seen.contains(id) ? null : store.byId("memberId".equals(receiver) ? "members" : "stores", id);
            if (to != null) {
                seen.add(id);
                JsonObject o = new JsonObject();
                o.addProperty("phone", text(to, "mobile"));
                o.addProperty("name", text(to, "name"));
                o.addProperty("userId", integer(to, "id"));
                out.add(o);
            }
        }
        return list(out);
    }

    /**
     * Packet {token, the receiver's id (field idField), number, code}: the store gives number coins
     * to a member (goldCount) or another store (gold), with the SMS code (type 19) sent to the
     * store's mobile. "03" wrong code, "04" no such receiver, "05" not enough coins.
     */
    private Object giveGold(ShopServer.Req r, String idField, String table) {
        JsonObject data = packet(r);
        JsonObject shop = data == null ? null : store.storeByToken(text(data, "token"));
        if (shop == null) {
            return notLoggedIn();
        }
        JsonObject owner = store.byId("members", integer(shop, "memberId"));
        boolean codeOk = false;
        for (JsonObject c : store.where("smsCodes", "mobile", owner == null ? "" : text(owner, "mobile"))) {
            codeOk |= "19".equals(text(c, "type")) && text(c, "code").equals(text(data, "code"));
        }
        if (!codeOk) {
            return code("03", "验证码错误");
        }
        JsonObject to = store.byId(table, text(data, idField));
        int gold = (int) number(data, "number");
        if (to == null || to == shop) {
            return code("04", "members".equals(table) ? "会员不存在" : "店铺不存在");
        }
        if (gold <= 0 || gold > integer(shop, "gold")) {
            return code("05", "金币余额不足");
        }
        String field = "members".equals(table) ? "goldCount" : "gold";
        shop.addProperty("gold", integer(shop, "gold") - gold);
        to.addProperty(field, integer(to, field) + gold);
        goldRecord(store, shop, 2, -gold, "members".equals(table) ? "赠送会员金币" : "赠送店铺金币", text(to, "name"), "已赠送", 0)
                .addProperty("members".equals(table) ? "memberId" : "toStoreId", integer(to, "id"));
        return ok("赠送成功");
    }

    /**
     * {token, pageIndex, pageSize, tabIndex (0 all, 1 followers, 2 active: members who ordered at the
     * store, 3 sleeping: members who did not), search}: {memberId, name, mobile, joinDate, isStore}.
     * The store's members are its storeMembers; followers are its follows.
     */
    private Object members(ShopServer.Req r) {
        JsonObject shop = shop(r);
        if (shop == null) {
            return notLoggedIn();
        }
        String tab = r.str("tabIndex");
        List<JsonObject> joins = new ArrayList<>();
        if (!"1".equals(tab)) {
            for (JsonObject j : store.where("storeMembers", "storeId", text(shop, "id"))) {
                boolean ordered = false;
                for (JsonObject o : store.where("orders", "memberId", text(j, "memberId"))) {
                    ordered |= integer(o, "storeId") == integer(shop, "id");
                }
                if ("0".equals(tab) || ordered == "2".equals(tab)) {
                    joins.add(j);
                }
            }
        }
        if ("0".equals(tab) || "1".equals(tab)) {
            joins.addAll(store.where("follows", "storeId", text(shop, "id")));
        }
        List<JsonObject> rows = new ArrayList<>();
        List<String> seen = new ArrayList<>();
        for (JsonObject j : joins) {
            JsonObject m = store.byId("members", integer(j, "memberId"));
            if (m != null && !seen.contains(text(m, "id")) && (text(m, "mobile").contains(r.str("search")) || text(m, "name").contains(r.str("search")))) {
                seen.add(text(m, "id"));
                JsonObject o = new JsonObject();
                o.addProperty("memberId", text(m, "id"));
                o.addProperty("name", text(m, "name"));
                o.addProperty("mobile", text(m, "mobile"));
                o.addProperty("joinDate", text(j, "time"));
                o.addProperty("isStore", integer(m, "storeId") == 0 ? 0 : 1);
                rows.add(o);
            }
        }
        return list(page(rows, r.num("pageIndex", 1), r.num("pageSize", 15), o -> o));
    }

    /** {token, tokenType 2, search}: the stores below this one (owned by its owner's downline, or recommended by it): {storeId, storeName, mobile}. */
    private Object subStores(ShopServer.Req r) {
        JsonObject shop = storeAccount(r);
        if (shop == null) {
            return notLoggedIn();
        }
        JsonArray out = new JsonArray();
        for (JsonObject s : store.table("stores")) {
            JsonObject owner = store.byId("members", integer(s, "memberId"));
            boolean below = integer(s, "parentStoreId") == integer(shop, "id")
                    || owner != null && integer(owner, "parentId") == integer(shop, "memberId");
            if (below && s != shop && (text(s, "mobile").contains(r.str("search")) || text(s, "name").contains(r.str("search")))) {
                JsonObject o = new JsonObject();
                o.addProperty("storeId", integer(s, "id"));
                o.addProperty("storeName", text(s, "name"));
                o.addProperty("mobile", text(s, "mobile"));
                out.add(o);
            }
        }
        return list(out);
    }
}
