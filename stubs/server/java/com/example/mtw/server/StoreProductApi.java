// Server stand-in for the shop's HTTP API: the merchant's products.
package com.example.mtw.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

/**
 * The store's products, categories and brands. A store's products are the product rows of its
 * storeId (sale price kept as memberPrice, coins as exchangeGoldCount; pictures in productImages). Its
 * category tree is the platform's (categories) with the store's own rows (storeCategories
 * {id, storeId, parentId, name}) under their parents; its brands are storeBrands rows
 * {id, storeId, brandId (a productBrands row, 0 for its own), name, image, description}.
 */
final class StoreProductApi extends ShopApi {
    StoreProductApi(ShopStore store) {
        super(store);
    }

    @Override
    void routes(ShopServer server) {
        server.on("api", "api/StoreProduct/GetList", this::list);
        server.on("api", "api/StoreProduct/GetById", this::byId);
        server.on("api", "api/StoreProduct/Create", this::save);
        server.on("api", "api/StoreProduct/Update", this::save);
        server.on("api", "api/StoreProduct/ImageUploader", this::upload);
        server.on("api", "api/StoreProductCategory/GetListThreeLevelClassification", r -> categories(r, 3));
        server.on("api", "api/StoreProductCategory/GetListTwoLevelClassification", r -> categories(r, 2));
        server.on("api", "api/StoreProductCategory/Create", this::addCategory);
        server.on("api", "api/ProductBrand/GetList", this::platformBrands);
        server.on("api", "api/StoreProductBrand/GetList", this::brands);
        server.on("api", "api/StoreProductBrand/Create", this::addBrand);
    }

    /** {token, tokenType 2, pageIndex, pageSize}: the store's products, newest first (ID, brandName, title, prices, image). */
    private Object list(ShopServer.Req r) {
        JsonObject shop = storeAccount(r);
        if (shop == null) {
            return code("NotLoggedIn", "请先登录");
        }
        List<JsonObject> rows = new ArrayList<>(store.where("products", "storeId", text(shop, "id")));
        rows.sort((a, b) -> integer(b, "id") - integer(a, "id"));
        JsonObject o = ok("成功");
        o.add("list", page(rows, r.num("pageIndex", 1), r.num("pageSize", 10), p -> {
            JsonObject item = new JsonObject();
            item.addProperty("ID", integer(p, "id"));
            item.addProperty("brandName", text(brandOf(p), "name"));
            item.addProperty("title", text(p, "title"));
            item.addProperty("salePrice", money(number(p, "memberPrice")));
            item.addProperty("marketPrice", money(number(p, "marketPrice")));
            item.addProperty("image", text(p, "thumbnailImage"));
            return item;
        }));
        return o;
    }

    /** {token, tokenType 2, id}: one of the store's products as the editor loads it. */
    private Object byId(ShopServer.Req r) {
        JsonObject shop = storeAccount(r);
        if (shop == null) {
            return code("NotLoggedIn", "请先登录");
        }
        JsonObject p = store.byId("products", r.str("id"));
        if (p == null || integer(p, "storeId") != integer(shop, "id")) {
            return code("01", "产品不存在");
        }
        JsonObject o = ok("成功");
        o.addProperty("title", text(p, "title"));
        o.addProperty("description", text(p, "description"));
        o.addProperty("categoryID", integer(p, "categoryId"));
        o.addProperty("categoryName", text(category(shop, integer(p, "categoryId")), "name"));
        o.addProperty("brandID", integer(p, "brandId"));
        o.addProperty("brandName", text(brandOf(p), "name"));
        o.addProperty("marketPrice", number(p, "marketPrice"));
        o.addProperty("salePrice", number(p, "memberPrice"));
        o.addProperty("exchangeGold", integer(p, "exchangeGoldCount"));
        o.addProperty("stock", integer(p, "stock"));
        o.addProperty("state", integer(p, "state"));
        JsonArray images = new JsonArray();
        for (JsonObject img : images(p)) {
            JsonObject item = pick(img, "imagePath", "description", "sort");
            item.addProperty("ID", integer(img, "id"));
            item.addProperty("productID", integer(p, "id"));
            images.add(item);
        }
        o.add("imageList", images);
        return o;
    }

    /**
     * Create, or Update with ID: {token, tokenType 2, title, description, categoryId, brandId,
     * marketPrice, salePrice, exchangeGold, stock, state, imageList [{sort, ID, imgPath, explain}]}.
     * The category must be in the store's tree and the brand one of its brands.
     */
    private Object save(ShopServer.Req r) {
        JsonObject shop = storeAccount(r);
        if (shop == null) {
            return code("NotLoggedIn", "请先登录");
        }
        JsonArray sent = r.p.has("imageList") && r.p.get("imageList").isJsonArray() ? r.p.getAsJsonArray("imageList") : new JsonArray();
        JsonObject brand = store.byId("storeBrands", r.str("brandId"));
        if (r.str("title").trim().isEmpty() || sent.size() == 0 || category(shop, r.num("categoryId", 0)) == null) {
            return code("RequestParameterNull", "参数无效");
        }
        if (brand == null || integer(brand, "storeId") != integer(shop, "id")) {
            return code("ProductBrandNull", "品牌不存在");
        }
        JsonObject p;
        if (r.path.endsWith("Create")) {
            p = new JsonObject();
            p.addProperty("id", store.nextId("products"));
            p.addProperty("storeId", integer(shop, "id"));
            p.addProperty("salesCount", 0);
            store.table("products").add(p);
        } else {
            p = store.byId("products", r.str("ID"));
            if (p == null || integer(p, "storeId") != integer(shop, "id")) {
                return code("01", "产品不存在");
            }
        }
        int next = store.nextId("productImages");
        store.table("productImages").removeAll(store.where("productImages", "productId", integer(p, "id")));
        for (JsonElement e : sent) {
            JsonObject s = e.getAsJsonObject();
            JsonObject img = new JsonObject();
            img.addProperty("id", integer(s, "ID") != 0 ? integer(s, "ID") : next++);
            img.addProperty("productId", integer(p, "id"));
            img.addProperty("imagePath", text(s, "imgPath"));
            img.addProperty("description", text(s, "explain"));
            img.addProperty("sort", integer(s, "sort"));
            store.table("productImages").add(img);
        }
        p.addProperty("title", r.str("title").trim());
        p.addProperty("description", r.str("description"));
        p.addProperty("categoryId", r.num("categoryId", 0));
        p.addProperty("brandId", integer(brand, "id"));
        p.addProperty("marketPrice", Double.parseDouble(r.str("marketPrice")));
        p.addProperty("memberPrice", Double.parseDouble(r.str("salePrice")));
        p.addProperty("exchangeGoldCount", r.num("exchangeGold", 0));
        p.addProperty("stock", r.num("stock", 0));
        p.addProperty("state", r.num("state", 0));
        p.addProperty("thumbnailImage", text(images(p).get(0), "imagePath"));
        return ok(r.path.endsWith("Create") ? "添加成功" : "修改成功");
    }

    /** {token, tokenType 2, image (Base64)}: keeps the picture and answers its imagePath. */
    private Object upload(ShopServer.Req r) {
        JsonObject shop = storeAccount(r);
        if (shop == null) {
            return code("NotLoggedIn", "请先登录");
        }
        String url = keep(shop, r.str("image"));
        if (url.isEmpty()) {
            return code("RequestParameterNull", "参数无效");
        }
        JsonObject o = ok("上传成功");
        o.addProperty("imagePath", url);
        return o;
    }

    /** A Base64 picture kept under /img/upload/, as its URL; "" when there is none. */
    private String keep(JsonObject shop, String base64) {
        byte[] data;
        try {
            data = Base64.getMimeDecoder().decode(base64);
        } catch (IllegalArgumentException e) {
            return "";
        }
        if (data.length == 0) {
            return "";
        }
        String path = "/img/upload/s" + text(shop, "id") + "-" + System.nanoTime() + ".jpg";
        store.putFile(path, data);
        return "http://img.mall.example" + path;
    }

    /** {token, tokenType 2}: the store's category tree, levels deep (ID, name, title, list). */
    private Object categories(ShopServer.Req r, int levels) {
        JsonObject shop = storeAccount(r);
        if (shop == null) {
            return code("NotLoggedIn", "请先登录");
        }
        JsonObject o = ok("成功");
        o.add("list", tree(nodes(shop), 0, levels));
        return o;
    }

    private static JsonArray tree(List<JsonObject> nodes, int parentId, int levels) {
        JsonArray list = new JsonArray();
        for (JsonObject n : nodes) {
            if (integer(n, "parentId") == parentId) {
                JsonObject node = new JsonObject();
                node.addProperty("ID", integer(n, "id"));
                node.addProperty("name", text(n, "name"));
                node.addProperty("title", text(n, "name")); // the editor's popup shows name, its field title
                if (levels > 1) {
                    node.add("list", tree(nodes, integer(n, "id"), levels - 1));
                }
                list.add(node);
            }
        }
        return list;
    }

    /** The store's categories {id, parentId, name, level}: the platform's three levels, then its own. */
    private List<JsonObject> nodes(JsonObject shop) {
        List<JsonObject> nodes = new ArrayList<>();
        for (JsonObject one : store.table("categories")) {
            nodes.add(node(one, 0, 1));
            for (JsonElement two : one.getAsJsonArray("twoLevelList")) {
                nodes.add(node(two.getAsJsonObject(), integer(one, "id"), 2));
                for (JsonElement three : two.getAsJsonObject().getAsJsonArray("threeLevelList")) {
                    nodes.add(node(three.getAsJsonObject(), integer(two.getAsJsonObject(), "id"), 3));
                }
            }
        }
        for (JsonObject own : store.where("storeCategories", "storeId", text(shop, "id"))) {
            JsonObject parent = find(nodes, integer(own, "parentId"));
            nodes.add(node(own, integer(own, "parentId"), parent == null ? 1 : integer(parent, "level") + 1));
        }
        return nodes;
    }

    private static JsonObject node(JsonObject row, int parentId, int level) {
        JsonObject n = pick(row, "id", "name");
        n.addProperty("parentId", parentId);
        n.addProperty("level", level);
        return n;
    }

    private static JsonObject find(List<JsonObject> nodes, int id) {
        for (JsonObject n : nodes) {
            if (integer(n, "id") == id) {
                return n;
            }
        }
        return null;
    }

    /** A category of the store's tree, or null. */
    private JsonObject category(JsonObject shop, int id) {
        return id == 0 ? null : find(nodes(shop), id);
    }

    /** {token, tokenType 2, parentId (0 = top level, else a first or second level), name}. */
    private Object addCategory(ShopServer.Req r) {
        JsonObject shop = storeAccount(r);
        if (shop == null) {
            return code("NotLoggedIn", "请先登录");
        }
        List<JsonObject> nodes = nodes(shop);
        int parentId = r.num("parentId", 0);
        JsonObject parent = find(nodes, parentId);
        if (r.str("name").trim().isEmpty() || parentId != 0 && (parent == null || integer(parent, "level") > 2)) {
            return code("RequestParameterNull", "参数无效");
        }
        int id = store.nextId("storeCategories");
        for (JsonObject n : nodes) {
            id = Math.max(id, integer(n, "id") + 1);
        }
        JsonObject row = new JsonObject();
        row.addProperty("id", id);
        row.addProperty("storeId", integer(shop, "id"));
        row.addProperty("parentId", parentId);
        row.addProperty("name", r.str("name").trim());
        store.table("storeCategories").add(row);
        return ok("添加成功");
    }

    /** No body: the platform's brands (id as text, name). */
    private Object platformBrands(ShopServer.Req r) {
        JsonObject o = ok("成功");
        JsonArray list = new JsonArray();
        for (JsonObject b : store.table("productBrands")) {
            JsonObject item = new JsonObject();
            item.addProperty("id", text(b, "id"));
            item.addProperty("name", text(b, "name"));
            list.add(item);
        }
        o.add("list", list);
        return o;
    }

    /** {token, tokenType 2}: the store's brands (id, name). */
    private Object brands(ShopServer.Req r) {
        JsonObject shop = storeAccount(r);
        if (shop == null) {
            return code("NotLoggedIn", "请先登录");
        }
        JsonObject o = ok("成功");
        JsonArray list = new JsonArray();
        for (JsonObject b : store.where("storeBrands", "storeId", text(shop, "id"))) {
            list.add(pick(b, "id", "name"));
        }
        o.add("list", list);
        return o;
    }

    /**
     * {token, tokenType 2, brandId, name, image, description}: brandId names a platform brand the
     * store now sells ("ProductBrandNull" when there is none); 0 adds the store's own brand, with
     * its picture (Base64, may be "") and description.
     */
    private Object addBrand(ShopServer.Req r) {
        JsonObject shop = storeAccount(r);
        if (shop == null) {
            return code("NotLoggedIn", "请先登录");
        }
        int brandId = r.num("brandId", 0);
        JsonObject platform = brandId == 0 ? null : store.byId("productBrands", brandId);
        if (brandId != 0 && platform == null) {
            return code("ProductBrandNull", "品牌不存在");
        }
        if (r.str("name").trim().isEmpty()) {
            return code("RequestParameterNull", "参数无效");
        }
        JsonObject row = new JsonObject();
        row.addProperty("id", store.nextId("storeBrands"));
        row.addProperty("storeId", integer(shop, "id"));
        row.addProperty("brandId", brandId);
        row.addProperty("name", platform == null ? r.str("name").trim() : text(platform, "name"));
        row.addProperty("image", platform == null ? keep(shop, r.str("image")) : text(platform, "image"));
        row.addProperty("description", platform == null ? r.str("description") : text(platform, "description"));
        store.table("storeBrands").add(row);
        return ok("添加成功");
    }

    /** A product's pictures (productImages {id, productId, imagePath, description, sort}) by sort; else its thumbnail. */
    private List<JsonObject> images(JsonObject p) {
        List<JsonObject> images = new ArrayList<>(store.where("productImages", "productId", integer(p, "id")));
        images.sort((a, b) -> integer(a, "sort") - integer(b, "sort"));
        if (images.isEmpty() && !text(p, "thumbnailImage").isEmpty()) {
            images.add(new JsonObject());
            images.get(0).addProperty("imagePath", text(p, "thumbnailImage"));
        }
        return images;
    }

    /** The store brand of a product row, or an empty object. */
    private JsonObject brandOf(JsonObject p) {
        JsonObject b = store.byId("storeBrands", integer(p, "brandId"));
        return b == null ? new JsonObject() : b;
    }
}
