// Server stand-in for the shop's HTTP API: the shopper's wallet.
package com.example.mtw.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Function;

/**
 * Balance records (balanceLogs), member recharge (pay business 7), withdrawal of a member's or (a
 * store token, tokenType 2) a store's balance to a finance account (banks {id, name},
 * financeAccounts {memberId, accountType, bankId, bankName, accountNum, accountBank, accountName},
 * cashOuts {id, memberId or storeId, cashOutWay, cashOutAccount, cashAccountName, cashBankName,
 * cashAccountBank, cashSource, cashOutMoney, state 0 under review / 1 paid out / 2 refused, time}),
 * gold (goldRecords, storeGoldRecords: see StoreFinanceApi), silver and the daily sign-in
 * (silverRecords, signIns), coupons, red packets (redEnvelopes), prizes (the drawLogs of
 * shakeActivities), downline (members.parentId) and commission (commissions).
 */
final class WalletApi extends ShopApi {
    static final int GOLD_PAGE = 15, SILVER_PAGE = 10, MEMBER_PAGE = 10, RECORD_PAGE = 20;
    /** Silver for one gold (a gold is worth a yuan), and the silver of a daily sign-in. */
    static final int SILVER_PER_GOLD = 100, SIGN_IN_SILVER = 10;
    /** Days of the periods the gold record screens choose by type 1 to 5. */
    private static final int[] PERIOD_DAYS = {7, 30, 90, 180, 365};
    private static final String[] CASH_OUT_STATES = {"审核中", "已到账", "已驳回"};
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    WalletApi(ShopStore store) {
        super(store);
    }

    @Override
    void routes(ShopServer server) {
        server.on("api", "api/FinancialLog/GetPageList", this::balanceLogs);
        server.on("api", "api/Bank/GetList", this::banks);
        server.on("api", "api/StoreFinanceAccount/GetDefault", this::financeAccount);
        server.on("api", "api/StoreFinanceAccount/SetDefault", this::setFinanceAccount);
        server.on("api", "api/MemberCashOut/CashOut_V_0_1_0", this::cashOut);
        server.on("api", "api/MemberCashOut/GetCashOutPageList", this::cashOuts);
        server.on("api", "appweb/MemberScoreRecord.aspx", this::goldRecords);
        server.on("api", "api/Store/GetStoreGolPageList", this::storeGoldRecords);
        server.on("api", "appweb/GetYinBiCount.aspx", this::silverCount);
        server.on("api", "appweb/GetYinBi.aspx", this::silverRecords);
        server.on("api", "appweb/YinBiExchangeJinBi.aspx", this::exchangeSilver);
        server.on("api", "appweb/GetLianXuQiandao.aspx", this::signInDays);
        server.on("api", "appweb/YinBiSignIn.aspx", this::signIn);
        server.on("api", "appweb/GetCoupon.aspx", this::coupons);
        server.on("api", "appweb/GetRedEnvelope.aspx", this::redEnvelopes);
        server.on("api", "api/MtActivity/GetMyPrizeList", this::prizes);
        server.on("api", "api/MtActivity/GetPrizeDetail", this::prize);
        server.on("api", "api/MemberLevelRelationship/SubMemberList", r -> downline(r, false));
        server.on("api", "api/MemberLevelRelationship/SubStoreList", r -> downline(r, true));
        server.on("api", "api/MemberRelationship/FriendsList", this::friends);
        server.on("api", "api/CommissionHistory/CommissionHistoryList", this::commissions);
    }

    /** A member's rows of a table, newest (by the time field, then id) first. */
    private List<JsonObject> newestFirst(String table, String owner, JsonElement id, String time) {
        List<JsonObject> rows = store.where(table, owner, id.getAsString());
        rows.sort(Comparator.comparing((JsonObject row) -> text(row, time)).thenComparing(row -> integer(row, "id")).reversed());
        return rows;
    }

    /** Whether the row's time lies within the last days (all rows when days is 0). */
    private static boolean within(JsonObject row, String time, int days) {
        return days <= 0 || !LocalDateTime.parse(text(row, time), TIME).isBefore(LocalDateTime.now().minusDays(days));
    }

    /** {code "00", list, hasNextPage (0 = last page), totalCount} of one page of rows. */
    private static JsonObject listPage(List<JsonObject> rows, int pageIndex, int size, Function<JsonObject, JsonElement> form) {
        JsonObject o = ok("成功");
        o.add("list", page(rows, pageIndex, size, form));
        o.addProperty("hasNextPage", Math.max(pageIndex, 1) * size < rows.size() ? 1 : 0);
        o.addProperty("totalCount", rows.size());
        return o;
    }

    private static JsonObject notLoggedIn() {
        return code("01", "登录已失效，请重新登录");
    }

    private static JsonObject statusNotLoggedIn() {
        return status(1, "请先登录", JsonNull.INSTANCE);
    }

    /** A line of the member's balance records; money is signed (out is negative). */
    static void balanceLog(ShopStore store, JsonObject member, String type, double money, String remark, String state) {
        JsonObject row = new JsonObject();
        row.addProperty("id", store.nextId("balanceLogs"));
        row.addProperty("memberId", integer(member, "id"));
        row.addProperty("businessType", type);
        row.addProperty("money", money(money));
        row.addProperty("remark", remark);
        row.addProperty("state", state);
        row.addProperty("createTime", ScanApi.now());
        store.table("balanceLogs").add(row);
    }

    /** A line of the member's gold records (type 1 in, 2 out). */
    static void goldLog(ShopStore store, JsonObject member, int gold, String remark) {
        JsonObject row = new JsonObject();
        row.addProperty("id", store.nextId("goldRecords"));
        row.addProperty("memberId", integer(member, "id"));
        row.addProperty("type", gold < 0 ? 2 : 1);
        row.addProperty("amount", gold);
        row.addProperty("remark", remark);
        row.addProperty("time", ScanApi.now());
        store.table("goldRecords").add(row);
    }

    /** Records what a balance payment took from the payer: its money and its gold. */
    static void paidFromBalance(ShopStore store, JsonObject payer, JsonObject pay) {
        if (number(pay, "money") > 0) {
            balanceLog(store, payer, "余额支付", -number(pay, "money"), "支付流水" + text(pay, "payNum"), "成功");
        }
        if (number(pay, "gold") > 0) {
            goldLog(store, payer, -(int) number(pay, "gold"), "金币支付");
        }
    }

    /** {token, tokenType, pageIndex, pageSize}: the member's balance records. */
    private Object balanceLogs(ShopServer.Req r) {
        JsonObject m = member(r);
        if (m == null) {
            return notLoggedIn();
        }
        List<JsonObject> rows = newestFirst("balanceLogs", "memberId", m.get("id"), "createTime");
        return listPage(rows, r.num("pageIndex", 1), r.num("pageSize", RECORD_PAGE),
                row -> pick(row, "businessType", "money", "remark", "state", "createTime"));
    }

    /** The banks a withdrawal may go to (nobody's own data: no login needed). */
    private Object banks(ShopServer.Req r) {
        return listPage(store.table("banks"), 1, Integer.MAX_VALUE, row -> pick(row, "id", "name"));
    }

    /** {token, tokenType}: the member's default withdrawal account; "03" none yet. */
    private Object financeAccount(ShopServer.Req r) {
        JsonObject m = payer(r);
        if (m == null) {
            return notLoggedIn();
        }
        JsonObject account = store.first("financeAccounts", "memberId", text(m, "id"));
        if (account == null) {
            return code("03", "还没有提现账户");
        }
        JsonObject o = pick(account, "accountType", "bankId", "bankName", "accountNum", "accountBank", "accountName");
        o.addProperty("code", "00");
        o.addProperty("msg", "成功");
        return o;
    }

    /** {token, accountType (1 Alipay, 2 bank card), bankId, bankName, accountNum, accountBank, accountName}. */
    private Object setFinanceAccount(ShopServer.Req r) {
        JsonObject m = payer(r);
        if (m == null) {
            return notLoggedIn();
        }
        JsonObject account = store.first("financeAccounts", "memberId", text(m, "id"));
        if (account == null) {
            account = new JsonObject();
            account.addProperty("memberId", integer(m, "id"));
            store.table("financeAccounts").add(account);
        }
        account.addProperty("accountType", r.num("accountType", 1));
        account.addProperty("bankId", r.num("bankId", 0));
        for (String f : new String[] {"bankName", "accountNum", "accountBank", "accountName"}) {
            account.addProperty(f, r.str(f));
        }
        return ok("成功");
    }

    /**
     * Packet {token, tokenType (2: a store's balance, the owner's pay password), cashOutWay (1 Alipay,
     * 2 bank card), cashOutAccount, cashOutMoney, cashAccountName, cashBankName, cashAccountBank,
     * cashSource, payPassword (MD5, upper case)}: at most the balance (a member's at least 100)
     * leaves the balance for review. "03" wrong pay password, "04" under 100, "05" short.
     */
    private Object cashOut(ShopServer.Req r) throws Exception {
        JsonObject data = packet(r);
        if (data == null) {
            return code("02", "数据校验失败");
        }
        JsonObject shop = "2".equals(text(data, "tokenType")) ? store.storeByToken(text(data, "token")) : null;
        JsonObject m = shop != null ? store.byId("members", integer(shop, "memberId")) : store.memberByToken(text(data, "token"));
        JsonObject purse = shop != null ? shop : m;
        if (m == null) {
            return notLoggedIn();
        }
        if (!payPasswordOk(m, text(data, "payPassword"))) {
            return code("03", "支付密码错误");
        }
        double money = number(data, "cashOutMoney");
        if (shop == null && money < 100) {
            return code("04", "提现金额不能小于100");
        }
        if (money <= 0 || money > number(purse, "balance") + 0.001) {
            return code("05", "账户余额不足");
        }
        purse.addProperty("balance", Math.round((number(purse, "balance") - money) * 100) / 100.0);
        JsonObject row = pick(data, "cashOutWay", "cashOutAccount", "cashAccountName", "cashBankName", "cashAccountBank", "cashSource");
        row.addProperty("id", store.nextId("cashOuts"));
        row.addProperty(shop != null ? "storeId" : "memberId", integer(purse, "id"));
        row.addProperty("cashOutMoney", money);
        row.addProperty("state", 0);
        row.addProperty("time", ScanApi.now());
        store.table("cashOuts").add(row);
        if (shop != null) {
            StoreFinanceApi.moneyRecord(store, shop, "提现", -money, text(row, "cashOutAccount"));
            return ok("提现申请已提交");
        }
        String to = integer(row, "cashOutWay") == 1 ? "支付宝" : text(row, "cashBankName");
        balanceLog(store, m, "提现", -money, "提现到" + to + " " + text(row, "cashOutAccount"), CASH_OUT_STATES[0]);
        return ok("提现申请已提交");
    }

    /** {token, tokenType (2: the store's own), pageIndex, pageSize}: the cash-out records. */
    private Object cashOuts(ShopServer.Req r) {
        JsonObject shop = storeAccount(r), m = shop != null ? shop : payer(r);
        if (m == null) {
            return notLoggedIn();
        }
        List<JsonObject> rows = newestFirst("cashOuts", shop != null ? "storeId" : "memberId", m.get("id"), "time");
        return listPage(rows, r.num("pageIndex", 1), r.num("pageSize", RECORD_PAGE), row -> {
            JsonObject item = pick(row, "cashOutMoney", "time");
            item.addProperty("cashOutWay", integer(row, "cashOutWay") == 1 ? "支付宝" : "银行卡");
            item.addProperty("state", CASH_OUT_STATES[integer(row, "state")]);
            return item;
        });
    }

    /** GET ?token&type (period 1 to 5)&page: the gold count and a page of the period's gold records. */
    private Object goldRecords(ShopServer.Req r) {
        JsonObject m = member(r);
        if (m == null) {
            return statusNotLoggedIn();
        }
        int type = r.num("type", 1);
        int days = type >= 1 && type <= PERIOD_DAYS.length ? PERIOD_DAYS[type - 1] : 0;
        List<JsonObject> shown = new ArrayList<>();
        int after = integer(m, "goldCount");
        for (JsonObject row : newestFirst("goldRecords", "memberId", m.get("id"), "time")) {
            JsonObject item = new JsonObject();
            item.addProperty("Des", text(row, "remark"));
            item.addProperty("Nuber", text(row, "amount"));
            item.addProperty("Time", text(row, "time"));
            item.addProperty("YuE", String.valueOf(after));
            after -= integer(row, "amount");
            if (within(row, "time", days)) {
                shown.add(item);
            }
        }
        JsonObject res = new JsonObject();
        res.addProperty("score", integer(m, "goldCount"));
        res.add("List", page(shown, r.num("page", 1), GOLD_PAGE, item -> item));
        return status(0, "成功", res);
    }

    /** {token (member), day (period in days), pageIndex}: the gold of the member's store and its records. */
    private Object storeGoldRecords(ShopServer.Req r) {
        JsonObject m = member(r);
        JsonObject shop = m == null ? null : store.byId("stores", integer(m, "storeId"));
        if (shop == null) {
            return m == null ? notLoggedIn() : code("03", "您还没有店铺");
        }
        List<JsonObject> shown = new ArrayList<>();
        int after = integer(shop, "gold");
        for (JsonObject row : newestFirst("storeGoldRecords", "storeId", shop.get("id"), "date")) {
            JsonObject item = pick(row, "remarks", "date", "gold");
            item.addProperty("goldBalance", after);
            after -= integer(row, "gold");
            if (within(row, "date", r.num("day", 0))) {
                shown.add(item);
            }
        }
        JsonObject o = ok("成功");
        o.addProperty("status", 0);
        o.addProperty("currentGold", integer(shop, "gold"));
        o.add("list", page(shown, r.num("pageIndex", 1), GOLD_PAGE, item -> item));
        return o;
    }

    /** The member's silver under the count field, the gold it buys (kehuan_jinbi) and its worth (RMB). */
    private static JsonObject silver(JsonObject m, String countField) {
        int silver = integer(m, "silverCount");
        JsonObject o = new JsonObject();
        o.addProperty(countField, String.valueOf(silver));
        o.addProperty("kehuan_jinbi", String.valueOf(silver / SILVER_PER_GOLD));
        o.addProperty("RMB", money(silver / SILVER_PER_GOLD));
        return o;
    }

    /** A line of the member's silver records. */
    private void silverLog(JsonObject member, int silver, String reason) {
        JsonObject row = new JsonObject();
        row.addProperty("id", store.nextId("silverRecords"));
        row.addProperty("memberId", integer(member, "id"));
        row.addProperty("amount", silver);
        row.addProperty("reason", reason);
        row.addProperty("time", ScanApi.now());
        store.table("silverRecords").add(row);
    }

    /** GET ?token: res[0]{count, kehuan_jinbi, RMB}. */
    private Object silverCount(ShopServer.Req r) {
        JsonObject m = member(r);
        if (m == null) {
            return statusNotLoggedIn();
        }
        JsonArray res = new JsonArray();
        res.add(silver(m, "count"));
        return status(0, "成功", res);
    }

    /** GET ?token&pageIndex: a page of the silver records, res[{Id, Date, Nuber, Reason}]. */
    private Object silverRecords(ShopServer.Req r) {
        JsonObject m = member(r);
        if (m == null) {
            return statusNotLoggedIn();
        }
        List<JsonObject> rows = newestFirst("silverRecords", "memberId", m.get("id"), "time");
        return status(0, "成功", page(rows, r.num("pageIndex", 1), SILVER_PAGE, row -> {
            JsonObject item = new JsonObject();
            item.addProperty("Id", text(row, "id"));
            item.addProperty("Date", text(row, "time"));
            item.addProperty("Nuber", text(row, "amount"));
            item.addProperty("Reason", text(row, "reason"));
            return item;
        }));
    }

    /** GET ?token&nuber: a multiple of 100 silver becomes gold, mes "兑换成功". */
    private Object exchangeSilver(ShopServer.Req r) {
        JsonObject m = member(r);
        if (m == null) {
            return statusNotLoggedIn();
        }
        int silver = r.num("nuber", 0);
        if (silver < SILVER_PER_GOLD || silver % SILVER_PER_GOLD != 0) {
            return status(2, "请输入" + SILVER_PER_GOLD + "的整数倍", JsonNull.INSTANCE);
        }
        if (silver > integer(m, "silverCount")) {
            return status(3, "当前银币不足", JsonNull.INSTANCE);
        }
        int gold = silver / SILVER_PER_GOLD;
        m.addProperty("silverCount", integer(m, "silverCount") - silver);
        m.addProperty("goldCount", integer(m, "goldCount") + gold);
        silverLog(m, -silver, "兑换金币");
        goldLog(store, m, gold, "银币兑换");
        return status(0, "兑换成功", JsonNull.INSTANCE);
    }

    /** The days the member signed in on (table signIns {memberId, date "yyyy-MM-dd"}). */
    private List<LocalDate> signedDays(JsonObject m) {
        List<LocalDate> days = new ArrayList<>();
        for (JsonObject row : store.where("signIns", "memberId", text(m, "id"))) {
            days.add(LocalDate.parse(text(row, "date")));
        }
        return days;
    }

    /** GET ?token: res{yinbicount[{count_YinBi, kehuan_jinbi}], qiandao[{day (days in a row)}], dangyueqiandaori[{dya}]}. */
    private Object signInDays(ShopServer.Req r) {
        JsonObject m = member(r);
        if (m == null) {
            return statusNotLoggedIn();
        }
        List<LocalDate> days = signedDays(m);
        LocalDate today = LocalDate.now();
        int run = 0;
        for (LocalDate d = days.contains(today) ? today : today.minusDays(1); days.contains(d); d = d.minusDays(1)) {
            run++;
        }
        JsonArray month = new JsonArray();
        for (LocalDate d : days) {
            if (d.getYear() == today.getYear() && d.getMonth() == today.getMonth()) {
                JsonObject day = new JsonObject();
                day.addProperty("dya", String.valueOf(d.getDayOfMonth()));
                month.add(day);
            }
        }
        JsonObject inRow = new JsonObject();
        inRow.addProperty("day", run);
        JsonObject res = new JsonObject();
        res.add("yinbicount", new JsonArray());
        res.getAsJsonArray("yinbicount").add(silver(m, "count_YinBi"));
        res.add("qiandao", new JsonArray());
        res.getAsJsonArray("qiandao").add(inRow);
        res.add("dangyueqiandaori", month);
        return status(0, "成功", res);
    }

    /** GET ?token: today's sign-in earns SIGN_IN_SILVER silver, mes "签到成功"; once a day. */
    private Object signIn(ShopServer.Req r) {
        JsonObject m = member(r);
        if (m == null) {
            return statusNotLoggedIn();
        }
        String today = LocalDate.now().toString();
        if (signedDays(m).contains(LocalDate.now())) {
            return status(0, "今天已经签到过了", JsonNull.INSTANCE);
        }
        JsonObject row = new JsonObject();
        row.addProperty("memberId", integer(m, "id"));
        row.addProperty("date", today);
        store.table("signIns").add(row);
        m.addProperty("silverCount", integer(m, "silverCount") + SIGN_IN_SILVER);
        silverLog(m, SIGN_IN_SILVER, "每日签到");
        return status(0, "签到成功", JsonNull.INSTANCE);
    }

    /** GET ?token&type (0 usable, 1 used or expired): res[Coupon]. */
    private Object coupons(ShopServer.Req r) {
        JsonObject m = member(r);
        if (m == null) {
            return statusNotLoggedIn();
        }
        String today = LocalDate.now().toString();
        JsonArray res = new JsonArray();
        for (JsonObject c : store.where("coupons", "memberId", text(m, "id"))) {
            boolean usable = integer(c, "state") == 1 && text(c, "endDate").compareTo(today) >= 0;
            if (usable == (r.num("type", 0) == 0)) {
                JsonObject shop = store.byId("stores", integer(c, "storeId"));
                JsonObject item = new JsonObject();
                item.addProperty("Money", money(number(c, "money")));
                item.addProperty("ManKeyong", money(number(c, "minMoney")));
                item.addProperty("ShopName", shop == null ? "" : text(shop, "name"));
                item.addProperty("Type", "抵价券");
                item.addProperty("state", usable ? "1" : "0");
                item.addProperty("DateTime", text(c, "startDate"));
                item.addProperty("Begin_periodofvalidity", text(c, "startDate"));
                item.addProperty("End_periodofvalidity", text(c, "endDate"));
                res.add(item);
            }
        }
        return status(0, "成功", res);
    }

    /** GET ?token&pageIndex: res[{ShopName, Type, DateTime, Money}], the member's red packets. */
    private Object redEnvelopes(ShopServer.Req r) {
        JsonObject m = member(r);
        if (m == null) {
            return statusNotLoggedIn();
        }
        List<JsonObject> rows = newestFirst("redEnvelopes", "memberId", m.get("id"), "time");
        return status(0, "成功", page(rows, r.num("pageIndex", 1), RECORD_PAGE, row -> {
            JsonObject shop = store.byId("stores", integer(row, "storeId"));
            JsonObject item = new JsonObject();
            item.addProperty("ShopName", shop == null ? "平台红包" : text(shop, "name"));
            item.addProperty("Type", text(row, "remark"));
            item.addProperty("DateTime", text(row, "time"));
            item.addProperty("Money", money(number(row, "money")));
            return item;
        }));
    }

    /** A won draw as a prize record {id, activityName, activityType, isReceive, prizeName, prizeTime}. */
    private JsonObject prizeRecord(JsonObject log, JsonObject act, JsonObject prize) {
        JsonObject o = new JsonObject();
        o.addProperty("id", integer(log, "id"));
        o.addProperty("activityName", text(act, "name"));
        o.addProperty("activityType", "摇一摇");
        o.addProperty("isReceive", integer(log, "state") == ScanApi.AWARDED ? 1 : 0);
        o.addProperty("prizeName", integer(prize, "isGoldPrize") == 1 ? integer(prize, "goldCount") + "金币" : text(prize, "name"));
        o.addProperty("prizeTime", text(log, "time"));
        return o;
    }

    /** The prize of the draw's level in its activity. */
    private static JsonObject prizeOf(JsonObject act, JsonObject log) {
        for (JsonElement e : act.getAsJsonArray("prizes")) {
            if (integer(e.getAsJsonObject(), "lv") == integer(log, "prizeLv")) {
                return e.getAsJsonObject();
            }
        }
        return new JsonObject();
    }

    /** {token, tokenType}: the member's won draws, newest first. */
    private Object prizes(ShopServer.Req r) {
        JsonObject m = member(r);
        if (m == null) {
            return notLoggedIn();
        }
        JsonArray list = new JsonArray();
        for (JsonObject log : newestFirst("drawLogs", "memberId", m.get("id"), "time")) {
            JsonObject act = store.byId("shakeActivities", integer(log, "activityId"));
            if (integer(log, "prizeLv") > 0 && act != null) {
                list.add(prizeRecord(log, act, prizeOf(act, log)));
            }
        }
        JsonObject o = ok("成功");
        o.add("list", list);
        return o;
    }

    /** {token, tokenType, id (draw), activityType}: the prize with its store (bean PrizeInfo). */
    private Object prize(ShopServer.Req r) {
        JsonObject m = member(r);
        if (m == null) {
            return notLoggedIn();
        }
        JsonObject log = store.byId("drawLogs", r.str("id"));
        JsonObject act = log == null ? null : store.byId("shakeActivities", integer(log, "activityId"));
        if (act == null || integer(log, "memberId") != integer(m, "id") || integer(log, "prizeLv") == 0) {
            return code("02", "中奖记录不存在");
        }
        JsonObject prize = prizeOf(act, log);
        JsonObject shop = store.byId("stores", integer(act, "storeId"));
        JsonObject o = prizeRecord(log, act, prize);
        o.addProperty("code", "00");
        o.addProperty("msg", "成功");
        o.addProperty("prizeName", text(prize, "name"));
        o.addProperty("prizeLv", integer(log, "prizeLv"));
        o.addProperty("isGoldPrize", integer(prize, "isGoldPrize"));
        o.addProperty("prizeGoldCount", integer(prize, "goldCount"));
        o.addProperty("activityEndTime", text(act, "endTime"));
        o.addProperty("storeName", text(shop, "name"));
        o.addProperty("storePhone", text(shop, "mobile"));
        o.addProperty("storeLogo", text(shop, "logo"));
        return o;
    }

    /**
     * {token, tokenType (a store token stands for its owner), memberId (optional), pageIndex}: the
     * members whom the member (or memberId) brought in, only those with a store when stores is set.
     */
    private Object downline(ShopServer.Req r, boolean stores) {
        JsonObject me = payer(r);
        if (me == null) {
            return notLoggedIn();
        }
        String parent = r.str("memberId").isEmpty() ? text(me, "id") : r.str("memberId");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject m : store.where("members", "parentId", parent)) {
            if (!stores || integer(m, "storeId") != 0) {
                rows.add(m);
            }
        }
        return listPage(rows, r.num("pageIndex", 1), MEMBER_PAGE, m -> {
            JsonObject item = new JsonObject();
            item.addProperty("memberId", integer(m, "id"));
            item.addProperty("memberName", text(m, "name"));
            item.addProperty("mobile", text(m, "mobile"));
            item.addProperty("subTime", text(m, "joinDate"));
            item.addProperty("subMemberCount", store.where("members", "parentId", text(m, "id")).size());
            item.addProperty("isOpenStore", integer(m, "storeId") != 0 ? 1 : 0);
            return item;
        });
    }

    /** {token, tokenType, pageIndex}: the friends the member invited, list[{memberName, createTime}]. */
    private Object friends(ShopServer.Req r) {
        JsonObject me = member(r);
        if (me == null) {
            return notLoggedIn();
        }
        return listPage(store.where("members", "parentId", text(me, "id")), r.num("pageIndex", 1), MEMBER_PAGE, m -> {
            JsonObject item = new JsonObject();
            item.addProperty("memberName", text(m, "name"));
            item.addProperty("createTime", text(m, "joinDate"));
            return item;
        });
    }

    /** {token, tokenType, pageIndex}: the member's commission, list[{payNum, storeName, money, commissionMoney, createTime}]. */
    private Object commissions(ShopServer.Req r) {
        JsonObject m = member(r);
        if (m == null) {
            return notLoggedIn();
        }
        List<JsonObject> rows = newestFirst("commissions", "memberId", m.get("id"), "createTime");
        return listPage(rows, r.num("pageIndex", 1), MEMBER_PAGE, row -> {
            JsonObject item = pick(row, "payNum", "createTime");
            JsonObject shop = store.byId("stores", integer(row, "storeId"));
            item.addProperty("storeName", shop == null ? "" : text(shop, "name"));
            item.addProperty("money", money(number(row, "money")));
            item.addProperty("commissionMoney", money(number(row, "commissionMoney")));
            return item;
        });
    }

    /** Member recharge (pay business 7): paid by WeChat or Alipay only, the balance then takes the money. */
    static final class Recharge implements PayApi.Business {
        private final ShopStore store;

        Recharge(ShopStore store) {
            this.store = store;
        }

        @Override
        public JsonObject check(JsonObject payer, ShopServer.Req data) {
            if (!data.str("money").matches("\\d+(\\.\\d{1,2})?") || Double.parseDouble(data.str("money")) <= 0) {
                return code("05", "充值金额不正确");
            }
            return "1".equals(data.str("payWay")) || "2".equals(data.str("payWay")) ? null : code("06", "请用微信或支付宝充值");
        }

        @Override
        public void paid(JsonObject payment) {
            JsonObject m = store.byId("members", integer(payment, "memberId"));
            m.addProperty("balance", Math.round((number(m, "balance") + number(payment, "money")) * 100) / 100.0);
            balanceLog(store, m, "充值", number(payment, "money"), "充值流水" + text(payment, "payNum"), "成功");
        }
    }
}
