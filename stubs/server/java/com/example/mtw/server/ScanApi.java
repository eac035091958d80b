// Server stand-in for the shop's HTTP API: scanned codes, the shake lottery and WeChat pay parameters.
package com.example.mtw.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Random;
import java.util.UUID;

/**
 * What the scanner's payloads do (gold paid to a store, store membership, friendly stores, gold
 * gifts), the shake lottery's draws and prize choice (tables shakeActivities, drawLogs), and the
 * WeChat pay parameters of an order.
 */
final class ScanApi extends ShopApi {
    /** drawLogs.state: drawn, prize chosen, prize handed over. */
    static final int DRAWN = 0, CHOSEN = 1, AWARDED = 2;

    private final Random random = new Random();

    ScanApi(ShopStore store) {
        super(store);
    }

    @Override
    void routes(ShopServer server) {
        server.on("api", "appweb/ZhiFuJinBi.aspx", this::payGold);
        server.on("api", "api/Member/GetScanSendGold", this::goldGift);
        server.on("api", "api/StoreMember/Create", this::joinStore);
        server.on("api", "api/StoreRelationship/Create", this::befriendStore);
        server.on("api", "ShakeToTo/api/DrawLog/Draw", this::draw);
        server.on("api", "ShakeToTo/api/DrawResult/ChoosePrize", this::choosePrize);
        server.on("api", "appweb/GetOrderWeiXinPayParam.aspx", this::weChatPayParams);
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /** Form token, ShopId, number, password (MD5, upper case): the member pays number gold to the store. */
    private Object payGold(ShopServer.Req r) throws Exception {
        JsonObject m = store.memberByToken(r.str("token"));
        JsonObject shop = store.byId("stores", r.str("ShopId"));
        int gold = r.num("number", 0);
        if (m == null) {
            return status(1, "请先登录", JsonNull.INSTANCE);
        }
        if (!payPasswordOk(m, r.str("password"))) {
            return status(2, "支付密码错误", JsonNull.INSTANCE);
        }
        if (shop == null || gold <= 0) {
            return status(3, "收款店铺或金币数不正确", JsonNull.INSTANCE);
        }
        if (integer(m, "goldCount") < gold) {
            return status(4, "金币不足", JsonNull.INSTANCE);
        }
        m.addProperty("goldCount", integer(m, "goldCount") - gold);
        shop.addProperty("gold", integer(shop, "gold") + gold);
        JsonObject record = new JsonObject();
        record.addProperty("id", store.nextId("goldRecords"));
        record.addProperty("memberId", integer(m, "id"));
        record.addProperty("type", 2);
        record.addProperty("amount", -gold);
        record.addProperty("remark", "支付给" + text(shop, "name"));
        record.addProperty("time", now());
        store.table("goldRecords").add(record);
        return status(0, "成功向" + text(shop, "name") + "支付" + gold + "金币", JsonNull.INSTANCE);
    }

    /**
     * {sendType, sendGold, token}: the member's approved store receives sendGold gold, once per
     * sendType (table scanGifts). "03" no store, "05" under review, "06" review failed, "04" received.
     */
    private Object goldGift(ShopServer.Req r) {
        JsonObject m = member(r);
        if (m == null) {
            return code("01", "请先登录");
        }
        JsonObject shop = store.byId("stores", integer(m, "storeId"));
        if (shop == null) {
            return code("03", "您还没有店铺，请先注册店铺");
        }
        if (integer(shop, "checkState") == 0) {
            return code("05", "店铺审核中");
        }
        if (integer(shop, "checkState") != 1) {
            return code("06", "店铺审核未通过");
        }
        for (JsonObject g : store.where("scanGifts", "storeId", text(shop, "id"))) {
            if (text(g, "sendType").equals(r.str("sendType"))) {
                return code("04", "已经获取过赠送");
            }
        }
        int gold = r.num("sendGold", 0);
        if (gold <= 0) {
            return code("02", "赠送金币数不正确");
        }
        shop.addProperty("gold", integer(shop, "gold") + gold);
        JsonObject gift = new JsonObject();
        gift.addProperty("storeId", integer(shop, "id"));
        gift.addProperty("memberId", integer(m, "id"));
        gift.addProperty("sendType", r.str("sendType"));
        gift.addProperty("gold", gold);
        gift.addProperty("time", now());
        store.table("scanGifts").add(gift);
        return ok("成功获赠" + gold + "金币");
    }

    /** {token (member), storeId}: the member joins the store (table storeMembers); "03" already one. */
    private Object joinStore(ShopServer.Req r) {
        JsonObject m = store.memberByToken(r.str("token"));
        JsonObject shop = store.byId("stores", r.str("storeId"));
        if (m == null) {
            return code("01", "请先登录");
        }
        if (shop == null) {
            return code("02", "店铺不存在");
        }
        for (JsonObject row : store.where("storeMembers", "storeId", text(shop, "id"))) {
            if (integer(row, "memberId") == integer(m, "id")) {
                return code("03", "已经是该店铺的会员");
            }
        }
        JsonObject row = new JsonObject();
        row.addProperty("storeId", integer(shop, "id"));
        row.addProperty("memberId", integer(m, "id"));
        row.addProperty("time", now());
        store.table("storeMembers").add(row);
        return ok("成功");
    }

    /** {token (store), storeId}: the two stores become friendly stores (storeRelationships); "03" already. */
    private Object befriendStore(ShopServer.Req r) {
        JsonObject own = store.storeByToken(r.str("token"));
        JsonObject other = store.byId("stores", r.str("storeId"));
        if (own == null) {
            return code("01", "请先登录店铺");
        }
        if (other == null || other == own) {
            return code("02", "店铺不存在");
        }
        int a = integer(own, "id"), b = integer(other, "id");
        for (JsonObject row : store.table("storeRelationships")) {
            int s = integer(row, "storeId"), f = integer(row, "friendStoreId");
            if (s == a && f == b || s == b && f == a) {
                return code("03", "对方已经是友好店铺了");
            }
        }
        JsonObject row = new JsonObject();
        row.addProperty("storeId", a);
        row.addProperty("friendStoreId", b);
        row.addProperty("time", now());
        store.table("storeRelationships").add(row);
        return ok("成功");
    }

    /**
     * {token, activityId}: one shake of the member in a shake activity. A draw picks a prize level
     * with remaining count by its weight (percent), or none. Codes: "01" login, "04" no such activity,
     * "09" not started, "02" ended, "06" no prizes, "10" prize handed over, "11" prize chosen, "08" won
     * where a win ends the shaking, "07" no draws left (drawResultState 1 none won, 2 won, to choose).
     */
    private Object draw(ShopServer.Req r) throws ParseException {
        JsonObject m = member(r);
        JsonObject act = store.byId("shakeActivities", r.str("activityId"));
        if (m == null) {
            return code("01", "请先登录");
        }
        if (act == null) {
            return code("04", "活动不在进行中");
        }
        SimpleDateFormat day = new SimpleDateFormat("yyyy/MM/dd HH:mm");
        Date now = new Date();
        if (now.before(day.parse(text(act, "startTime")))) {
            return code("09", "活动还没开始");
        }
        if (now.after(day.parse(text(act, "endTime")))) {
            return code("02", "活动已过期");
        }
        JsonArray prizes = act.getAsJsonArray("prizes");
        if (prizes == null || prizes.size() == 0) {
            return code("06", "没有奖项设置");
        }
        List<JsonObject> logs = new ArrayList<>(), wins = new ArrayList<>();
        for (JsonObject log : store.where("drawLogs", "activityId", text(act, "id"))) {
            if (integer(log, "memberId") == integer(m, "id")) {
                logs.add(log);
                if (integer(log, "prizeLv") > 0) {
                    wins.add(log);
                }
            }
        }
        for (JsonObject w : wins) {
            if (integer(w, "state") == AWARDED) {
                return code("10", "已经领奖，不能摇奖");
            }
            if (integer(w, "state") == CHOSEN) {
                return drawReply(code("11", "已经选奖"), act, w, wins, 0, 3);
            }
        }
        int left = integer(act, "drawTimes") - logs.size();
        if (integer(act, "isPrizeContinue") == 0 && !wins.isEmpty()) {
            return drawReply(code("08", "中奖后不能再摇"), act, wins.get(0), wins, 0, 99);
        }
        if (left <= 0) {
            return drawReply(code("07", "没有摇奖次数了"), act, null, wins, 0, wins.isEmpty() ? 1 : 2);
        }
        JsonObject log = new JsonObject();
        log.addProperty("id", store.nextId("drawLogs"));
        log.addProperty("activityId", integer(act, "id"));
        log.addProperty("memberId", integer(m, "id"));
        log.addProperty("prizeLv", pickPrize(act));
        log.addProperty("state", DRAWN);
        log.addProperty("time", now());
        store.table("drawLogs").add(log);
        boolean won = integer(log, "prizeLv") > 0;
        if (won) {
            wins.add(log);
        }
        JsonObject o = drawReply(ok(won ? "恭喜中奖" : "没有中奖"), act, won ? log : null, wins, left - 1, 0);
        o.addProperty("isPrize", won ? 1 : 0);
        return o;
    }

    /** A prize level drawn by weight among the prizes with some left, or 0. */
    private int pickPrize(JsonObject act) {
        int roll = random.nextInt(100), upTo = 0;
        for (JsonElement e : act.getAsJsonArray("prizes")) {
            JsonObject p = e.getAsJsonObject();
            int given = 0;
            for (JsonObject log : store.where("drawLogs", "activityId", text(act, "id"))) {
                given += integer(log, "prizeLv") == integer(p, "lv") ? 1 : 0;
            }
            if (given < integer(p, "count")) {
                upTo += integer(p, "weight");
                if (roll < upTo) {
                    return integer(p, "lv");
                }
            }
        }
        return 0;
    }

    /** The reply of a draw (bean YaoJiangDrawLog_Bean): the prize of the log, the member's wins, the store. */
    private JsonObject drawReply(JsonObject o, JsonObject act, JsonObject log, List<JsonObject> wins, int left,
            int resultState) {
        JsonObject shop = store.byId("stores", integer(act, "storeId"));
        o.addProperty("surplusDrawTimes", left);
        o.addProperty("drawResultState", resultState);
        o.addProperty("storeName", shop == null ? "" : text(shop, "name"));
        o.addProperty("storePhone", shop == null ? "" : text(shop, "mobile"));
        o.addProperty("prizeAddress", text(act, "address"));
        if (log != null) {
            for (JsonElement e : act.getAsJsonArray("prizes")) {
                if (integer(e.getAsJsonObject(), "lv") == integer(log, "prizeLv")) {
                    o.add("prize", pick(e.getAsJsonObject(), "lv", "name", "isGoldPrize", "goldCount"));
                }
            }
        }
        JsonArray list = new JsonArray();
        for (JsonObject w : wins) {
            JsonObject item = pick(w, "id", "prizeLv", "state");
            list.add(item);
        }
        o.add("prizeDrawLogList", list);
        return o;
    }

    /** {token, activityId, drawLogId}: the member takes the prize of one winning draw. */
    private Object choosePrize(ShopServer.Req r) {
        JsonObject m = member(r);
        if (m == null) {
            return code("01", "请先登录");
        }
        JsonObject log = store.byId("drawLogs", r.str("drawLogId"));
        if (log == null || integer(log, "memberId") != integer(m, "id")
                || !text(log, "activityId").equals(r.str("activityId"))) {
            return code("DrawResultNotExist", "抽奖结果不存在");
        }
        if (integer(log, "prizeLv") == 0) {
            return code("DrawMemberNotPrize", "未中奖，不能选奖");
        }
        for (JsonObject other : store.where("drawLogs", "activityId", text(log, "activityId"))) {
            if (integer(other, "memberId") == integer(m, "id") && integer(other, "state") == AWARDED) {
                return code("DrawMemberAward", "已领奖，不能选奖");
            }
            if (integer(other, "memberId") == integer(m, "id") && integer(other, "state") == CHOSEN) {
                return code("DrawMemberChoosedPrize", "已选奖，不能选奖");
            }
        }
        log.addProperty("state", CHOSEN);
        return ok("选奖成功");
    }

    /**
     * Form ordernumber: the WeChat pay parameters of an unpaid order (state 1); the order keeps its
     * prepayId. paySign is the upper-case MD5 of the signed fields in name order.
     */
    private Object weChatPayParams(ShopServer.Req r) throws Exception {
        JsonObject order = store.first("orders", "orderNum", r.str("ordernumber"));
        if (order == null) {
            return status(1, "订单不存在", JsonNull.INSTANCE);
        }
        if (integer(order, "state") != 1) {
            return status(2, "订单已支付或已取消", JsonNull.INSTANCE);
        }
        order.addProperty("prepayId", "wx" + UUID.randomUUID().toString().replace("-", ""));
        JsonObject res = new JsonObject();
        res.addProperty("appId", WECHAT_APP_ID);
        res.addProperty("partnerId", WECHAT_PARTNER_ID);
        res.addProperty("prepayId", text(order, "prepayId"));
        res.addProperty("nonceStr", Integer.toHexString(random.nextInt()));
        res.addProperty("timeStamp", String.valueOf(System.currentTimeMillis() / 1000));
        res.addProperty("paySign", md5u("appid=" + WECHAT_APP_ID + "&noncestr=" + text(res, "nonceStr")
                + "&package=Sign=WXPay&partnerid=" + WECHAT_PARTNER_ID + "&prepayid=" + text(res, "prepayId")
                + "&timestamp=" + text(res, "timeStamp")));
        return status(0, "成功", res);
    }

    /** The app id the app registers with WeChat (wechat_pay/PayActivity), and the shop's merchant id. */
    static final String WECHAT_APP_ID = "YOUR_WECHAT_APP_ID", WECHAT_PARTNER_ID = "1000000001";
}
