// Server stand-in for the shop's HTTP API: the merchant's gold activities.
package com.example.mtw.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.TreeMap;
import java.util.function.Function;

/**
 * Gold activities, shake-to-win, fission red packets, member messages and full return.
 * goldActivities: what the platform sells for coins (chargeMode 1 by days, 2 by uses); a store's
 * purchases are its storeGoldActivities (the right to run one, until endTime, surplusTimes uses).
 * shakeActivities (prizes by lv) with the members' drawLogs (see ScanApi); redPackets (scissionWay 1
 * coins, 2 cash; state 2 ended) with the members' redPacketShares; pushMessages a store sent its
 * members; spendReturnProducts. What the store pays is kept in its records (see StoreFinanceApi).
 */
final class StoreActivityApi extends ShopApi {
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final DateTimeFormatter MINUTE = DateTimeFormatter.ofPattern("yyyy/MM/dd HH:mm");
    static final int PAGE = 10;

    private final Random random = new Random();

    StoreActivityApi(ShopStore store) {
        super(store);
    }

    @Override
    void routes(ShopServer server) {
        server.on("api", "api/GoldActivity/GetPageList", this::goldActivities);
        server.on("api", "api/StoreGoldActivity/GetPageList", this::boughtActivities);
        server.on("api", "api/GoldActivity/ExchangeActivity", this::exchange);
        server.on("api", "ShakeToTo/api/Activity/ActivityList", this::shakeList);
        server.on("api", "ShakeToTo/api/Activity/ShakeToToInfo", this::shakeInfo);
        server.on("api", "ShakeToTo/api/Activity/Create", r -> saveShake(r, null));
        server.on("api", "ShakeToTo/api/Activity/Edit", this::editShake);
        server.on("api", "ShakeToTo/api/Activity/Remove", this::removeShake);
        server.on("api", "ShakeToTo/api/Activity/GetByActivityId", this::poster);
        server.on("api", "ShakeToTo/api/DrawLog/ResultList", this::draws);
        server.on("api", "ShakeToTo/api/DrawLog/Stats", this::shakeStats);
        server.on("api", "ShakeToTo/api/DrawResult/Notify", this::remind);
        server.on("api", "ShakeToTo/api/DrawResult/PresentGold", this::presentGold);
        server.on("api", "ShakeToTo/api/DrawResult/AwardPrize", this::awardPrize);
        server.on("api", "RedPacket/api/RedPacketActivity/GetPageList", this::packets);
        server.on("api", "RedPacket/api/RedPacketActivity/Create", this::createPacket);
        server.on("api", "RedPacket/api/RedPacketActivity/EndActivity", this::endPacket);
        server.on("api", "RedPacket/api/RedPacketActivity/Delete", this::deletePacket);
        server.on("api", "RedPacket/api/RedPacketActivity/Additional", this::addToPacket);
        server.on("api", "RedPacket/api/ActivityStats/DataStatistics", this::packetStats);
        server.on("api", "RedPacket/api/MemberShareStats/GetPageList", this::packetShares);
        server.on("api", "api/StoreWeixinConfig/IsBindingWX", this::wxBinding);
        server.on("api", "api/Article/GetPageList", this::articles);
        server.on("api", "api/Article/GetModel", this::article);
        server.on("api", "api/PushMessage/PushHistory", this::pushHistory);
        server.on("api", "api/PushMessage/RemovePushHistory", this::removePushes);
        server.on("api", "api/PushMessage/PushToStoreMember", this::push);
        server.on("api", "api/StoreSpendReturnStart/CreateStoreSpendReturnStart", this::startReturn);
        server.on("api", "api/StoreSpendReturnProduct/Create", this::addReturnProducts);
        server.on("api", "api/StoreSpendReturnProduct/Remove", this::removeReturnProducts);
        server.on("api", "api/StoreSpendReturnProduct/GetStoreSpendReturnProductList_V_1_0_1", this::returnProducts);
    }

    /** The store of the request's token (the merchant calls send it with or without tokenType). */
    private JsonObject shop(ShopServer.Req r) {
        return store.storeByToken(r.str("token"));
    }

    private static String now() {
        return LocalDateTime.now().format(TIME);
    }

    /** A time as the app and the seed write it: "yyyy-MM-dd HH:mm:ss", "yyyy/MM/dd HH:mm" or "yyyy/MM/dd". */
    static LocalDateTime time(String text) {
        String t = text.trim().replace('-', '/');
        return t.length() <= 10 ? LocalDate.parse(t, DateTimeFormatter.ofPattern("yyyy/MM/dd")).atStartOfDay()
                : LocalDateTime.parse(t.substring(0, 16), MINUTE);
    }

    /** The rows of a table that belong to a store, newest first. */
    private List<JsonObject> of(String table, JsonObject shop) {
        List<JsonObject> rows = new ArrayList<>(store.where(table, "storeId", text(shop, "id")));
        Collections.reverse(rows);
        return rows;
    }

    /** A row of a table that belongs to the store, or null. */
    private JsonObject own(String table, JsonObject shop, String id) {
        JsonObject row = store.byId(table, id);
        return row != null && integer(row, "storeId") == integer(shop, "id") ? row : null;
    }

    /** A page of rows with its "has more" flag under the given name. */
    private static JsonObject paged(List<JsonObject> rows, ShopServer.Req r, int size, String list, String more,
            Function<JsonObject, JsonElement> form) {
        JsonObject o = ok("成功");
        int index = r.num("pageIndex", 1);
        o.add(list, page(rows, index, size, form));
        o.addProperty(more, rows.size() > index * size ? 1 : 0);
        return o;
    }

    // ---- gold activities -------------------------------------------------------------------

    /** {pageIndex, pageSize}: the activities a store may buy with coins (bean Huodong_AllList_Bean). */
    private Object goldActivities(ShopServer.Req r) {
        return paged(store.table("goldActivities"), r, r.num("pageSize", PAGE), "list", "hasNext",
                g -> pick(g, "id", "name", "summary", "description", "expiretext", "imagePath", "bannerPath",
                        "exchangeGoldCount"));
    }

    /** {pageIndex, pageSize, token}: the store's bought activities (bean GoldActivityItem). */
    private Object boughtActivities(ShopServer.Req r) {
        JsonObject shop = shop(r);
        if (shop == null) {
            return code("01", "请先登录");
        }
        return paged(of("storeGoldActivities", shop), r, r.num("pageSize", PAGE), "list", "hasNext", row -> {
            JsonObject g = store.byId("goldActivities", integer(row, "goldActivityId"));
            JsonObject o = pick(row, "startTime", "endTime", "surplusTimes");
            o.addProperty("storeGoldActivityID", integer(row, "id"));
            o.addProperty("goldActivityID", integer(g, "id"));
            o.addProperty("goldActivityName", text(g, "name"));
            o.add("code", g.get("code"));
            o.add("imagePath", g.get("imagePath"));
            o.add("chargeMode", g.get("chargeMode"));
            return o;
        });
    }

    /** The store's right to run the activity of this code, or null when it has never bought it. */
    private JsonObject right(JsonObject shop, String code) {
        JsonObject g = store.first("goldActivities", "code", code);
        for (JsonObject row : store.where("storeGoldActivities", "storeId", text(shop, "id"))) {
            if (integer(row, "goldActivityId") == integer(g, "id")) {
                return row;
            }
        }
        return null;
    }

    /**
     * {token, activityId, code}: buys an activity with the store's coins after the SMS code sent to
     * the owner (type "11"); the store's right runs days longer and gains the activity's uses.
     */
    private Object exchange(ShopServer.Req r) {
        JsonObject shop = shop(r);
        if (shop == null) {
            return code("01", "请先登录");
        }
        JsonObject g = store.byId("goldActivities", r.str("activityId"));
        if (g == null) {
            return code("02", "活动不存在");
        }
        String mobile = text(store.byId("members", integer(shop, "memberId")), "mobile");
        JsonObject sms = null;
        for (JsonObject row : store.where("smsCodes", "mobile", mobile)) {
            sms = "11".equals(text(row, "type")) && text(row, "code").equals(r.str("code")) ? row : sms;
        }
        if (sms == null) {
            return code("03", "验证码错误");
        }
        int price = integer(g, "exchangeGoldCount");
        if (integer(shop, "gold") < price) {
            return code("04", "金币不足，请先充值");
        }
        store.table("smsCodes").remove(sms);
        shop.addProperty("gold", integer(shop, "gold") - price);
        StoreFinanceApi.goldRecord(store, shop, 3, -price, "兑换活动", text(g, "name"), "已兑换", 0);
        JsonObject row = right(shop, text(g, "code"));
        if (row == null) {
            row = new JsonObject();
            row.addProperty("id", store.nextId("storeGoldActivities"));
            row.addProperty("storeId", integer(shop, "id"));
            row.addProperty("goldActivityId", integer(g, "id"));
            row.addProperty("startTime", now());
            row.addProperty("endTime", now());
            row.addProperty("surplusTimes", 0);
            store.table("storeGoldActivities").add(row);
        }
        LocalDateTime end = time(text(row, "endTime"));
        end = end.isAfter(LocalDateTime.now()) ? end : LocalDateTime.now();
        row.addProperty("endTime", end.plusDays(integer(g, "days")).format(TIME));
        row.addProperty("surplusTimes", integer(row, "surplusTimes") + integer(g, "times"));
        return ok("兑换成功");
    }

    // ---- shake-to-win ----------------------------------------------------------------------

    /** 1 not started, 2 running, 3 ended. */
    private static int state(JsonObject a) {
        LocalDateTime now = LocalDateTime.now();
        return now.isBefore(time(text(a, "startTime"))) ? 1 : now.isAfter(time(text(a, "endTime"))) ? 3 : 2;
    }

    /** The code a shake call answers when the store may not run shake activities, or null. */
    private JsonObject noShake(JsonObject shop) {
        if (shop == null) {
            return code("01", "请先登录");
        }
        return right(shop, "shake_to_to") == null ? code("GoldActivity_GoldActivityNotExists", "你还没有购买摇拓拓的使用权") : null;
    }

    /** {token, pageIndex}: the store's shake activities (bean ActivityBean), hasNext. */
    private Object shakeList(ShopServer.Req r) {
        JsonObject shop = shop(r);
        JsonObject refused = noShake(shop);
        if (refused != null) {
            return refused;
        }
        return paged(of("shakeActivities", shop), r, PAGE, "list", "hasNext", a -> {
            JsonObject o = pick(a, "id", "name", "createTime");
            long days = ChronoUnit.DAYS.between(LocalDateTime.now(), time(text(a, "endTime")));
            o.addProperty("littleTime", Math.max(0, days) + "天");
            o.addProperty("joinCount", results(a).size());
            o.addProperty("state", state(a));
            return o;
        });
    }

    /** {token, id}: the activity as the editor shows it (bean LotteryActivity). */
    private Object shakeInfo(ShopServer.Req r) {
        JsonObject shop = shop(r);
        JsonObject refused = noShake(shop);
        JsonObject a = refused == null ? own("shakeActivities", shop, r.str("id")) : null;
        if (a == null) {
            return refused != null ? refused : code("ShakeToTo_NotExists", "活动不存在");
        }
        JsonObject o = pick(a, "name", "areaCode", "address", "isPrizeContinue", "drawTimes", "startTime", "endTime",
                "prizes");
        o.addProperty("code", "00");
        return o;
    }

    /**
     * {token, name, areaCode, isRepeatJoin, isPrizeContinue, drawTimes, startTime, endTime, address,
     * prizes [{lv, isGoldPrize, name, goldCount, count, weight}]}: a new activity, or the given one changed.
     */
    private Object saveShake(ShopServer.Req r, JsonObject a) {
        JsonObject shop = shop(r);
        JsonObject refused = noShake(shop);
        if (refused != null) {
            return refused;
        }
        LocalDateTime rightEnd = time(text(right(shop, "shake_to_to"), "endTime"));
        if (rightEnd.isBefore(LocalDateTime.now())) {
            return code("StoreGoldActivity_Timeout", "活动已过期，请兑换");
        }
        if (!r.p.has("prizes") || r.p.getAsJsonArray("prizes").size() == 0) {
            return code("ShakeToTo_MustHavePrizePrize", "奖品不能为空");
        }
        LocalDateTime end = time(r.str("endTime"));
        if (end.isAfter(rightEnd)) {
            return code("ShakeToToActivity_EndTimeTooBag", "活动时间不能大于摇拓拓活动有效时间");
        }
        if (a == null) {
            a = new JsonObject();
            a.addProperty("id", store.nextId("shakeActivities"));
            a.addProperty("storeId", integer(shop, "id"));
            a.addProperty("createTime", now());
            store.table("shakeActivities").add(a);
        }
        for (String f : new String[] {"name", "areaCode", "address"}) {
            a.addProperty(f, r.str(f));
        }
        for (String f : new String[] {"isRepeatJoin", "isPrizeContinue", "drawTimes"}) {
            a.addProperty(f, r.num(f, 0));
        }
        a.addProperty("startTime", time(r.str("startTime")).format(MINUTE));
        a.addProperty("endTime", end.format(MINUTE));
        a.add("prizes", r.p.get("prizes").deepCopy());
        return ok("保存成功");
    }

    /** {token, id, the fields of Create}: changes an activity that has not started. */
    private Object editShake(ShopServer.Req r) {
        JsonObject shop = shop(r);
        JsonObject a = shop == null ? null : own("shakeActivities", shop, r.str("id"));
        if (shop != null && a == null) {
            return code("ShakeToTo_NotExists", "活动不存在");
        }
        return saveShake(r, a);
    }

    /** {token, id}: removes an activity that is not running, with its draws. */
    private Object removeShake(ShopServer.Req r) {
        JsonObject shop = shop(r);
        JsonObject refused = noShake(shop);
        JsonObject a = refused == null ? own("shakeActivities", shop, r.str("id")) : null;
        if (a == null) {
            return refused != null ? refused : code("ShakeToTo_NotExists", "活动不存在");
        }
        if (state(a) == 2) {
            return code("ShakeToToActivity_CantNotDelete", "活动进行中，不能删除");
        }
        store.table("shakeActivities").remove(a);
        store.table("drawLogs").removeAll(store.where("drawLogs", "activityId", text(a, "id")));
        return ok("删除成功");
    }

    /** {activitId}: the poster's store name, dates and prizes by level (bean Activity_Bean). */
    private Object poster(ShopServer.Req r) {
        JsonObject a = store.byId("shakeActivities", r.str("activitId"));
        if (a == null) {
            return code("02", "活动不存在");
        }
        JsonObject o = ok("成功");
        o.addProperty("storeName", text(store.byId("stores", integer(a, "storeId")), "name"));
        o.addProperty("startDate", text(a, "startTime").substring(0, 10));
        o.addProperty("endDate", text(a, "endTime").substring(0, 10));
        JsonArray list = new JsonArray();
        for (JsonElement e : a.getAsJsonArray("prizes")) {
            JsonObject p = e.getAsJsonObject();
            JsonObject item = new JsonObject();
            item.addProperty("prizeLv", integer(p, "lv"));
            item.addProperty("prizeIsGold", integer(p, "isGoldPrize"));
            item.addProperty("prizeName", text(p, "name"));
            item.addProperty("prizeCount", integer(p, "count"));
            item.addProperty("prizeGoldCount", integer(p, "goldCount"));
            list.add(item);
        }
        o.add("list", list);
        return o;
    }

    /** The prize of an activity at a level, or an empty object. */
    private static JsonObject prize(JsonObject a, int lv) {
        for (JsonElement e : a.getAsJsonArray("prizes")) {
            if (integer(e.getAsJsonObject(), "lv") == lv) {
                return e.getAsJsonObject();
            }
        }
        return new JsonObject();
    }

    /** Whether a winner may be reminded now: fewer than three reminders, the last over an hour ago. */
    private static boolean mayRemind(JsonObject d) {
        return integer(d, "notifyTimes") < 3 && (text(d, "lastNotify").isEmpty()
                || time(text(d, "lastNotify")).plusHours(1).isBefore(LocalDateTime.now()));
    }

    /** How a draw counts as a member's result: no prize, a prize not chosen yet, chosen, handed over. */
    private static int rank(JsonObject log) {
        return integer(log, "prizeLv") == 0 ? 0 : 1 + integer(log, "state");
    }

    /**
     * The results of an activity's draws (bean PrizeWinner), one a member: its prize draw (or last
     * draw) with how often it shook; state 1 nothing won, 2 prize not chosen, 3 chosen, 4 handed over.
     */
    private List<JsonObject> results(JsonObject a) {
        Map<Integer, JsonObject> kept = new LinkedHashMap<>();
        Map<Integer, Integer> times = new HashMap<>();
        for (JsonObject log : store.where("drawLogs", "activityId", text(a, "id"))) {
            int member = integer(log, "memberId");
            times.merge(member, 1, Integer::sum);
            if (!kept.containsKey(member) || rank(log) >= rank(kept.get(member))) {
                kept.put(member, log);
            }
        }
        List<JsonObject> out = new ArrayList<>();
        kept.forEach((member, log) -> {
            JsonObject m = store.byId("members", member);
            JsonObject p = prize(a, integer(log, "prizeLv"));
            JsonObject o = pick(log, "id", "prizeLv", "notifyTimes");
            o.add("name", m.get("name"));
            o.add("mobile", m.get("mobile"));
            o.addProperty("drawTimes", times.get(member));
            o.add("drawDate", log.get("time"));
            o.addProperty("prizeName", text(p, "name"));
            o.addProperty("isGoldPrize", integer(p, "isGoldPrize"));
            o.addProperty("state", rank(log) + 1);
            o.addProperty("cantNotify", mayRemind(log) ? 0 : 1);
            out.add(o);
        });
        return out;
    }

    /** {pageIndex, id, token}: the results of the activity's draws, hasNext. */
    private Object draws(ShopServer.Req r) {
        JsonObject shop = shop(r);
        JsonObject refused = noShake(shop);
        JsonObject a = refused == null ? own("shakeActivities", shop, r.str("id")) : null;
        if (a == null) {
            return refused != null ? refused : code("ShakeToTo_NotExists", "活动不存在");
        }
        return paged(results(a), r, PAGE, "list", "hasNext", o -> o);
    }

    /** {token, id}: the activity's name and its draws per day, list [{day, joinCount}]. */
    private Object shakeStats(ShopServer.Req r) {
        JsonObject shop = shop(r);
        JsonObject refused = noShake(shop);
        JsonObject a = refused == null ? own("shakeActivities", shop, r.str("id")) : null;
        if (a == null) {
            return refused != null ? refused : code("ShakeToTo_NotExists", "活动不存在");
        }
        Map<LocalDate, Integer> days = new TreeMap<>();
        for (JsonObject log : store.where("drawLogs", "activityId", text(a, "id"))) {
            days.merge(time(text(log, "time")).toLocalDate(), 1, Integer::sum);
        }
        JsonObject o = ok("成功");
        o.add("name", a.get("name"));
        JsonArray list = new JsonArray();
        days.forEach((day, count) -> {
            JsonObject item = new JsonObject();
            item.addProperty("day", day.getDayOfMonth());
            item.addProperty("joinCount", count);
            list.add(item);
        });
        o.add("list", list);
        return o;
    }

    /** The draw of the id with its activity, when the activity is the store's, or null. */
    private JsonObject draw(JsonObject shop, String id) {
        JsonObject log = store.byId("drawLogs", id);
        return log != null && own("shakeActivities", shop, text(log, "activityId")) != null ? log : null;
    }

    /**
     * {token, id (draw)}: reminds a winner who chose the prize, with the code to show for it, in a
     * message; at most three times and once an hour.
     */
    private Object remind(ShopServer.Req r) {
        JsonObject shop = shop(r);
        if (shop == null) {
            return code("01", "请先登录");
        }
        JsonObject log = draw(shop, r.str("id"));
        if (log == null || rank(log) != 2) {
            return code("DrawResultNotExist", "抽奖结果不存在");
        }
        if (integer(log, "notifyTimes") >= 3) {
            return code("NotifyCountLimit", "最多只能催促3次");
        }
        if (!mayRemind(log)) {
            return code("NotifyTimeLimit", "一小时只能发送一次催促");
        }
        if (text(log, "prizeCode").isEmpty()) {
            log.addProperty("prizeCode", String.format("%06d", random.nextInt(1_000_000)));
        }
        log.addProperty("notifyTimes", integer(log, "notifyTimes") + 1);
        log.addProperty("lastNotify", now());
        message(integer(log, "memberId"), "领奖提醒", "您在" + text(shop, "name") + "的快乐摇活动中奖了，请凭领奖码"
                + text(log, "prizeCode") + "尽快到店领奖。");
        return ok("催促成功");
    }

    /** A message in a member's inbox (table messages). */
    private void message(int memberId, String title, String content) {
        JsonObject m = new JsonObject();
        m.addProperty("id", store.nextId("messages"));
        m.addProperty("memberId", memberId);
        m.addProperty("title", title);
        m.addProperty("content", content);
        m.addProperty("time", now());
        store.table("messages").add(m);
    }

    /** The code a hand-over of a draw's prize answers while the draw has no chosen prize, or null. */
    private static JsonObject notChosen(JsonObject log) {
        switch (rank(log)) {
            case 0:
                return code("DrawMemberNotPrize", "抽奖人未中奖");
            case 1:
                return code("DrawMemberNotConfirmPrize", "抽奖人未确定奖品");
            case 3:
                return code("DrawMemberAward", "抽奖人已领奖");
            default:
                return null;
        }
    }

    /** {tokenType, token, drawResultId}: moves a chosen coin prize from the store's coins to the winner's. */
    private Object presentGold(ShopServer.Req r) {
        JsonObject shop = shop(r);
        if (shop == null) {
            return code("01", "请先登录");
        }
        JsonObject log = draw(shop, r.str("drawResultId"));
        if (log == null) {
            return code("DrawResultNotExist", "抽奖结果不存在");
        }
        JsonObject p = prize(store.byId("shakeActivities", integer(log, "activityId")), integer(log, "prizeLv"));
        JsonObject refused = integer(p, "isGoldPrize") == 1 ? notChosen(log) : code("DrawMemberNotPrize", "抽奖人未中金币");
        if (refused != null) {
            return refused;
        }
        int gold = integer(p, "goldCount");
        if (integer(shop, "gold") < gold) {
            return code("GoldLack", "金币不足");
        }
        JsonObject m = store.byId("members", integer(log, "memberId"));
        shop.addProperty("gold", integer(shop, "gold") - gold);
        m.addProperty("goldCount", integer(m, "goldCount") + gold);
        StoreFinanceApi.goldRecord(store, shop, 2, -gold, "摇拓拓奖品", text(m, "name"), "已赠送", 0)
                .addProperty("memberId", integer(m, "id"));
        log.addProperty("state", ScanApi.AWARDED);
        return ok("赠送成功");
    }

    /** {token, prizeCode, resultId, tokenType}: hands a chosen prize over to the winner who shows its code. */
    private Object awardPrize(ShopServer.Req r) {
        JsonObject shop = shop(r);
        if (shop == null) {
            return code("01", "请先登录");
        }
        JsonObject log = draw(shop, r.str("resultId"));
        if (log == null) {
            return code("DrawResultNotExist", "抽奖结果不存在");
        }
        JsonObject refused = notChosen(log);
        if (refused != null) {
            return refused;
        }
        if (text(log, "prizeCode").isEmpty() || !text(log, "prizeCode").equals(r.str("prizeCode"))) {
            return code("PrizeCodeError", "领奖码错误");
        }
        log.addProperty("state", ScanApi.AWARDED);
        return ok("领奖成功");
    }

    // ---- fission red packets ---------------------------------------------------------------

    private static boolean ended(JsonObject p) {
        return integer(p, "state") == 2 || LocalDate.now().isAfter(time(text(p, "endTime")).toLocalDate());
    }

    /** The packet's remaining amount as the list shows it: coins whole, cash with two decimals. */
    private static String amount(JsonObject p, String field) {
        return integer(p, "scissionWay") == 1 ? String.valueOf((int) number(p, field)) : money(number(p, field));
    }

    /** {token, tokenType, pageSize, pageIndex, state (1 running, 2 ended)}: the store's packets (bean Scission_Bean). */
    private Object packets(ShopServer.Req r) {
        JsonObject shop = shop(r);
        if (shop == null) {
            return code("NotLoggedIn", "请先登录");
        }
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject p : of("redPackets", shop)) {
            if (ended(p) == (r.num("state", 1) == 2)) {
                rows.add(p);
            }
        }
        return paged(rows, r, r.num("pageSize", PAGE), "list", "hasNext", p -> {
            JsonObject o = pick(p, "id", "name", "scissionWay");
            o.addProperty("dateNum", ChronoUnit.DAYS.between(time(text(p, "startTime")), time(text(p, "endTime"))));
            o.addProperty("surplusMoney", amount(p, "surplusMoney"));
            o.addProperty("participantsNum", store.where("redPacketShares", "activityId", text(p, "id")).size());
            return o;
        });
    }

    /**
     * Takes an amount for a packet from the store's coins (way 1) or money (way 2), or gives it back
     * when negative, in the store's records; false when the store has too little.
     */
    private boolean pay(JsonObject shop, int way, double amount, JsonObject packet) {
        String field = way == 1 ? "gold" : "balance";
        if (number(shop, field) < amount) {
            return false;
        }
        String name = text(packet, "name");
        if (way == 1) {
            shop.addProperty(field, integer(shop, field) - (int) amount);
            StoreFinanceApi.goldRecord(store, shop, 3, -(int) amount, "裂变红包", name, amount < 0 ? "已退回" : "已支付", 0);
        } else {
            shop.addProperty(field, number(shop, field) - amount);
            StoreFinanceApi.moneyRecord(store, shop, "裂变红包", -amount, name);
        }
        return true;
    }

    private static JsonObject insufficient(int way) {
        return way == 1 ? code("GoldInsufficient", "金币余额不足") : code("MomeyInsufficient", "余额不足");
    }

    /**
     * {token, tokenType, scissionWay, name, startTime, endTime, getWay, expectDevelopCustomerCount,
     * totalMoney, ADImage (Base64), isFocusWXPublic, [premise, buyProductID], levelSet}: a new packet
     * paid from the store's coins or money, using one use of its red-packet right.
     */
    private Object createPacket(ShopServer.Req r) {
        JsonObject shop = shop(r);
        if (shop == null) {
            return code("NotLoggedIn", "请先登录");
        }
        JsonObject right = right(shop, "red_packet");
        if (right == null || integer(right, "surplusTimes") <= 0 || time(text(right, "endTime")).isBefore(LocalDateTime.now())) {
            return code("GoldActivity_GoldActivityNotExists", "请先兑换裂变红包的使用权");
        }
        double total;
        try {
            total = Double.parseDouble(r.str("totalMoney"));
        } catch (NumberFormatException e) {
            total = 0;
        }
        int way = r.num("scissionWay", 0);
        if (r.str("name").isEmpty() || total <= 0 || way < 1 || way > 2) {
            return code("RequestParameterNull", "请填写完整的活动信息");
        }
        if (time(r.str("endTime")).isBefore(time(r.str("startTime")))) {
            return code("RequestDateInvalid", "结束时间不能早于开始时间");
        }
        if (r.num("getWay", 0) == 1 && r.p.getAsJsonArray("levelSet").size() != 5) {
            return code("RequestLevelSetNull", "领奖设置信息有误");
        }
        if (!pay(shop, way, total, r.p)) {
            return insufficient(way);
        }
        right.addProperty("surplusTimes", integer(right, "surplusTimes") - 1);
        JsonObject p = new JsonObject();
        p.addProperty("id", store.nextId("redPackets"));
        p.addProperty("storeId", integer(shop, "id"));
        for (String f : new String[] {"name", "startTime", "endTime"}) {
            p.addProperty(f, r.str(f));
        }
        for (String f : new String[] {"scissionWay", "getWay", "expectDevelopCustomerCount", "isFocusWXPublic", "premise",
            "buyProductID"}) {
            p.addProperty(f, r.num(f, 0));
        }
        p.addProperty("totalMoney", total);
        p.addProperty("surplusMoney", total);
        p.add("levelSet", r.p.get("levelSet").deepCopy());
        String image = "/img/upload/redpacket" + text(p, "id") + ".jpg";
        store.putFile(image, Base64.getMimeDecoder().decode(r.str("ADImage")));
        p.addProperty("adImage", "http://img.mall.example" + image);
        p.addProperty("state", 1);
        store.table("redPackets").add(p);
        return ok("添加成功");
    }

    /** {token, tokenType, Id}: ends a running packet; what is left goes back to the store. */
    private Object endPacket(ShopServer.Req r) {
        JsonObject shop = shop(r);
        if (shop == null) {
            return code("NotLoggedIn", "请先登录");
        }
        JsonObject p = own("redPackets", shop, r.str("Id"));
        if (p == null || ended(p)) {
            return code("RequestParameterNull", "活动不存在或已结束");
        }
        pay(shop, integer(p, "scissionWay"), -number(p, "surplusMoney"), p);
        p.addProperty("surplusMoney", 0);
        p.addProperty("state", 2);
        return ok("活动已结束");
    }

    /** {token, tokenType, Id}: deletes an ended packet. */
    private Object deletePacket(ShopServer.Req r) {
        JsonObject shop = shop(r);
        if (shop == null) {
            return code("NotLoggedIn", "请先登录");
        }
        JsonObject p = own("redPackets", shop, r.str("Id"));
        if (p == null || !ended(p)) {
            return code("RequestParameterNull", "只能删除已结束的活动");
        }
        store.table("redPackets").remove(p);
        return ok("删除成功");
    }

    /** {token, tokenType, activityId, addWay, addMoney}: adds coins or money to a running packet. */
    private Object addToPacket(ShopServer.Req r) {
        JsonObject shop = shop(r);
        if (shop == null) {
            return code("NotLoggedIn", "请先登录");
        }
        JsonObject p = own("redPackets", shop, r.str("activityId"));
        double add;
        try {
            add = Double.parseDouble(r.str("addMoney"));
        } catch (NumberFormatException e) {
            add = 0;
        }
        if (p == null || ended(p) || add <= 0) {
            return code("RequestParameterNull", "请输入正确的追加数量");
        }
        if (!pay(shop, integer(p, "scissionWay"), add, p)) {
            return insufficient(integer(p, "scissionWay"));
        }
        p.addProperty("surplusMoney", number(p, "surplusMoney") + add);
        p.addProperty("totalMoney", number(p, "totalMoney") + add);
        return ok("追加成功");
    }

    /** {token, Id, tokenType}: summaryGraph, the packet's shares per day [{activityDate, activityID, Id, joinCount}]. */
    private Object packetStats(ShopServer.Req r) {
        JsonObject shop = shop(r);
        if (shop == null) {
            return code("NotLoggedIn", "请先登录");
        }
        JsonObject p = own("redPackets", shop, r.str("Id"));
        if (p == null) {
            return code("RequestParameterNull", "活动不存在");
        }
        Map<String, Integer> days = new TreeMap<>();
        for (JsonObject s : store.where("redPacketShares", "activityId", text(p, "id"))) {
            days.merge(text(s, "date"), 1, Integer::sum);
        }
        JsonArray graph = new JsonArray();
        days.forEach((day, count) -> {
            JsonObject item = new JsonObject();
            item.addProperty("activityDate", day);
            item.addProperty("activityID", integer(p, "id"));
            item.addProperty("Id", graph.size() + 1);
            item.addProperty("joinCount", count);
            graph.add(item);
        });
        JsonObject o = ok("成功");
        o.add("summaryGraph", graph);
        return o;
    }

    /** {token, Id, pageIndex, pageSize, tokenType}: listMemberStats, who shared the packet and what they got. */
    private Object packetShares(ShopServer.Req r) {
        JsonObject shop = shop(r);
        if (shop == null) {
            return code("NotLoggedIn", "请先登录");
        }
        JsonObject p = own("redPackets", shop, r.str("Id"));
        if (p == null) {
            return code("RequestParameterNull", "活动不存在");
        }
        return paged(store.where("redPacketShares", "activityId", text(p, "id")), r, r.num("pageSize", PAGE),
                "listMemberStats", "hasNext", s -> {
                    JsonObject o = pick(s, "getGold", "getMoney", "developCount");
                    o.add("memberName", store.byId("members", integer(s, "memberId")).get("name"));
                    o.add("scissionWay", p.get("scissionWay"));
                    return o;
                });
    }

    /** {tokenType, token}: isBinding, 1 when the store has bound its WeChat public account. */
    private Object wxBinding(ShopServer.Req r) {
        JsonObject shop = shop(r);
        if (shop == null) {
            return code("NotLoggedIn", "请先登录");
        }
        JsonObject o = ok("成功");
        o.addProperty("isBinding", integer(shop, "wxBinding"));
        return o;
    }

    /** {token, tokenType, pageIndex}: the help articles on public accounts, list [{id, title}]. */
    private Object articles(ShopServer.Req r) {
        return paged(store.table("articles"), r, PAGE, "list", "hasNext", a -> pick(a, "id", "title"));
    }

    /** {token, id, tokenType}: an article's title and content (the address of its page). */
    private Object article(ShopServer.Req r) {
        JsonObject a = store.byId("articles", r.str("id"));
        if (a == null) {
            return code("02", "文章不存在");
        }
        JsonObject o = pick(a, "title", "content");
        o.addProperty("code", "00");
        return o;
    }

    // ---- member messages -------------------------------------------------------------------

    /** {token, pageIndex}: the messages the store pushed, newest first (bean MessageEntity), hasNexPage. */
    private Object pushHistory(ShopServer.Req r) {
        JsonObject shop = shop(r);
        if (shop == null) {
            return code("01", "请先登录");
        }
        return paged(of("pushMessages", shop), r, PAGE, "list", "hasNexPage", m -> pick(m, "id", "title", "content", "time"));
    }

    /** {id "a,b", token, tokenType}: deletes the store's pushed messages of these ids. */
    private Object removePushes(ShopServer.Req r) {
        JsonObject shop = shop(r);
        if (shop == null) {
            return code("01", "请先登录");
        }
        for (String id : r.str("id").split(",")) {
            store.table("pushMessages").remove(own("pushMessages", shop, id.trim()));
        }
        return ok("删除成功");
    }

    /** {token, title (at most 30), content (at most 150)}: pushes a message to the members who follow the store. */
    private Object push(ShopServer.Req r) {
        JsonObject shop = shop(r);
        if (shop == null) {
            return code("01", "请先登录");
        }
        String title = r.str("title").trim();
        String content = r.str("content").trim();
        if (title.isEmpty() || content.isEmpty() || title.length() > 30 || content.length() > 150) {
            return code("02", "标题不超过30字，内容不超过150字");
        }
        JsonObject m = new JsonObject();
        m.addProperty("id", store.nextId("pushMessages"));
        m.addProperty("storeId", integer(shop, "id"));
        m.addProperty("title", title);
        m.addProperty("content", content);
        m.addProperty("time", now());
        store.table("pushMessages").add(m);
        for (JsonObject f : store.where("follows", "storeId", text(shop, "id"))) {
            message(integer(f, "memberId"), title, content);
        }
        return ok("推送成功");
    }

    // ---- full return -----------------------------------------------------------------------

    /** {token, tokenType, isPayDeliveryMoney}: the store starts full return. */
    private Object startReturn(ShopServer.Req r) {
        JsonObject shop = shop(r);
        if (shop == null) {
            return code("NotLoggedIn", "请先登录");
        }
        shop.addProperty("spendReturnStart", 1);
        shop.addProperty("spendReturnPayDelivery", r.num("isPayDeliveryMoney", 0));
        return ok("启动成功");
    }

    /** The product ids of a request's productIds "a,b". */
    private static List<String> ids(ShopServer.Req r) {
        return Arrays.asList(r.str("productIds").replace(" ", "").split(","));
    }

    /** {tokenType, token, productIds "a,b"}: platform products the store returns in full, at most ten. */
    private Object addReturnProducts(ShopServer.Req r) {
        JsonObject shop = shop(r);
        if (shop == null) {
            return code("NotLoggedIn", "请先登录");
        }
        List<JsonObject> mine = store.where("spendReturnProducts", "storeId", text(shop, "id"));
        List<String> add = new ArrayList<>();
        for (String id : ids(r)) {
            if (store.byId("products", id) != null && !add.contains(id)
                    && mine.stream().noneMatch(row -> text(row, "productId").equals(id))) {
                add.add(id);
            }
        }
        if (mine.size() + add.size() > 10) {
            return code("AddProductOutNumbering", "添加产品数量不能超过10个");
        }
        for (String id : add) {
            JsonObject row = new JsonObject();
            row.addProperty("id", store.nextId("spendReturnProducts"));
            row.addProperty("storeId", integer(shop, "id"));
            row.addProperty("productId", Integer.parseInt(id));
            store.table("spendReturnProducts").add(row);
        }
        return ok("添加成功");
    }

    /** {tokenType, token, productIds "a,b"}: takes products off the store's full-return list. */
    private Object removeReturnProducts(ShopServer.Req r) {
        JsonObject shop = shop(r);
        if (shop == null) {
            return code("NotLoggedIn", "请先登录");
        }
        List<String> ids = ids(r);
        store.table("spendReturnProducts").removeIf(row -> integer(row, "storeId") == integer(shop, "id")
                && ids.contains(text(row, "productId")));
        return ok("移除成功");
    }

    /** {tokenType, token}: storeName and the store's full-return products (bean StoreProduct). */
    private Object returnProducts(ShopServer.Req r) {
        JsonObject shop = shop(r);
        if (shop == null) {
            return code("NotLoggedIn", "请先登录");
        }
        JsonObject o = ok("成功");
        o.add("storeName", shop.get("name"));
        JsonArray list = new JsonArray();
        for (JsonObject row : store.where("spendReturnProducts", "storeId", text(shop, "id"))) {
            JsonObject p = store.byId("products", integer(row, "productId"));
            JsonObject item = new JsonObject();
            item.addProperty("productId", integer(p, "id"));
            item.addProperty("productCode", "P" + text(p, "id"));
            item.add("productName", p.get("title"));
            item.add("productImgUrl", p.get("thumbnailImage"));
            item.add("productGold", p.get("exchangeGoldCount"));
            item.add("productMemberPrice", p.get("memberPrice"));
            item.add("productMarketPrice", p.get("marketPrice"));
            item.add("productAlreadyExchange", p.get("salesCount"));
            item.add("productStock", p.get("stock"));
            list.add(item);
        }
        o.add("list", list);
        return o;
    }
}
