// Server stand-in for the shop's HTTP API: orders and addresses.
package com.example.mtw.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Delivery addresses (table addresses), the member's orders (table orders) and their states
 * (1 unpaid, 2 paid, 3 shipped, 4 received, 5 done, 6 closed), logistics, and a store's
 * consumption-rebate products (table spendReturnProducts {storeId, productId}; a store takes part
 * with spendReturnStart 1 and pays the freight with spendReturnPayDelivery 1). An order row keeps
 * its lines (items), its delivery, money (goods), gold, deliveryMoney and, for type 4,
 * storePaysFreight; a paid order gets payTime and payWay, a shipped one logistics.
 */
final class OrderApi extends ShopApi {
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    /** GetOrderList_Url2's index: the list of unpaid (4) and of unreceived (5) orders. */
    private static final Map<Integer, Integer> INDEX_STATE = Map.of(4, 1, 5, 3);

    OrderApi(ShopStore store) {
        super(store);
    }

    @Override
    void routes(ShopServer server) {
        server.on("api", "api/MemberDeliveryAddress/GetPageList", this::addresses);
        server.on("api", "api/MemberDeliveryAddress/Create", r -> saveAddress(r, false));
        server.on("api", "api/MemberDeliveryAddress/Update", r -> saveAddress(r, true));
        server.on("api", "api/MemberDeliveryAddress/Delete", this::deleteAddress);
        server.on("api", "api/MemberDeliveryAddress/SetDefaultAddress", this::defaultAddress);
        server.on("api", "api/Order/Create", this::create);
        server.on("api", "api/StoreSpendReturnStart/IsPayDeliveryMoney_V_1_0_1", this::freight);
        server.on("api", "api/StoreSpendReturnProduct/GetStoreSpendReturnProductByStoreIdList_V_1_0_1", this::rebateProducts);
        server.on("api", "api/Order/CountOrderByMemberAndState", this::count);
        server.on("api", "api/Order/GetMemberOrderList_V_1_0_1", this::list);
        server.on("api", "api/Order/GetMemberOrderList", this::list);
        server.on("api", "appweb/MemberOrderList_V_1_0_1.aspx", this::listByIndex);
        server.on("api", "api/Order/OrderDetail", this::detail);
        server.on("api", "api/Order/DeleteOrCancelled", this::deleteOrCancel);
        server.on("api", "api/Order/ConfirmReceived", this::confirmReceived);
        server.on("api", "api/Logistics/GetLogisticsTrack", this::logistics);
    }

    static String now() {
        return LocalDateTime.now().format(TIME);
    }

    private static JsonObject notLoggedIn() {
        return code("NotLoggedIn", "登录已失效，请重新登录");
    }

    private List<JsonObject> addressRows(JsonObject member) {
        return store.where("addresses", "memberId", text(member, "id"));
    }

    private JsonObject address(JsonObject member, String id) {
        JsonObject a = store.byId("addresses", id);
        return a != null && text(a, "memberId").equals(text(member, "id")) ? a : null;
    }

    /** {token, tokenType, pageIndex, pageSize (0 = all)}: list[ShippingAddress]. */
    private Object addresses(ShopServer.Req r) {
        JsonObject m = member(r);
        if (m == null) {
            return notLoggedIn();
        }
        List<JsonObject> rows = addressRows(m);
        int size = r.num("pageSize", 0) > 0 ? r.num("pageSize", 0) : Math.max(rows.size(), 1);
        JsonObject o = ok("成功");
        o.add("list", page(rows, r.num("pageIndex", 1), size, JsonObject::deepCopy));
        return o;
    }

    /** {token, tokenType, [id,] receiver, areaCode, address, moblie, postCode, isDefault "0"/"1", telePhone}. */
    private Object saveAddress(ShopServer.Req r, boolean update) {
        JsonObject m = member(r);
        if (m == null) {
            return notLoggedIn();
        }
        String regions = regionNames(r.str("areaCode"));
        if (r.str("receiver").isEmpty() || r.str("address").isEmpty() || r.str("moblie").isEmpty() || regions == null) {
            return code("02", "请填写完整的收货信息");
        }
        JsonObject a = update ? address(m, r.str("id")) : new JsonObject();
        if (a == null) {
            return code("01", "地址信息不存在");
        }
        if (!update) {
            a.addProperty("id", store.nextId("addresses"));
            a.addProperty("memberId", integer(m, "id"));
            store.table("addresses").add(a);
        }
        a.addProperty("receiver", r.str("receiver"));
        a.addProperty("mobile", r.str("moblie"));
        a.addProperty("areaCode", r.str("areaCode"));
        a.addProperty("address", r.str("address"));
        a.addProperty("fullAddress", regions + r.str("address"));
        a.addProperty("postCode", r.str("postCode"));
        a.addProperty("telePhone", r.str("telePhone"));
        if (r.num("isDefault", 0) == 1) {
            makeDefault(m, a);
        } else {
            a.addProperty("isDefault", 0);
        }
        return ok("保存成功");
    }

    private void makeDefault(JsonObject member, JsonObject address) {
        for (JsonObject a : addressRows(member)) {
            a.addProperty("isDefault", a == address ? 1 : 0);
        }
    }

    /** The names of a district code's province, city and district run together, or null for an unknown code. */
    private String regionNames(String areaCode) {
        List<JsonObject> level = store.table("regions");
        StringBuilder names = new StringBuilder();
        for (int digits = 2; digits <= 6 && level != null; digits += 2) {
            JsonObject found = null;
            for (JsonObject region : level) {
                if (areaCode.length() == 6 && text(region, "Code").equals(areaCode.substring(0, digits) + "000000".substring(digits))) {
                    found = region;
                }
            }
            if (found == null) {
                return null;
            }
            names.append(text(found, "Name"));
            level = new ArrayList<>();
            JsonElement children = found.get("ChildList");
            if (children != null && children.isJsonArray()) {
                for (JsonElement c : children.getAsJsonArray()) {
                    level.add(c.getAsJsonObject());
                }
            }
        }
        return names.toString();
    }

    /** {token, tokenType, ids "1,2"}: removes those addresses of the member ("fail" for none). */
    private Object deleteAddress(ShopServer.Req r) {
        JsonObject m = member(r);
        if (m == null) {
            return notLoggedIn();
        }
        List<String> ids = Arrays.asList(r.str("ids").split(","));
        if (!store.table("addresses").removeIf(a -> text(a, "memberId").equals(text(m, "id")) && ids.contains(text(a, "id")))) {
            return code("fail", "收货地址不存在");
        }
        return ok("删除成功");
    }

    /** {token, tokenType, id}: makes the address the member's default ("01" for an unknown one). */
    private Object defaultAddress(ShopServer.Req r) {
        JsonObject m = member(r);
        if (m == null) {
            return notLoggedIn();
        }
        JsonObject a = address(m, r.str("id"));
        if (a == null) {
            return code("01", "地址信息不存在");
        }
        makeDefault(m, a);
        return ok("设置成功");
    }

    /**
     * Packet {token, tokenType, order{orderDetailList[{productId, quantity}], type, activityId,
     * sellerStoreId, delivery{receiver, areaCode, address, mobile}}}: an unpaid order of the lines,
     * whose products leave the member's cart; orderId, orderNum, deliveryMoney.
     */
    private Object create(ShopServer.Req r) {
        JsonObject data = packet(r);
        if (data == null) {
            return code("02", "数据校验失败");
        }
        JsonObject m = store.memberByToken(text(data, "token"));
        if (m == null) {
            return notLoggedIn();
        }
        JsonObject order = data.getAsJsonObject("order");
        JsonObject delivery = order.getAsJsonObject("delivery");
        if (text(delivery, "receiver").isEmpty() || text(delivery, "areaCode").isEmpty()) {
            return code("03", "请输入（或选择）收货地址");
        }
        int type = integer(order, "type") == 0 ? 1 : integer(order, "type"); // the app sends 0 for an ordinary order
        JsonObject sale = type == 8 ? store.byId("hotSales", integer(order, "activityId")) : null;
        JsonArray items = new JsonArray();
        double money = 0;
        double freight = 0;
        int gold = 0;
        JsonObject first = null;
        for (JsonElement e : order.getAsJsonArray("orderDetailList")) {
            JsonObject line = e.getAsJsonObject();
            JsonObject p = store.byId("products", text(line, "productId"));
            int n = integer(line, "quantity");
            if (p == null || n < 1 || n > integer(p, "stock")) {
                return code("04", (p == null ? "商品不存在" : text(p, "title") + "库存不足"));
            }
            first = first == null ? p : first;
            JsonObject item = pick(p, "title", "memberPrice", "exchangeGoldCount");
            if (sale != null && integer(sale, "productId") == integer(p, "id")) { // a flash sale's price, no gold
                item.addProperty("memberPrice", number(sale, "hotPrice"));
                item.addProperty("exchangeGoldCount", 0);
            }
            item.addProperty("productId", integer(p, "id"));
            item.addProperty("imagePath", text(p, "thumbnailImage"));
            item.addProperty("number", n);
            items.add(item);
            money += type == 4 ? 0 : n * number(item, "memberPrice");
            gold += n * integer(item, "exchangeGoldCount");
            freight += number(p, "freight");
        }
        if (first == null) {
            return code("04", "请选择商品");
        }
        int storeId = integer(order, "sellerStoreId") != 0 ? integer(order, "sellerStoreId") : integer(first, "storeId");
        int id = store.nextId("orders");
        JsonObject row = new JsonObject();
        row.addProperty("id", id);
        row.addProperty("orderNum", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMdd")) + String.format("%05d", id));
        row.addProperty("memberId", integer(m, "id"));
        row.addProperty("storeId", storeId);
        row.addProperty("type", type);
        row.addProperty("state", 1);
        row.addProperty("money", Math.round(money * 100) / 100.0);
        row.addProperty("gold", gold);
        row.addProperty("deliveryMoney", freight);
        row.addProperty("activityId", integer(order, "activityId"));
        row.addProperty("createTime", now());
        row.add("items", items);
        row.add("delivery", delivery.deepCopy());
        if (type == 4) {
            row.addProperty("storePaysFreight", storePaysFreight(store.byId("stores", storeId), freight));
        }
        store.table("orders").add(row);
        List<String> ordered = new ArrayList<>();
        for (JsonElement item : items) {
            ordered.add(text(item.getAsJsonObject(), "productId"));
        }
        store.table("carts").removeIf(c -> text(c, "memberId").equals(text(m, "id")) && ordered.contains(text(c, "productId")));
        JsonObject o = ok("下单成功");
        o.addProperty("orderId", id);
        o.addProperty("orderNum", text(row, "orderNum"));
        o.addProperty("deliveryMoney", freight);
        return o;
    }

    /** 1 when the store pays a consumption-rebate order's freight: it offers to and its balance covers it. */
    private static int storePaysFreight(JsonObject shop, double freight) {
        return shop != null && integer(shop, "spendReturnPayDelivery") == 1 && number(shop, "balance") >= freight ? 1 : 0;
    }

    /** What the member pays for an order: goods and, unless the store pays it, the freight. */
    static double due(JsonObject order) {
        double due = number(order, "money") + (integer(order, "storePaysFreight") == 1 ? 0 : number(order, "deliveryMoney"));
        return Math.round(due * 100) / 100.0;
    }

    /**
     * {storeId, idsNumber "pid;qty,...", orderNum, province, city, area}: whether the store pays the
     * freight of these products (or of that order) and its balance covers it.
     */
    private Object freight(ShopServer.Req r) {
        JsonObject order = store.first("orders", "orderNum", r.str("orderNum"));
        JsonObject shop = store.byId("stores", order != null ? text(order, "storeId") : r.str("storeId"));
        if (shop == null) {
            return code("01", "店铺不存在");
        }
        double freight = 0;
        if (order != null) {
            freight = number(order, "deliveryMoney");
        } else {
            for (String pair : r.str("idsNumber").split(",")) {
                JsonObject p = store.byId("products", pair.split(";")[0]);
                freight += p == null ? 0 : number(p, "freight");
            }
        }
        JsonObject o = ok("成功");
        o.addProperty("isPayDeliveryMoney", integer(shop, "spendReturnPayDelivery"));
        o.addProperty("isFreightEnough", number(shop, "balance") >= freight ? 1 : 0);
        o.addProperty("freight", money(freight));
        return o;
    }

    /** {storeId}: the store's name and its consumption-rebate products (bean StoreProduct). */
    private Object rebateProducts(ShopServer.Req r) {
        JsonObject shop = store.byId("stores", r.str("storeId"));
        if (shop == null || integer(shop, "spendReturnStart") != 1) {
            return code("StoreNotAvailable", "该店铺未开展消费全返");
        }
        JsonArray list = new JsonArray();
        for (JsonObject row : store.where("spendReturnProducts", "storeId", text(shop, "id"))) {
            JsonObject p = store.byId("products", integer(row, "productId"));
            JsonObject item = new JsonObject();
            item.addProperty("productId", integer(p, "id"));
            item.addProperty("productCode", "P" + text(p, "id"));
            item.addProperty("productName", text(p, "title"));
            item.addProperty("productImgUrl", text(p, "thumbnailImage"));
            item.addProperty("productGold", integer(p, "exchangeGoldCount"));
            item.addProperty("productMemberPrice", number(p, "memberPrice"));
            item.addProperty("productMarketPrice", number(p, "marketPrice"));
            item.addProperty("productAlreadyExchange", integer(p, "salesCount"));
            item.addProperty("productStock", integer(p, "stock"));
            list.add(item);
        }
        JsonObject o = ok("成功");
        o.addProperty("storeName", text(shop, "name"));
        o.add("list", list);
        return o;
    }

    /** The member's orders, newest first, of a type and a state (0 or "" = any). */
    private List<JsonObject> orders(JsonObject member, int type, int state) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject o : store.where("orders", "memberId", text(member, "id"))) {
            if ((type == 0 || integer(o, "type") == type) && (state == 0 || integer(o, "state") == state)) {
                rows.add(o);
            }
        }
        Collections.reverse(rows);
        return rows;
    }

    /** {token, tokenType, state}: orderCount, the member's orders in that state. */
    private Object count(ShopServer.Req r) {
        JsonObject m = member(r);
        if (m == null) {
            return notLoggedIn();
        }
        JsonObject o = ok("成功");
        o.addProperty("orderCount", orders(m, 0, r.num("state", 0)).size());
        return o;
    }

    /** {token, tokenType, pageSize, pageIndex, type, state}: list[N_Order_Bean.ListEntity]. */
    private Object list(ShopServer.Req r) {
        JsonObject m = member(r);
        if (m == null) {
            return notLoggedIn();
        }
        JsonObject o = ok("成功");
        o.add("list", page(orders(m, r.num("type", 0), r.num("state", 0)), r.num("pageIndex", 1),
                Math.max(r.num("pageSize", 15), 1), this::listItem));
        return o;
    }

    /** GET ?token&index (4 unpaid, 5 unreceived): status, list[N_Order_Bean.ListEntity]. */
    private Object listByIndex(ShopServer.Req r) {
        JsonObject m = member(r);
        if (m == null) {
            return status(1, "请先登录", JsonNull.INSTANCE);
        }
        Integer state = INDEX_STATE.get(r.num("index", 0));
        JsonObject o = status(0, "成功", JsonNull.INSTANCE);
        o.add("list", page(state == null ? List.of() : orders(m, 0, state), 1, Integer.MAX_VALUE, this::listItem));
        return o;
    }

    /** An order as the lists show it (a group-buy order's groupon and activity as the order keeps them). */
    private JsonElement listItem(JsonObject order) {
        JsonObject o = pick(order, "groupon", "activity");
        o.addProperty("id", integer(order, "id"));
        o.addProperty("num", text(order, "orderNum"));
        o.addProperty("state", integer(order, "state"));
        o.addProperty("type", integer(order, "type"));
        o.addProperty("createTime", text(order, "createTime"));
        o.addProperty("payMoney", due(order));
        o.addProperty("realPayMoney", due(order));
        o.addProperty("payGold", integer(order, "gold"));
        o.addProperty("deliveryMoney", number(order, "deliveryMoney"));
        o.addProperty("activityId", integer(order, "activityId"));
        JsonObject shop = store.byId("stores", integer(order, "storeId"));
        o.addProperty("sellerMemberId", shop == null ? 0 : integer(shop, "memberId"));
        String area = text(order.getAsJsonObject("delivery"), "areaCode");
        JsonObject delivery = new JsonObject();
        delivery.addProperty("provinceCode", area.length() == 6 ? area.substring(0, 2) + "0000" : "");
        delivery.addProperty("cityCode", area.length() == 6 ? area.substring(0, 4) + "00" : "");
        delivery.addProperty("areaCode", area);
        o.add("delivery", delivery);
        if (order.has("logistics")) {
            o.add("logistics", pick(order.getAsJsonObject("logistics"), "logisticsName", "deliveryNum", "logisticsCode"));
        }
        JsonArray lines = new JsonArray();
        int quantity = 0;
        for (JsonElement e : order.getAsJsonArray("items")) {
            JsonObject item = e.getAsJsonObject();
            JsonObject line = new JsonObject();
            line.addProperty("productId", integer(item, "productId"));
            line.addProperty("productTitle", text(item, "title"));
            line.addProperty("quantity", integer(item, "number"));
            line.addProperty("productPrice", number(item, "memberPrice"));
            line.addProperty("productGold", integer(item, "exchangeGoldCount"));
            line.addProperty("productImagePath", text(item, "imagePath"));
            lines.add(line);
            quantity += integer(item, "number");
        }
        o.addProperty("productQuantity", quantity);
        o.add("orderDetailList", lines);
        return o;
    }

    /** The member's order with this id, or null. */
    private JsonObject order(JsonObject member, String id) {
        JsonObject o = store.byId("orders", id);
        return o != null && text(o, "memberId").equals(text(member, "id")) ? o : null;
    }

    /** {token, tokenType, id}: the order (bean OrderDetail); "01" for no session. */
    private Object detail(ShopServer.Req r) {
        JsonObject m = member(r);
        if (m == null) {
            return code("01", "登录已失效，请重新登录");
        }
        JsonObject order = order(m, r.str("id"));
        if (order == null) {
            return code("02", "订单不存在");
        }
        JsonObject o = ok("成功");
        o.addProperty("num", text(order, "orderNum"));
        o.addProperty("state", integer(order, "state"));
        o.addProperty("createTime", text(order, "createTime"));
        o.addProperty("expireTime", LocalDateTime.parse(text(order, "createTime"), TIME).plusDays(1).format(TIME));
        o.addProperty("payTime", text(order, "payTime"));
        o.addProperty("payWay", integer(order, "payWay"));
        JsonObject logistics = order.has("logistics") ? order.getAsJsonObject("logistics") : new JsonObject();
        o.addProperty("startlogisticsTime", text(logistics, "shipTime"));
        o.addProperty("logisticsTime", order.has("receivedTime") ? text(order, "receivedTime") : text(logistics, "shipTime"));
        o.addProperty("logisticsInfo", text(logistics, "logisticsName") + " " + text(logistics, "deliveryNum"));
        o.add("delivery", pick(order.getAsJsonObject("delivery"), "receiver", "address", "mobile"));
        o.addProperty("gold", integer(order, "gold"));
        o.addProperty("money", due(order));
        o.addProperty("deliveryMoney", number(order, "deliveryMoney"));
        JsonArray list = new JsonArray();
        int quantity = 0;
        for (JsonElement e : order.getAsJsonArray("items")) {
            JsonObject item = e.getAsJsonObject();
            JsonObject line = new JsonObject();
            line.addProperty("image", text(item, "imagePath"));
            line.addProperty("title", text(item, "title"));
            line.addProperty("gold", integer(item, "exchangeGoldCount"));
            line.addProperty("money", number(item, "memberPrice"));
            line.addProperty("quantity", integer(item, "number"));
            list.add(line);
            quantity += integer(item, "number");
        }
        o.addProperty("quantity", quantity);
        o.add("list", list);
        return o;
    }

    /** {token, tokenType, id, actionType (1 delete a closed or done order, 2 cancel an unpaid one), remarks}. */
    private Object deleteOrCancel(ShopServer.Req r) {
        JsonObject m = member(r);
        if (m == null) {
            return notLoggedIn();
        }
        JsonObject order = order(m, r.str("id"));
        if (order == null) {
            return code("01", "订单不存在");
        }
        int state = integer(order, "state");
        if (r.num("actionType", 0) == 1) {
            if (state != 5 && state != 6) {
                return code("02", "该订单不能删除");
            }
            store.table("orders").remove(order);
            return ok("删除成功");
        }
        if (state != 1) {
            return code("03", "该订单不能取消");
        }
        order.addProperty("state", 6);
        order.addProperty("remarks", r.str("remarks"));
        return ok("取消成功");
    }

    /** {token, tokenType, orderNum}: a shipped order is received. */
    private Object confirmReceived(ShopServer.Req r) {
        JsonObject m = member(r);
        if (m == null) {
            return notLoggedIn();
        }
        JsonObject order = store.first("orders", "orderNum", r.str("orderNum"));
        if (order == null || !text(order, "memberId").equals(text(m, "id")) || integer(order, "state") != 3) {
            return code("01", "该订单不能确认收货");
        }
        order.addProperty("state", 4);
        order.addProperty("receivedTime", now());
        return ok("确认收货成功");
    }

    /** {com, logisticCode, shipperCode}: the carrier's phone, the parcel's state and its trace. */
    private Object logistics(ShopServer.Req r) {
        for (JsonObject order : store.table("orders")) {
            JsonObject l = order.has("logistics") ? order.getAsJsonObject("logistics") : null;
            if (l != null && text(l, "deliveryNum").equals(r.str("logisticCode"))) {
                JsonObject o = ok("成功");
                o.addProperty("logisticsTelephone", text(l, "telephone"));
                o.addProperty("state", integer(order, "state") >= 4 ? "签收" : "在途");
                o.add("traces", l.get("traces").deepCopy());
                return o;
            }
        }
        return code("01", "暂无物流信息");
    }
}
