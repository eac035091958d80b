// Server stand-in for the shop's HTTP API: the member's shopping cart.
package com.example.mtw.server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Cart rows {id, memberId, productId, number}; every call needs a member token ("NotLoggedIn" without). */
final class CartApi extends ShopApi {
    static final int CART_PAGE = 10;

    CartApi(ShopStore store) {
        super(store);
    }

    @Override
    void routes(ShopServer server) {
        server.on("api", "api/ShoppingCart/GetQuantity", this::quantity);
        server.on("api", "api/ShoppingCart/GetPageList", this::list);
        server.on("api", "api/ShoppingCart/Create", this::add);
        server.on("api", "api/ShoppingCart/UpdateNumber", this::update);
        server.on("api", "api/ShoppingCart/Delete", this::delete);
    }

    private static JsonObject notLoggedIn() {
        return code("NotLoggedIn", "登录已失效，请重新登录");
    }

    private List<JsonObject> rows(JsonObject member) {
        return store.where("carts", "memberId", text(member, "id"));
    }

    /** {token, tokenType}: the units in the cart, as text. */
    private Object quantity(ShopServer.Req r) {
        JsonObject m = member(r);
        if (m == null) {
            return notLoggedIn();
        }
        int units = 0;
        for (JsonObject row : rows(m)) {
            units += integer(row, "number");
        }
        JsonObject o = ok("成功");
        o.addProperty("quantity", String.valueOf(units));
        return o;
    }

    /** {token, tokenType, pageIndex}: a page of CART_PAGE rows (bean GouWuChe_Bean_New.ListBean). */
    private Object list(ShopServer.Req r) {
        JsonObject m = member(r);
        if (m == null) {
            return notLoggedIn();
        }
        JsonObject o = ok("成功");
        o.add("list", page(rows(m), r.num("pageIndex", 1), CART_PAGE, row -> {
            JsonObject p = store.byId("products", integer(row, "productId"));
            JsonObject item = pick(p, "title", "marketPrice", "memberPrice", "exchangeType", "exchangeGoldCount",
                    "stock", "storeId", "freight");
            item.addProperty("shoppingCartId", integer(row, "id"));
            item.addProperty("productId", text(row, "productId"));
            item.addProperty("imagePath", text(p, "thumbnailImage"));
            item.addProperty("shoppingCartNumber", integer(row, "number"));
            return item;
        }));
        return o;
    }

    /** {token, tokenType, productId, number}: adds units (a new row, or more of the product's row). */
    private Object add(ShopServer.Req r) {
        JsonObject m = member(r);
        if (m == null) {
            return notLoggedIn();
        }
        JsonObject p = store.byId("products", r.str("productId"));
        if (p == null) {
            return code("01", "商品不存在");
        }
        int number = Math.max(r.num("number", 1), 1);
        JsonObject row = null;
        for (JsonObject c : rows(m)) {
            if (text(c, "productId").equals(text(p, "id"))) {
                row = c;
            }
        }
        int total = number + (row == null ? 0 : integer(row, "number"));
        if (total > integer(p, "stock")) {
            return code("02", "库存不足");
        }
        if (row == null) {
            row = new JsonObject();
            row.addProperty("id", store.nextId("carts"));
            row.addProperty("memberId", integer(m, "id"));
            row.addProperty("productId", integer(p, "id"));
            store.table("carts").add(row);
        }
        row.addProperty("number", total);
        return ok("添加成功");
    }

    /** {token, tokenType, id (cart row), number (step +1 / -1)}: changes the row's units. */
    private Object update(ShopServer.Req r) {
        JsonObject m = member(r);
        if (m == null) {
            return notLoggedIn();
        }
        JsonObject row = store.byId("carts", r.str("id"));
        if (row == null || !text(row, "memberId").equals(text(m, "id"))) {
            return code("01", "购物车中没有该商品");
        }
        int total = integer(row, "number") + r.num("number", 0);
        JsonObject p = store.byId("products", integer(row, "productId"));
        if (total < 1) {
            return code("02", "数量不能少于1件");
        }
        if (total > integer(p, "stock")) {
            return code("03", "库存不足");
        }
        row.addProperty("number", total);
        JsonObject o = ok("修改成功");
        o.addProperty("shoppingCartNumber", total);
        return o;
    }

    /** {token, tokenType, ids "1,2"}: removes those rows of the member's cart. */
    private Object delete(ShopServer.Req r) {
        JsonObject m = member(r);
        if (m == null) {
            return notLoggedIn();
        }
        List<String> ids = Arrays.asList(r.str("ids").split(","));
        List<JsonObject> gone = new ArrayList<>();
        for (JsonObject row : rows(m)) {
            if (ids.contains(text(row, "id"))) {
                gone.add(row);
            }
        }
        if (gone.isEmpty()) {
            return code("01", "购物车中没有这些商品");
        }
        store.table("carts").removeAll(gone);
        return ok("删除成功");
    }
}
