// Server stand-in for the shop's HTTP API: SMS codes, the pay password, balance and gold by token.
package com.example.mtw.server;

import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.Random;

/**
 * What many screens share: the SMS codes it "sends" (kept in the table smsCodes, one row per mobile
 * and type, so a test reads the code there), the pay password, and the balance and gold of a token.
 */
final class PasswordApi extends ShopApi {
    private final Random random = new Random();

    PasswordApi(ShopStore store) {
        super(store);
    }

    @Override
    void routes(ShopServer server) {
        server.on("api", "api/MobileMessage/SendMessage", this::sendCode);
        server.on("api", "api/MobileMessage/ValidateCode", this::validateCode);
        server.on("api", "appweb/PayPasswordInfo.aspx", this::payPasswordInfo);
        server.on("api", "appweb/MemberChangePayPassword.aspx", this::savePayPassword);
        server.on("api", "appweb/GetMemberbalance.aspx", this::balance);
        server.on("api", "api/Member/GetByToken", this::gold);
    }

    /**
     * {mobile, type}: a new six-digit code for the mobile and type ("00"); "01" for a malformed number,
     * "03" for a registration code (type 1) to a mobile that has an account.
     */
    private Object sendCode(ShopServer.Req r) {
        String mobile = r.str("mobile");
        if (!mobile.matches("1\\d{10}")) {
            return code("01", "手机号码格式不正确");
        }
        if ("1".equals(r.str("type")) && store.member(mobile) != null) {
            return code("03", "该手机号已注册");
        }
        JsonObject row = smsCode(mobile, r.str("type"));
        if (row == null) {
            row = new JsonObject();
            row.addProperty("mobile", mobile);
            row.addProperty("type", r.str("type"));
            store.table("smsCodes").add(row);
        }
        row.addProperty("code", String.format("%06d", random.nextInt(1_000_000)));
        return ok("验证码已发送");
    }

    /** {mobile, code, type}: "00" when it is the code last sent; "02" none sent; "01" another code. */
    private Object validateCode(ShopServer.Req r) {
        JsonObject row = smsCode(r.str("mobile"), r.str("type"));
        if (row == null) {
            return code("02", "请先获取验证码");
        }
        if (!text(row, "code").equals(r.str("code"))) {
            return code("01", "验证码错误");
        }
        return ok("验证成功");
    }

    /** The code last sent to a mobile for a type, or null. */
    private JsonObject smsCode(String mobile, String type) {
        for (JsonObject row : store.where("smsCodes", "mobile", mobile)) {
            if (text(row, "type").equals(type)) {
                return row;
            }
        }
        return null;
    }

    /** GET ?token (member or store): res.hasPayPassword "0"/"1" and res.pwd (its MD5, upper case). */
    private Object payPasswordInfo(ShopServer.Req r) throws Exception {
        JsonObject m = payer(r);
        if (m == null) {
            return status(1, "请先登录", JsonNull.INSTANCE);
        }
        String pwd = text(m, "payPassword");
        JsonObject res = new JsonObject();
        res.addProperty("hasPayPassword", pwd.isEmpty() ? "0" : "1");
        res.addProperty("pwd", pwd.isEmpty() ? "" : md5u(pwd));
        return status(0, "成功", res);
    }

    /** GET ?token&NewPassword (plain): sets the pay password. */
    private Object savePayPassword(ShopServer.Req r) {
        JsonObject m = payer(r);
        if (m == null) {
            return status(1, "请先登录", JsonNull.INSTANCE);
        }
        if (r.str("NewPassword").length() < 6) {
            return status(2, "支付密码至少6位", JsonNull.INSTANCE);
        }
        m.addProperty("payPassword", r.str("NewPassword"));
        return status(0, "支付密码设置成功", JsonNull.INSTANCE);
    }

    /** Form or JSON {token}: res.balance, the member's balance as text. */
    private Object balance(ShopServer.Req r) {
        JsonObject m = store.memberByToken(r.str("token"));
        if (m == null) {
            return status(1, "请先登录", JsonNull.INSTANCE);
        }
        JsonObject res = new JsonObject();
        res.addProperty("balance", money(number(m, "balance")));
        return status(0, "成功", res);
    }

    /** {token}: the member's goldCount. */
    private Object gold(ShopServer.Req r) {
        JsonObject m = store.memberByToken(r.str("token"));
        if (m == null) {
            return code("NotLoggedIn", "请先登录");
        }
        JsonObject o = ok("成功");
        o.addProperty("goldCount", number(m, "goldCount"));
        return o;
    }
}
