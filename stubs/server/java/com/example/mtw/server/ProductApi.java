// Server stand-in for the shop's HTTP API: products.
package com.example.mtw.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Product detail, freight, favourites (table collections {id, memberId, productId, time}), flash
 * sales (table hotSales {id, productId, hotPrice, startTime, endTime}), the points exchange list and
 * nearby stores.
 */
final class ProductApi extends ShopApi {
    static final int HOT_PAGE = 10;
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    ProductApi(ShopStore store) {
        super(store);
    }

    @Override
    void routes(ShopServer server) {
        server.on("api", "api/PlatformProduct/GetAppProductDetails", this::detail);
        server.on("api", "api/DeliveryFeeTemplate/CalculateDeliveryMoney", this::deliveryMoney);
        server.on("api", "api/PlatformProductCollection/IsCollection", this::isCollection);
        server.on("api", "api/PlatformProductCollection/Create", this::collect);
        server.on("api", "api/PlatformProductCollection/Delete", this::uncollect);
        server.on("api", "api/PlatformProductCollection/GetPageListByMemberId", this::collections);
        server.on("api", "api/HotShopping/GetPageList", this::hotSales);
        server.on("api", "api/HotShopping/GetDetails", this::hotSale);
        server.on("api", "appweb/IntegralProductList.aspx", this::integralProducts);
        server.on("api", "appweb/GetShopPositionList.aspx", this::nearbyStores);
    }

    /** {id}: the product (bean ExchangeProductDetail): prices and freight as text, imagePathList[{ImagePath}]. */
    private Object detail(ShopServer.Req r) {
        JsonObject p = store.byId("products", r.str("id"));
        if (p == null) {
            return code("01", "商品不存在");
        }
        JsonObject o = CatalogApi.productItem(p);
        o.addProperty("code", "00");
        o.addProperty("msg", "成功");
        o.addProperty("freight", money(number(p, "freight")));
        o.addProperty("describe", text(p, "description"));
        o.add("imagePathList", images(p));
        return o;
    }

    private static JsonArray images(JsonObject p) {
        JsonArray list = new JsonArray();
        JsonObject image = new JsonObject();
        image.addProperty("ImagePath", text(p, "thumbnailImage"));
        list.add(image);
        return list;
    }

    /** {areaCode, productList[{productId, quantity}]}: deliveryMoney, the freight of each product listed. */
    private Object deliveryMoney(ShopServer.Req r) {
        double money = 0;
        for (JsonElement line : r.p.getAsJsonArray("productList")) {
            JsonObject p = store.byId("products", text(line.getAsJsonObject(), "productId"));
            if (p == null) {
                return code("01", "商品不存在");
            }
            money += number(p, "freight");
        }
        JsonObject o = ok("成功");
        o.addProperty("deliveryMoney", money);
        return o;
    }

    private JsonObject collection(JsonObject member, String productId) {
        for (JsonObject c : store.where("collections", "memberId", text(member, "id"))) {
            if (text(c, "productId").equals(productId)) {
                return c;
            }
        }
        return null;
    }

    /** {token, tokenType, productId}: isCollection 1 when the member keeps the product. */
    private Object isCollection(ShopServer.Req r) {
        JsonObject m = member(r);
        if (m == null) {
            return code("NotLoggedIn", "请先登录");
        }
        JsonObject o = ok("成功");
        o.addProperty("isCollection", collection(m, r.str("productId")) == null ? 0 : 1);
        return o;
    }

    /** {token, tokenType, productId}: keeps the product ("ProductHaveCollection" when kept already). */
    private Object collect(ShopServer.Req r) {
        JsonObject m = member(r);
        if (m == null) {
            return code("NotLoggedIn", "请先登录");
        }
        if (store.byId("products", r.str("productId")) == null) {
            return code("01", "商品不存在");
        }
        if (collection(m, r.str("productId")) != null) {
            return code("ProductHaveCollection", "已经收藏了该商品");
        }
        JsonObject c = new JsonObject();
        c.addProperty("id", store.nextId("collections"));
        c.addProperty("memberId", integer(m, "id"));
        c.addProperty("productId", r.num("productId", 0));
        c.addProperty("time", LocalDateTime.now().format(TIME));
        store.table("collections").add(c);
        return ok("收藏成功");
    }

    /** {token, tokenType, productId}: no longer keeps the product. */
    private Object uncollect(ShopServer.Req r) {
        JsonObject m = member(r);
        if (m == null) {
            return code("NotLoggedIn", "请先登录");
        }
        JsonObject c = collection(m, r.str("productId"));
        if (c == null) {
            return code("01", "没有收藏该商品");
        }
        store.table("collections").remove(c);
        return ok("取消收藏成功");
    }

    /** {token, tokenType, pageSize, pageIndex}: the kept products, newest first, list[{platformProduct}]. */
    private Object collections(ShopServer.Req r) {
        JsonObject m = member(r);
        if (m == null) {
            return code("NotLoggedIn", "请先登录");
        }
        List<JsonObject> kept = new ArrayList<>(store.where("collections", "memberId", text(m, "id")));
        Collections.reverse(kept);
        JsonObject o = ok("成功");
        o.addProperty("recordCount", kept.size());
        o.add("list", page(kept, r.num("pageIndex", 1), r.num("pageSize", 15), c -> {
            JsonObject p = store.byId("products", integer(c, "productId"));
            JsonObject item = CatalogApi.productItem(p);
            item.addProperty("allExchangeGoldCount", integer(p, "exchangeGoldCount"));
            JsonObject wrapper = new JsonObject();
            wrapper.add("platformProduct", item);
            return wrapper;
        }));
        return o;
    }

    /** Milliseconds from now to a seed time. */
    private static long until(String time) {
        return LocalDateTime.parse(time, TIME).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()
                - System.currentTimeMillis();
    }

    /**
     * A flash sale as the app reads it (bean ProductItem, ProductDetail): Type 1 running (TotalMilliseconds
     * to its end), 2 coming (to its start), 0 over.
     */
    private JsonObject hotItem(JsonObject sale) {
        JsonObject p = store.byId("products", integer(sale, "productId"));
        long toStart = until(text(sale, "startTime"));
        long toEnd = until(text(sale, "endTime"));
        JsonObject o = new JsonObject();
        o.addProperty("ID", integer(sale, "id"));
        o.addProperty("HotID", integer(sale, "id"));
        o.addProperty("ProductID", integer(p, "id"));
        o.addProperty("Title", text(p, "title"));
        o.addProperty("ImagePath", text(p, "thumbnailImage"));
        o.addProperty("HotPrice", number(sale, "hotPrice"));
        o.addProperty("MarketPrice", number(p, "marketPrice"));
        o.addProperty("Stock", integer(p, "stock"));
        o.addProperty("Freight", number(p, "freight"));
        o.addProperty("Type", toStart > 0 ? 2 : toEnd > 0 ? 1 : 0);
        o.addProperty("TotalMilliseconds", Math.max(toStart > 0 ? toStart : toEnd, 0));
        return o;
    }

    /** {pageIndex, type (1 running, 2 coming)}: a page of HOT_PAGE flash sales. */
    private Object hotSales(ShopServer.Req r) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject sale : store.table("hotSales")) {
            JsonObject item = hotItem(sale);
            if (integer(item, "Type") == r.num("type", 1)) {
                found.add(item);
            }
        }
        JsonObject o = ok("成功");
        o.add("list", page(found, r.num("pageIndex", 1), HOT_PAGE, item -> item));
        return o;
    }

    /** {id (flash sale)}: the sale with its product's images and description. */
    private Object hotSale(ShopServer.Req r) {
        JsonObject sale = store.byId("hotSales", r.str("id"));
        if (sale == null) {
            return code("01", "活动不存在");
        }
        JsonObject o = hotItem(sale);
        JsonObject p = store.byId("products", integer(sale, "productId"));
        o.addProperty("code", "00");
        o.addProperty("msg", "成功");
        o.addProperty("Describe", text(p, "description"));
        o.add("ImagePathList", images(p));
        return o;
    }

    /** GET: the products bought with gold alone (exchangeType 1), res[{id, title, ...}]. */
    private Object integralProducts(ShopServer.Req r) {
        JsonArray res = new JsonArray();
        for (JsonObject p : store.where("products", "exchangeType", 1)) {
            res.add(CatalogApi.productItem(p));
        }
        return status(0, "成功", res);
    }

    /**
     * GET ?x (longitude) &amp;y (latitude) &amp;d (metres) &amp;p (page from 0) &amp;ppp (a page): the approved
     * stores within d, nearest first, res[{ID, Name, Logo, X, Y, Distance, ...}] all as text; the store's
     * first product is its advert.
     */
    private Object nearbyStores(ShopServer.Req r) {
        double x = Double.parseDouble(r.str("x")), y = Double.parseDouble(r.str("y"));
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject shop : store.where("stores", "checkState", 1)) {
            long metres = Math.round(metres(x, y, number(shop, "x"), number(shop, "y")));
            if (metres <= r.num("d", 0)) {
                JsonObject s = new JsonObject();
                s.addProperty("ID", text(shop, "id"));
                s.addProperty("Name", text(shop, "name"));
                s.addProperty("Logo", text(shop, "logo"));
                s.addProperty("Address", text(shop, "address"));
                s.addProperty("Phone", text(shop, "mobile"));
                s.addProperty("X", text(shop, "x"));
                s.addProperty("Y", text(shop, "y"));
                s.addProperty("Distance", String.valueOf(metres));
                s.addProperty("erweima", "http://img.mall.example/img/qr/store" + text(shop, "id") + ".png");
                JsonObject ad = store.first("products", "storeId", text(shop, "id"));
                s.addProperty("Ad_title_s", ad == null ? "" : text(ad, "title"));
                s.addProperty("Ad_title", ad == null ? "" : integer(ad, "exchangeGoldCount") + "金币");
                s.addProperty("AD_da", ad == null ? "" : text(ad, "thumbnailImage"));
                s.addProperty("AD_xiao", text(shop, "logo"));
                found.add(s);
            }
        }
        found.sort((a, b) -> Integer.compare(integer(a, "Distance"), integer(b, "Distance")));
        return status(0, "成功", page(found, r.num("p", 0) + 1, r.num("ppp", 10), s -> s));
    }

    /** Metres between two points given as longitude, latitude (haversine). */
    static double metres(double lng1, double lat1, double lng2, double lat2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(a));
    }
}
