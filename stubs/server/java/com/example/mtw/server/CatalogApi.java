// Server stand-in for the shop's HTTP API: home adverts, product search, stock, category tree.
package com.example.mtw.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/** The catalogue: products in a three-level category tree, and the home page's adverts. */
final class CatalogApi extends ShopApi {
    static final int SEARCH_PAGE = 10;

    CatalogApi(ShopStore store) {
        super(store);
    }

    @Override
    void routes(ShopServer server) {
        server.on("api", "api/Home/GetAppIndexAd", this::homeAds);
        server.on("api", "api/PlatformProduct/AppSearchProductPageList", this::search);
        server.on("api", "api/PlatformProduct/GetStock", this::stock);
        server.on("api", "api/ProductCategory/GetThreeLevel", this::categories);
        server.on("api", "api/ProductCategory/GetTwoLevel", this::exchangeFilters);
        server.on("api", "api/ProductCategory/GetFirst", this::firstLevel);
    }

    /** {}: the carousel, middle and bottom adverts (ID, ImageUrl, ProductID "0" = no link, Type, Url). */
    private Object homeAds(ShopServer.Req r) {
        JsonObject o = ok("成功");
        for (Map.Entry<String, JsonElement> e : store.object("ads").entrySet()) {
            o.add(e.getKey(), e.getValue().deepCopy());
        }
        return o;
    }

    /**
     * {pageIndex, exchangeType, oneLevelCategoryID, twoLevelCategoryID, threeLevelCategoryID, title,
     * isRecommend[, startGold, endGold]}: 0 or absent means any; a page of SEARCH_PAGE products, an
     * empty list past the end.
     */
    private Object search(ShopServer.Req r) {
        Map<Integer, int[]> levels = categoryLevels();
        int type = r.num("exchangeType", 0);
        int[] wanted = {r.num("oneLevelCategoryID", 0), r.num("twoLevelCategoryID", 0), r.num("threeLevelCategoryID", 0)};
        String title = r.str("title").trim().toLowerCase(Locale.ROOT);
        boolean recommended = r.num("isRecommend", 0) == 1;
        int startGold = r.num("startGold", Integer.MIN_VALUE);
        int endGold = r.num("endGold", Integer.MAX_VALUE);
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject p : store.table("products")) {
            int[] cat = levels.getOrDefault(integer(p, "categoryId"), new int[3]);
            int gold = integer(p, "exchangeGoldCount");
            if ((type == 0 || integer(p, "exchangeType") == type)
                    && (wanted[0] == 0 || wanted[0] == cat[0])
                    && (wanted[1] == 0 || wanted[1] == cat[1])
                    && (wanted[2] == 0 || wanted[2] == cat[2])
                    && text(p, "title").toLowerCase(Locale.ROOT).contains(title)
                    && (!recommended || integer(p, "isRecommend") == 1)
                    && gold >= startGold && gold <= endGold) {
                found.add(p);
            }
        }
        JsonObject o = ok("成功");
        o.addProperty("recordCount", found.size());
        o.add("list", page(found, r.num("pageIndex", 1), SEARCH_PAGE, CatalogApi::productItem));
        return o;
    }

    /** A product as lists show it (bean ExchangeProductItem): prices as text with two decimals. */
    static JsonObject productItem(JsonObject p) {
        JsonObject o = pick(p, "id", "title", "thumbnailImage", "exchangeType", "exchangeGoldCount", "salesCount",
                "stock", "storeId");
        o.addProperty("marketPrice", money(number(p, "marketPrice")));
        o.addProperty("memberPrice", money(number(p, "memberPrice")));
        return o;
    }

    /** {id}: the product's stock. */
    private Object stock(ShopServer.Req r) {
        JsonObject p = store.byId("products", r.str("id"));
        if (p == null) {
            return code("01", "商品不存在");
        }
        JsonObject o = ok("成功");
        o.addProperty("stock", integer(p, "stock"));
        return o;
    }

    /** No body: the tree list[{id, name, imagePath, twoLevelList[{.., threeLevelList[{id, name, imagePath}]}]}]. */
    private Object categories(ShopServer.Req r) {
        JsonObject o = ok("成功");
        JsonArray list = new JsonArray();
        for (JsonObject c : store.table("categories")) {
            list.add(c.deepCopy());
        }
        o.add("list", list);
        return o;
    }

    /** {}: the category tree as GetThreeLevel, and exchageForm[{exchangeID, exchangeName}] (table exchangeForms). */
    private Object exchangeFilters(ShopServer.Req r) {
        JsonObject o = (JsonObject) categories(r);
        JsonArray forms = new JsonArray();
        for (JsonObject form : store.table("exchangeForms")) {
            forms.add(form.deepCopy());
        }
        o.add("exchageForm", forms);
        return o;
    }

    /** {}: the first-level categories, list[{id, name}]. */
    private Object firstLevel(ShopServer.Req r) {
        JsonObject o = ok("成功");
        JsonArray list = new JsonArray();
        for (JsonObject c : store.table("categories")) {
            list.add(pick(c, "id", "name"));
        }
        o.add("list", list);
        return o;
    }

    /** Third-level category id to its {first, second, third} level ids. */
    private Map<Integer, int[]> categoryLevels() {
        Map<Integer, int[]> levels = new HashMap<>();
        for (JsonObject one : store.table("categories")) {
            for (JsonElement two : one.getAsJsonArray("twoLevelList")) {
                for (JsonElement three : two.getAsJsonObject().getAsJsonArray("threeLevelList")) {
                    int id = integer(three.getAsJsonObject(), "id");
                    levels.put(id, new int[] {integer(one, "id"), integer(two.getAsJsonObject(), "id"), id});
                }
            }
        }
        return levels;
    }
}
