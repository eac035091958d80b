// Server stand-in for the shop's HTTP API: what the handler classes share (replies, sessions, paging).
package com.example.mtw.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.List;
import java.util.Locale;
import java.util.function.Function;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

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

    /** {"code":"00","msg":"成功","list":rows}. */
    static JsonObject list(JsonArray rows) {
        JsonObject o = ok("成功");
        o.add("list", rows);
        return o;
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

    /** The member whose pay password a request uses: its member token, or the owner of its store token. */
    JsonObject payer(ShopServer.Req r) {
        JsonObject m = store.memberByToken(r.str("token"));
        JsonObject shop = m == null ? store.storeByToken(r.str("token")) : null;
        return shop == null ? m : store.byId("members", integer(shop, "memberId"));
    }

    /** Whether an upper-case MD5 that the app sends (payPwd, payPassword) is the member's pay password. */
    static boolean payPasswordOk(JsonObject member, String md5Upper) throws Exception {
        return !text(member, "payPassword").isEmpty() && md5u(text(member, "payPassword")).equalsIgnoreCase(md5Upper);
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

    /** The app's R.string.des_key and R.string.alipay_md5 (src/main/res/values/activity.xml). */
    static final String DES_KEY = "CHANGEME";
    static final String SIGN_SALT = "CHANGEME";

    /**
     * The data of a payment "packet" body: {packet: DES(JSON{data: json text, sign}, DES_KEY)}, where
     * sign = MD5U(MD5U(data + SIGN_SALT)). Null when the packet does not decrypt or the sign is wrong.
     */
    static JsonObject packet(ShopServer.Req r) {
        try {
            JsonObject whole = JsonParser.parseString(des(Cipher.DECRYPT_MODE, r.str("packet"))).getAsJsonObject();
            String data = whole.get("data").getAsString();
            if (!md5u(md5u(data + SIGN_SALT)).equals(text(whole, "sign"))) {
                return null;
            }
            return JsonParser.parseString(data).getAsJsonObject();
        } catch (Exception e) {
            return null;
        }
    }

    /** DES/CBC as the app's DesCipher does it (key and IV DES_KEY, Base64 text). */
    static String des(int mode, String text) throws Exception {
        byte[] key = DES_KEY.getBytes(StandardCharsets.UTF_8);
        Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
        cipher.init(mode, SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(key)), new IvParameterSpec(key));
        if (mode == Cipher.ENCRYPT_MODE) {
            return Base64.getEncoder().encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)));
        }
        return new String(cipher.doFinal(Base64.getMimeDecoder().decode(text)), StandardCharsets.UTF_8);
    }

    /** Upper-case hex MD5 of the UTF-8 text (the app's Md5Util.getMessageDigestU). */
    static String md5u(String text) throws Exception {
        byte[] md = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
        return String.format("%032X", new BigInteger(1, md));
    }
}
