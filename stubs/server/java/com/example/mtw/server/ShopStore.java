// Server stand-in for the shop's HTTP API: the in-memory data store, seeded from shop-seed.json.
package com.example.mtw.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * The shop's data: every JSON array of the seed is a table of rows (JsonObject, changed in place),
 * every JSON object a settings object ("app", "ads"). Rows keep the seed's field names; tables are
 * members, stores, follows, categories, products, carts, orders, addresses, messages, goldRecords,
 * coupons, redEnvelopes, regions. The server changes it under its lock; tests read and change it
 * between requests.
 */
public final class ShopStore {
    private final Map<String, List<JsonObject>> tables = new LinkedHashMap<>();
    private final Map<String, JsonObject> objects = new LinkedHashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();

    /** A store filled from the resource /shop-seed.json on the class path. */
    public static ShopStore seeded() {
        try (InputStream in = ShopStore.class.getResourceAsStream("/shop-seed.json")) {
            if (in == null) {
                throw new IllegalStateException("shop-seed.json is not on the class path");
            }
            return parse(new InputStreamReader(in, StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A store filled from seed JSON of the same shape as shop-seed.json. */
    public static ShopStore parse(Reader json) {
        ShopStore store = new ShopStore();
        for (Map.Entry<String, JsonElement> e : JsonParser.parseReader(json).getAsJsonObject().entrySet()) {
            if (e.getValue().isJsonArray()) {
                List<JsonObject> rows = store.table(e.getKey());
                for (JsonElement row : e.getValue().getAsJsonArray()) {
                    rows.add(row.getAsJsonObject());
                }
            } else {
                store.objects.put(e.getKey(), e.getValue().getAsJsonObject());
            }
        }
        return store;
    }

    /** The live rows of a table (an empty table is created on first use). */
    public synchronized List<JsonObject> table(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    /** A settings object of the seed ("app": versionCode, fileName, areaVersion; "ads"). */
    public synchronized JsonObject object(String name) {
        return objects.computeIfAbsent(name, k -> new JsonObject());
    }

    /** Rows whose field equals value (compared as text, so 3 matches "3"). */
    public synchronized List<JsonObject> where(String table, String field, Object value) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject row : table(table)) {
            JsonElement v = row.get(field);
            if (v != null && !v.isJsonNull() && v.getAsString().equals(String.valueOf(value))) {
                out.add(row);
            }
        }
        return out;
    }

    /** The first row whose field equals value, or null. */
    public synchronized JsonObject first(String table, String field, Object value) {
        List<JsonObject> rows = where(table, field, value);
        return rows.isEmpty() ? null : rows.get(0);
    }

    public JsonObject byId(String table, Object id) {
        return first(table, "id", id);
    }

    /** One more than the largest id of the table. */
    public synchronized int nextId(String table) {
        int max = 0;
        for (JsonObject row : table(table)) {
            max = Math.max(max, row.get("id").getAsInt());
        }
        return max + 1;
    }

    /** The member who logs in with this mobile number, or null. */
    public JsonObject member(String mobile) {
        return first("members", "mobile", mobile);
    }

    /** The member holding this session token, or null. */
    public JsonObject memberByToken(String token) {
        return token == null || token.isEmpty() ? null : first("members", "token", token);
    }

    /** The store holding this session token, or null. */
    public JsonObject storeByToken(String token) {
        return token == null || token.isEmpty() ? null : first("stores", "token", token);
    }

    /** Starts a new session for a member or store row: a fresh token replaces the old one. */
    public synchronized String issueToken(JsonObject account) {
        String token = UUID.randomUUID().toString().replace("-", "");
        account.addProperty("token", token);
        return token;
    }

    /** Bytes served under a path of the stand-in (uploaded pictures). */
    public synchronized void putFile(String path, byte[] data) {
        files.put(path, data);
    }

    public synchronized byte[] file(String path) {
        return files.get(path);
    }
}
