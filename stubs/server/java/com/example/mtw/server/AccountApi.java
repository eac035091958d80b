// Server stand-in for the shop's HTTP API: the shopper's account.
package com.example.mtw.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import javax.imageio.ImageIO;

/**
 * Registration, login password reset, profile, QR code, referrer, messages, help centre and
 * feedback. Tables: members, messages {id, memberId, title, content, time}, helpVideos, feedbackTypes
 * {id, name}, feedbacks {id, memberId, type, content, date, state, replies [{content, date, type}]}.
 */
final class AccountApi extends ShopApi {
    static final int MESSAGE_PAGE = 10;
    static final int FEEDBACK_PAGE = 5;

    AccountApi(ShopStore store) {
        super(store);
    }

    @Override
    void routes(ShopServer server) {
        server.on("api", "appweb/Registered.aspx", this::register);
        server.on("api", "appweb/MemberChangePasswordByID_V_1_0_1.aspx", this::resetPassword);
        server.on("api", "api/Member/UpdateMemberInfo", this::updateInfo);
        server.on("api", "api/Member/GetQRCode", this::qrCode);
        server.on("api", "api/MemberLevelRelationship/CreateByPromoCode", this::bindReferrer);
        server.on("api", "api/PushMessage/MessageList", this::messages);
        server.on("api", "api/PushMessage/RemoveMessage", this::removeMessages);
        server.on("api", "api/HelpCenter/GetList", this::helpList);
        server.on("api", "api/Feedback/GetFeedBackType", this::feedbackTypes);
        server.on("api", "api/Feedback/CreateFeedback", this::createFeedback);
        server.on("api", "api/Feedback/GetPageList", this::feedbacks);
        server.on("api", "api/Feedback/Delete", this::deleteFeedback);
        server.on("api", "api/Feedback/CreateReply", this::reply);
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /** Form mobile, password, source, code (a member's memberCode, who becomes the referrer): res.token. */
    private Object register(ShopServer.Req r) {
        if (store.member(r.str("mobile")) != null) {
            return status(1, "该手机号已注册", JsonNull.INSTANCE);
        }
        JsonObject up = store.first("members", "memberCode", r.str("code"));
        JsonObject m = new JsonObject();
        int id = store.nextId("members");
        m.addProperty("id", id);
        m.addProperty("mobile", r.str("mobile"));
        m.addProperty("password", r.str("password"));
        m.addProperty("payPassword", "");
        m.addProperty("name", "");
        m.addProperty("nickName", "");
        m.addProperty("sex", -1);
        m.addProperty("rank", "银卡会员");
        m.addProperty("storeId", 0);
        m.addProperty("parentId", up == null || r.str("code").isEmpty() ? 0 : integer(up, "id"));
        m.addProperty("memberCode", "M" + (10000 + id));
        m.addProperty("joinDate", now());
        store.table("members").add(m);
        JsonObject res = new JsonObject();
        res.addProperty("token", store.issueToken(m));
        return status(0, "注册成功", res);
    }

    /** Form mobile, NewPassword: the new login password. */
    private Object resetPassword(ShopServer.Req r) {
        JsonObject m = store.member(r.str("mobile"));
        if (m == null) {
            return status(1, "手机号码还未注册", JsonNull.INSTANCE);
        }
        m.addProperty("password", r.str("NewPassword"));
        return status(0, "密码修改成功", JsonNull.INSTANCE);
    }

    /** {token, name, nickName, sex, email, address, cityID (a district), zipCode, phone}. */
    private Object updateInfo(ShopServer.Req r) {
        JsonObject m = member(r);
        if (m == null) {
            return code("NotLoggedIn", "请先登录");
        }
        for (String f : new String[] {"name", "nickName", "email", "address", "zipCode", "phone"}) {
            m.addProperty(f, r.str(f));
        }
        m.addProperty("sex", r.num("sex", -1));
        for (JsonObject province : store.table("regions")) {
            for (JsonObject city : children(province)) {
                for (JsonObject area : children(city)) {
                    if (text(area, "Code").equals(r.str("cityID"))) {
                        m.addProperty("provinceID", integer(province, "Code"));
                        m.addProperty("cityID", integer(city, "Code"));
                        m.addProperty("areaID", integer(area, "Code"));
                    }
                }
            }
        }
        return ok("保存成功");
    }

    private static List<JsonObject> children(JsonObject region) {
        List<JsonObject> out = new ArrayList<>();
        if (region.get("ChildList") != null && region.get("ChildList").isJsonArray()) {
            region.getAsJsonArray("ChildList").forEach(e -> out.add(e.getAsJsonObject()));
        }
        return out;
    }

    /** The member of a member token, or the owner of a store token (tokenType 2). */
    private JsonObject owner(ShopServer.Req r) {
        JsonObject shop = storeAccount(r);
        return shop == null ? member(r) : store.byId("members", integer(shop, "memberId"));
    }

    /**
     * Form token, tokenType: the QR code of the member's invitation link, memberCode, avatar, name;
     * with tokenType 2 the code of the store's owner, shown with the store's logo and name.
     */
    private Object qrCode(ShopServer.Req r) throws Exception {
        JsonObject shop = storeAccount(r);
        JsonObject m = owner(r);
        if (m == null) {
            return code("01", "请先登录");
        }
        String path = "/img/qr/m" + text(m, "id") + ".png";
        BitMatrix bits = new QRCodeWriter().encode("http://mob.mall.example/UserCenter/CheckMobile?parentMemberId="
                + text(m, "id"), BarcodeFormat.QR_CODE, 200, 200);
        BufferedImage image = new BufferedImage(200, 200, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 200; x++) {
            for (int y = 0; y < 200; y++) {
                image.setRGB(x, y, bits.get(x, y) ? 0 : 0xFFFFFF);
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        store.putFile(path, png.toByteArray());
        JsonObject o = ok("成功");
        o.addProperty("filePath", "http://img.mall.example" + path);
        o.addProperty("memberCode", text(m, "memberCode"));
        o.addProperty("codeImgUrl", text(shop == null ? m : shop, shop == null ? "avatar" : "logo"));
        o.addProperty("userName", text(shop == null ? m : shop, "name"));
        return o;
    }

    /** {token, promoCode}: the member whose memberCode it is becomes the referrer. */
    private Object bindReferrer(ShopServer.Req r) {
        JsonObject m = member(r);
        if (m == null) {
            return code("01", "请先登录");
        }
        if (integer(m, "parentId") != 0) {
            return code("03", "您已经有上线了");
        }
        JsonObject up = store.first("members", "memberCode", r.str("promoCode"));
        if (up == null) {
            return code("04", "推广码不存在");
        }
        if (up == m) {
            return code("05", "不能绑定自己的推广码");
        }
        m.addProperty("parentId", integer(up, "id"));
        return ok("绑定成功");
    }

    /** {token, pageIndex}: MESSAGE_PAGE messages a page, newest first; hasNexPage 1 while more follow. */
    private Object messages(ShopServer.Req r) {
        JsonObject m = member(r);
        if (m == null) {
            return code("NotLoggedIn", "请先登录");
        }
        List<JsonObject> rows = new ArrayList<>(store.where("messages", "memberId", text(m, "id")));
        rows.sort((a, b) -> text(b, "time").compareTo(text(a, "time")));
        int index = r.num("pageIndex", 1);
        JsonObject o = ok("成功");
        o.addProperty("hasNexPage", index * MESSAGE_PAGE < rows.size() ? 1 : 0);
        o.add("list", page(rows, index, MESSAGE_PAGE, row -> pick(row, "id", "title", "time", "content")));
        return o;
    }

    /** {id "1,2", token}: removes the member's messages with those ids. */
    private Object removeMessages(ShopServer.Req r) {
        JsonObject m = member(r);
        if (m == null) {
            return code("NotLoggedIn", "请先登录");
        }
        List<String> ids = Arrays.asList(r.str("id").split(","));
        store.table("messages").removeIf(row -> text(row, "memberId").equals(text(m, "id")) && ids.contains(text(row, "id")));
        return ok("删除成功");
    }

    /** The help videos (bean VideoInfo). */
    private Object helpList(ShopServer.Req r) {
        JsonObject o = ok("成功");
        JsonArray list = new JsonArray();
        store.table("helpVideos").forEach(v -> list.add(v.deepCopy()));
        o.add("list", list);
        return o;
    }

    /** {token}: the feedback types, list[{id, name}]. */
    private Object feedbackTypes(ShopServer.Req r) {
        JsonObject o = ok("成功");
        JsonArray list = new JsonArray();
        store.table("feedbackTypes").forEach(t -> list.add(pick(t, "id", "name")));
        o.add("list", list);
        return o;
    }

    /** {token, content, type}: a new feedback row; answers code "00" and status 0 (both callers). */
    private Object createFeedback(ShopServer.Req r) {
        JsonObject m = member(r);
        if (m == null) {
            return code("NotLoggedIn", "请先登录");
        }
        if (r.str("content").trim().isEmpty()) {
            JsonObject o = code("01", "反馈内容不能为空");
            o.addProperty("status", 1);
            return o;
        }
        JsonObject f = new JsonObject();
        f.addProperty("id", store.nextId("feedbacks"));
        f.addProperty("memberId", integer(m, "id"));
        f.addProperty("type", r.num("type", 0));
        f.addProperty("content", r.str("content"));
        f.addProperty("date", now());
        f.addProperty("state", "待处理");
        f.add("replies", new JsonArray());
        store.table("feedbacks").add(f);
        JsonObject o = ok("提交成功");
        o.addProperty("status", 0);
        return o;
    }

    /** {token, pageIndex}: FEEDBACK_PAGE of the member's feedback a page, newest first (bean Feedback). */
    private Object feedbacks(ShopServer.Req r) {
        JsonObject m = member(r);
        if (m == null) {
            return code("NotLoggedIn", "请先登录");
        }
        List<JsonObject> rows = new ArrayList<>(store.where("feedbacks", "memberId", text(m, "id")));
        rows.sort((a, b) -> text(b, "date").compareTo(text(a, "date")));
        JsonObject o = ok("成功");
        o.add("FeedBackList", page(rows, r.num("pageIndex", 1),
                FEEDBACK_PAGE, f -> {
                    JsonObject item = new JsonObject();
                    item.addProperty("ID", integer(f, "id"));
                    item.addProperty("Content", text(f, "content"));
                    item.addProperty("Date", text(f, "date"));
                    item.addProperty("State", text(f, "state"));
                    JsonArray replies = new JsonArray();
                    f.getAsJsonArray("replies").forEach(e -> {
                        JsonObject reply = e.getAsJsonObject();
                        JsonObject out = new JsonObject();
                        out.addProperty("Content", text(reply, "content"));
                        out.addProperty("Date", text(reply, "date"));
                        out.addProperty("Type", integer(reply, "type"));
                        replies.add(out);
                    });
                    item.add("ReplyList", replies);
                    return item;
                }));
        return o;
    }

    /** The member's feedback row of the request's id (or FeedbackID), or null. */
    private JsonObject feedback(JsonObject member, String id) {
        JsonObject f = store.byId("feedbacks", id);
        return f != null && text(f, "memberId").equals(text(member, "id")) ? f : null;
    }

    /** {token, id}: deletes one of the member's feedback rows. */
    private Object deleteFeedback(ShopServer.Req r) {
        JsonObject m = member(r);
        if (m == null) {
            return code("NotLoggedIn", "请先登录");
        }
        JsonObject f = feedback(m, r.str("id"));
        if (f == null) {
            return code("01", "反馈不存在");
        }
        store.table("feedbacks").remove(f);
        return ok("删除成功");
    }

    /** {token, FeedbackID, Content}: the member's follow-up question (type 2) on a feedback row. */
    private Object reply(ShopServer.Req r) {
        JsonObject m = member(r);
        if (m == null) {
            return code("NotLoggedIn", "请先登录");
        }
        JsonObject f = feedback(m, r.str("FeedbackID"));
        if (f == null) {
            return code("01", "反馈不存在");
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("content", r.str("Content"));
        reply.addProperty("date", now());
        reply.addProperty("type", 2);
        f.getAsJsonArray("replies").add(reply);
        return ok("发送成功");
    }
}
