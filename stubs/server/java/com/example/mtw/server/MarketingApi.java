// Server stand-in for the shop's HTTP API: the merchant's marketing.
package com.example.mtw.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Brand activities, chain share and group buy. A store's brand activities (table brandActivities:
 * productId, way 1 chain / 2 group buy, prices, startTime, endTime "yyyy-MM-dd HH:mm:ss",
 * isGoldActivity, chain {prizeLv1..3} or groupon {priceStep1..3, pcuStep1..3, launchRewardStep1..3})
 * run until their end time. Shoppers join a chain activity (chainJoins: activityId, memberId,
 * orderNum, state 1 unpaid, 2 paid, 5 done, deliveryCode) or launch a group buy (grouponLaunches:
 * activityId, memberId, state 1 open, 2 expired unreached, 3 reached or agreed, 4 refused) that
 * others sign up to (grouponRegisters: launchId, memberId, orderNum, state 1 signed up, 2 paid,
 * 3 done, deliveryCode). A paid order is settled when the store enters its pickup code. Products
 * carry a brandId of the table brands {id, storeId, name}; supplierActivityProducts holds the
 * preset activity settings of a product and way.
 */
final class MarketingApi extends ShopApi {
    static final String TIME = "yyyy-MM-dd HH:mm:ss";

    MarketingApi(ShopStore store) {
        super(store);
    }

    @Override
    void routes(ShopServer server) {
        server.on("api", "api/StoreBrandActivity/GetPageList_V_1_0_1", this::activities);
        server.on("api", "api/StoreBrandActivity/GetById", this::activity);
        server.on("api", "api/StoreBrandActivity/Create", this::create);
        server.on("api", "api/ProductBrand/GetListByStoreId", r -> brands(r.str("storeId")));
        server.on("api", "api/StoreProduct/GetListByBrandID", this::brandProducts);
        server.on("api", "api/SupplierProduct/GetTopListByBrandId", this::topProducts);
        server.on("api", "api/SupplierBrandActivityProduct/GetByProductIdAndWay", this::preset);
        server.on("api", "api/BrandActivityChainJoin/GetPageListByActivityId", this::chainJoins);
        server.on("api", "api/BrandActivityChainJoin/UpdateStateFinish", r -> pickup(r, "chainJoins", 5));
        server.on("api", "api/BrandActivityGrouponLaunch/GetPageListByActivityId", this::launches);
        server.on("api", "api/BrandActivityGrouponLaunch/UpdateStateById", this::decide);
        server.on("api", "api/BrandActivityGrouponLaunch/GetById", this::launch);
        server.on("api", "api/BrandActivityGrouponRegister/GetPageListByLaunchId", this::registers);
        server.on("api", "api/BrandActivityGrouponRegister/UpdateStateFinish", r -> pickup(r, "grouponRegisters", 3));
        server.on("api", "api/Pay/BrandActivityPayCheck", this::payCheck);
        server.on("api", "api/Store/GetShopJinBiBalance", this::goldBalance);
        server.on("api", "api/StoreSpendReturnStart/IsStoreSpendReturnStart", this::spendReturnStarted);
    }

    private static JsonObject notLoggedIn() {
        return code("01", "登录已失效，请重新登录");
    }

    private static boolean ended(JsonObject activity) throws ParseException {
        return new SimpleDateFormat(TIME, Locale.ROOT).parse(text(activity, "endTime")).before(new Date());
    }

    /** A brand activity of the store, or null. */
    private JsonObject ownActivity(JsonObject shop, Object id) {
        JsonObject a = store.byId("brandActivities", id);
        return a != null && integer(a, "storeId") == integer(shop, "id") ? a : null;
    }

    /** A product as the activity screens show it: title, description and its pictures. */
    private JsonObject product(JsonObject activity) {
        JsonObject p = store.byId("products", integer(activity, "productId"));
        if (p == null) {
            return null;
        }
        JsonObject o = pick(p, "title", "description");
        JsonObject image = new JsonObject();
        image.addProperty("imagePath", text(p, "thumbnailImage"));
        JsonArray images = new JsonArray();
        images.add(image);
        o.add("productImageList", images);
        return o;
    }

    /**
     * DataGetter {token, tokenType 2, pageIndex, pageSize, state (1 running, 2 ended), way (0 any)}:
     * the store's brand activities, newest first: {id, way, brandName, product{title}}.
     */
    private Object activities(ShopServer.Req r) throws ParseException {
        JsonObject shop = storeAccount(r);
        if (shop == null) {
            return notLoggedIn();
        }
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject a : store.where("brandActivities", "storeId", text(shop, "id"))) {
            if ((r.num("way", 0) == 0 || r.num("way", 0) == integer(a, "way")) && ended(a) == (r.num("state", 1) == 2)) {
                rows.add(0, a);
            }
        }
        return list(page(rows, r.num("pageIndex", 1), r.num("pageSize", 15), a -> {
            JsonObject o = pick(a, "id", "way");
            JsonObject p = store.byId("products", integer(a, "productId"));
            JsonObject brand = p == null ? null : store.byId("storeBrands", integer(p, "brandId"));
            o.addProperty("brandName", brand == null ? "" : text(brand, "name"));
            o.add("product", product(a));
            return o;
        }));
    }

    /** {token, tokenType 2, id}: nowServerTime and the activity with its product, chain or groupon. */
    private Object activity(ShopServer.Req r) {
        JsonObject shop = storeAccount(r);
        if (shop == null) {
            return notLoggedIn();
        }
        JsonObject a = ownActivity(shop, r.str("id"));
        if (a == null) {
            return code("02", "活动不存在");
        }
        JsonObject o = ok("成功");
        o.addProperty("nowServerTime", new SimpleDateFormat(TIME, Locale.ROOT).format(new Date()));
        JsonObject detail = a.deepCopy();
        detail.add("product", product(a));
        o.add("brandActivity", detail);
        return o;
    }

    /**
     * {token, tokenType 2, activity{productId, way, marketPrice, salePrice, startTime, endTime
     * "yyyy/MM/dd", isGoldActivity, chain | groupon}}: a new activity of the store, from the start of
     * its first day to the end of its last.
     */
    private Object create(ShopServer.Req r) throws ParseException {
        JsonObject shop = storeAccount(r);
        if (shop == null) {
            return notLoggedIn();
        }
        JsonObject in = r.p.getAsJsonObject("activity");
        if (in == null || store.byId("products", integer(in, "productId")) == null) {
            return code("02", "请选择活动产品");
        }
        SimpleDateFormat day = new SimpleDateFormat("yyyy/MM/dd", Locale.ROOT);
        SimpleDateFormat time = new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT);
        JsonObject a = new JsonObject();
        a.addProperty("id", store.nextId("brandActivities"));
        a.addProperty("storeId", integer(shop, "id"));
        a.addProperty("productId", integer(in, "productId"));
        a.addProperty("way", integer(in, "way"));
        a.addProperty("marketPrice", number(in, "marketPrice"));
        a.addProperty("salePrice", number(in, "salePrice"));
        a.addProperty("startTime", time.format(day.parse(text(in, "startTime"))) + " 00:00:00");
        a.addProperty("endTime", time.format(day.parse(text(in, "endTime"))) + " 23:59:59");
        a.addProperty("isGoldActivity", integer(in, "isGoldActivity"));
        String block = integer(in, "way") == 1 ? "chain" : "groupon";
        JsonObject settings = new JsonObject();
        for (Map.Entry<String, JsonElement> e : in.getAsJsonObject(block).entrySet()) {
            settings.addProperty(e.getKey(), e.getValue().getAsDouble());
        }
        a.add(block, settings);
        store.table("brandActivities").add(a);
        return ok("添加成功");
    }

    /** The brands of a store: list [{id, name}]. */
    private Object brands(String storeId) {
        JsonArray out = new JsonArray();
        for (JsonObject b : store.where("storeBrands", "storeId", storeId)) {
            out.add(pick(b, "id", "name"));
        }
        return list(out);
    }

    /** {token, tokenType 2, brandId}: the store's products of the brand [{id, name, marketPrice, salePrice}]. */
    private Object brandProducts(ShopServer.Req r) {
        JsonObject shop = storeAccount(r);
        if (shop == null) {
            return notLoggedIn();
        }
        JsonArray out = new JsonArray();
        for (JsonObject p : store.where("products", "brandId", r.str("brandId"))) {
            if (integer(p, "storeId") == integer(shop, "id")) {
                JsonObject o = pick(p, "id", "marketPrice");
                o.addProperty("name", text(p, "title"));
                o.addProperty("salePrice", number(p, "memberPrice"));
                out.add(o);
            }
        }
        return list(out);
    }

    /** {top, brandId}: the brand's best-selling products [{id, name}]. */
    private Object topProducts(ShopServer.Req r) {
        List<JsonObject> rows = store.where("products", "brandId", r.str("brandId"));
        rows.sort(Comparator.comparingInt((JsonObject p) -> integer(p, "salesCount")).reversed());
        return list(page(rows, 1, r.num("top", 5), p -> {
            JsonObject o = pick(p, "id");
            o.addProperty("name", text(p, "title"));
            return o;
        }));
    }

    /**
     * {token, tokenType 2, productId, way}: the preset settings of the product for that way
     * {isAllowModify, product{marketPrice}, chain | groupon}; "02" when it has none.
     */
    private Object preset(ShopServer.Req r) {
        if (storeAccount(r) == null) {
            return notLoggedIn();
        }
        for (JsonObject s : store.where("supplierActivityProducts", "productId", r.str("productId"))) {
            if (integer(s, "way") == r.num("way", 0)) {
                JsonObject o = ok("成功");
                o.addProperty("isAllowModify", integer(s, "isAllowModify"));
                o.add("product", pick(store.byId("products", integer(s, "productId")), "marketPrice"));
                o.add(integer(s, "way") == 1 ? "chain" : "groupon", s.get("settings"));
                return o;
            }
        }
        return code("02", "该产品没有预设活动");
    }

    /** The name and mobile of a member, as the order rows show the player or sponsor. */
    private JsonObject person(JsonObject row) {
        return pick(store.byId("members", integer(row, "memberId")), "name", "mobile");
    }

    /** DataGetter {token, tokenType 2, activityId}: the chain orders [{order{state, num}, player}]. */
    private Object chainJoins(ShopServer.Req r) {
        JsonObject shop = storeAccount(r);
        if (shop == null) {
            return notLoggedIn();
        }
        List<JsonObject> rows = ownActivity(shop, r.str("activityId")) == null ? new ArrayList<>()
                : store.where("chainJoins", "activityId", r.str("activityId"));
        return list(page(rows, r.num("pageIndex", 1), r.num("pageSize", 15), j -> {
            JsonObject order = new JsonObject();
            order.addProperty("state", integer(j, "state"));
            order.addProperty("num", text(j, "orderNum"));
            JsonObject o = new JsonObject();
            o.add("order", order);
            o.add("player", person(j));
            return o;
        }));
    }

    /** The store owning the activity of a chain join or a group-buy sign-up row. */
    private int ownerOf(String table, JsonObject row) {
        JsonObject a = store.byId("brandActivities", "chainJoins".equals(table) ? integer(row, "activityId")
                : integer(store.byId("grouponLaunches", integer(row, "launchId")), "activityId"));
        return a == null ? 0 : integer(a, "storeId");
    }

    /**
     * {token, tokenType 2, orderNum, deliveryCode (upper-case MD5 of the code)}: settles a paid order
     * of the store ("00"); "02" no such order, "03" not paid or settled already, "04" a wrong code.
     */
    private Object pickup(ShopServer.Req r, String table, int done) throws Exception {
        JsonObject shop = storeAccount(r);
        if (shop == null) {
            return notLoggedIn();
        }
        JsonObject row = store.first(table, "orderNum", r.str("orderNum"));
        if (row == null || ownerOf(table, row) != integer(shop, "id")) {
            return code("02", "订单不存在");
        }
        if (integer(row, "state") != 2) {
            return code("03", "该订单不能提货");
        }
        if (!md5u(text(row, "deliveryCode")).equalsIgnoreCase(r.str("deliveryCode"))) {
            return code("04", "提货码错误");
        }
        row.addProperty("state", done);
        return ok("验证成功");
    }

    /** The tier a launch has reached by its sign-ups (at least the first): 1, 2 or 3. */
    private int step(JsonObject launch, JsonObject groupon) {
        int joined = store.where("grouponRegisters", "launchId", text(launch, "id")).size();
        int step = 1;
        for (int i = 2; i <= 3; i++) {
            if (joined >= integer(groupon, "pcuStep" + i)) {
                step = i;
            }
        }
        return step;
    }

    /** DataGetter {token, tokenType 2, activityId}: the launches [{id, state, step, stepPcu, activity, sponsor}]. */
    private Object launches(ShopServer.Req r) {
        JsonObject shop = storeAccount(r);
        if (shop == null) {
            return notLoggedIn();
        }
        JsonObject a = ownActivity(shop, r.str("activityId"));
        List<JsonObject> rows = a == null ? new ArrayList<>() : store.where("grouponLaunches", "activityId", text(a, "id"));
        return list(page(rows, r.num("pageIndex", 1), r.num("pageSize", 15), l -> {
            JsonObject o = pick(l, "id", "state");
            int step = step(l, a.getAsJsonObject("groupon"));
            o.addProperty("step", step);
            o.addProperty("stepPcu", integer(a.getAsJsonObject("groupon"), "pcuStep" + step));
            JsonObject activity = new JsonObject();
            activity.add("product", product(a));
            o.add("activity", activity);
            o.add("sponsor", person(l));
            return o;
        }));
    }

    /** {token, tokenType 2, id, state 3 agree / 4 refuse}: decides an expired launch ("02" otherwise). */
    private Object decide(ShopServer.Req r) {
        JsonObject shop = storeAccount(r);
        if (shop == null) {
            return notLoggedIn();
        }
        JsonObject l = store.byId("grouponLaunches", r.str("id"));
        int state = r.num("state", 0);
        if (l == null || ownActivity(shop, integer(l, "activityId")) == null || integer(l, "state") != 2
                || (state != 3 && state != 4)) {
            return code("02", "该团购不能处理");
        }
        l.addProperty("state", state);
        return ok("操作成功");
    }

    /**
     * {launchId}: the launch {nowServerTime, step, stepPrice, stepPcu, joinCount, state, activity{id,
     * storeMemberId, marketPrice, salePrice, endTime, product}}.
     */
    private Object launch(ShopServer.Req r) {
        JsonObject l = store.byId("grouponLaunches", r.str("launchId"));
        if (l == null) {
            return code("02", "团购不存在");
        }
        JsonObject a = store.byId("brandActivities", integer(l, "activityId"));
        JsonObject o = ok("成功");
        o.addProperty("nowServerTime", new SimpleDateFormat(TIME, Locale.ROOT).format(new Date()));
        int step = step(l, a.getAsJsonObject("groupon"));
        o.addProperty("step", step);
        o.addProperty("stepPrice", number(a.getAsJsonObject("groupon"), "priceStep" + step));
        o.addProperty("stepPcu", integer(a.getAsJsonObject("groupon"), "pcuStep" + step));
        o.addProperty("joinCount", store.where("grouponRegisters", "launchId", text(l, "id")).size());
        o.addProperty("state", integer(l, "state"));
        JsonObject activity = pick(a, "id", "marketPrice", "salePrice", "endTime");
        activity.addProperty("storeMemberId", integer(store.byId("stores", integer(a, "storeId")), "memberId"));
        activity.add("product", product(a));
        o.add("activity", activity);
        return o;
    }

    /** DataGetter {token, tokenType 2, launchId}: the sign-ups [{state, orderNum, player}]. */
    private Object registers(ShopServer.Req r) {
        JsonObject shop = storeAccount(r);
        if (shop == null) {
            return notLoggedIn();
        }
        JsonObject l = store.byId("grouponLaunches", r.str("launchId"));
        List<JsonObject> rows = l == null || ownActivity(shop, integer(l, "activityId")) == null ? new ArrayList<>()
                : store.where("grouponRegisters", "launchId", r.str("launchId"));
        return list(page(rows, r.num("pageIndex", 1), r.num("pageSize", 15), g -> {
            JsonObject o = pick(g, "state", "orderNum");
            o.add("player", person(g));
            return o;
        }));
    }

    /** {token, tokenType 1, activityId}: whether the member may pay for the activity now. */
    private Object payCheck(ShopServer.Req r) throws ParseException {
        if (member(r) == null) {
            return code("NotLoggedIn", "请先登录");
        }
        JsonObject a = store.byId("brandActivities", r.str("activityId"));
        if (a == null || ended(a)) {
            return code("02", "活动已结束");
        }
        return ok("可以支付");
    }

    /** {token (store)}: jinbiBalance, the store's gold as text. */
    private Object goldBalance(ShopServer.Req r) {
        JsonObject shop = store.storeByToken(r.str("token"));
        if (shop == null) {
            return notLoggedIn();
        }
        JsonObject o = ok("成功");
        o.addProperty("jinbiBalance", text(shop, "gold"));
        return o;
    }

    /** {token, tokenType 2}: isStart (1 once the store started full return) and isPayDeliveryMoney. */
    private Object spendReturnStarted(ShopServer.Req r) {
        JsonObject shop = storeAccount(r);
        if (shop == null) {
            return code("NotLoggedIn", "请先登录");
        }
        JsonObject o = ok("成功");
        o.addProperty("isStart", integer(shop, "spendReturnStart"));
        o.addProperty("isPayDeliveryMoney", integer(shop, "spendReturnPayDelivery"));
        return o;
    }
}
