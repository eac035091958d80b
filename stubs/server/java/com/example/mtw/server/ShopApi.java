// Server stand-in for the shop's HTTP API: what the handler classes share (replies, sessions, paging).
package com.example.mtw.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Locale;
import java.util.function.Function;

/**
 * Base of the handler classes. Two reply styles: member pages (appweb/*.aspx) answer
 * {"status":0,"mes":..,"res":..}; JSON APIs (api/...) answer {"code":"00","msg":..,...}.
 */
abstract class ShopApi {
    final ShopStore store;

    ShopApi(ShopStore store) {
        this.store = store;
    }

    abstract void routes(ShopServer server);

    /** {"code":code,"msg":msg}. */
    static JsonObject code(String code, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        return o;
    }

    static JsonObject ok(String msg) {
        return code("00", msg);
    }

    /** {"status":status,"mes":mes,"res":res}. */
    static JsonObject status(int status, String mes, JsonElement res) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        o.addProperty("mes", mes);
        o.add("res", res);
        return o;
    }

    /** The member of the request's token (tokenType 1 or none), or null. */
    JsonObject member(ShopServer.Req r) {
        return "2".equals(r.str("tokenType")) ? null : store.memberByToken(r.str("token"));
    }

    /** The store of the request's token (tokenType 2), or null. */
    JsonObject storeAccount(ShopServer.Req r) {
        return "2".equals(r.str("tokenType")) ? store.storeByToken(r.str("token")) : null;
    }

    /** Page pageIndex (from 1) of rows, size rows a page, each turned into its reply form. */
    static JsonArray page(List<JsonObject> rows, int pageIndex, int size, Function<JsonObject, JsonElement> form) {
        JsonArray out = new JsonArray();
        int from = (Math.max(pageIndex, 1) - 1) * size;
        for (int i = from; i < rows.size() && i < from + size; i++) {
            out.add(form.apply(rows.get(i)));
        }
        return out;
    }

    /** A copy of the named fields of a row (absent fields are left out). */
    static JsonObject pick(JsonObject row, String... fields) {
        JsonObject o = new JsonObject();
        for (String f : fields) {
            if (row.has(f)) {
                o.add(f, row.get(f).deepCopy());
            }
        }
        return o;
    }

    static String text(JsonObject row, String field) {
        JsonElement e = row.get(field);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static int integer(JsonObject row, String field) {
        JsonElement e = row.get(field);
        return e == null || e.isJsonNull() ? 0 : e.getAsInt();
    }

    static double number(JsonObject row, String field) {
        JsonElement e = row.get(field);
        return e == null || e.isJsonNull() ? 0 : e.getAsDouble();
    }

    /** Money as the API writes it in text: two decimals. */
    static String money(double value) {
        return String.format(Locale.ROOT, "%.2f", value);
    }
}
