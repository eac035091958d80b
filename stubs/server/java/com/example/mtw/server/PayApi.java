// Server stand-in for the shop's HTTP API: payments.
package com.example.mtw.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

import javax.crypto.Cipher;

/**
 * Pay records (table payments), balance payment and the pay-service stand-ins, over DES packets.
 * A pay record {payNum, memberId, tokenType, businessType, orderNum, receiveMemberId, payWay, money,
 * unpaidMoney, gold, thirdStoreId, thirdPayMoney, state 0 unpaid / 1 paid} is made for a business
 * type; a balance payment takes its money and gold from the payer (a member token, or the owner of
 * a store token; a store's money from its own balance) and then lets the business act. WeChat and
 * Alipay only sign: they never pay.
 */
final class PayApi extends ShopApi {
    /** What a business type checks before a pay record is made, and does once the record is paid. */
    interface Business {
        /** Null when the payer may pay the record's data, else the reply refusing it. */
        JsonObject check(JsonObject payer, ShopServer.Req data);

        void paid(JsonObject payment);
    }

    private final Map<Integer, Business> businesses = new HashMap<>();

    PayApi(ShopStore store) {
        super(store);
        Business order = new OrderPayment();
        for (int type : new int[] {3, 4, 6, 12}) { // settlement, presale, consumption rebate, checkout
            businesses.put(type, order);
        }
        businesses.put(1, new StorePayment());
        businesses.put(2, new CoinPurchase());
        businesses.put(7, new CashRecharge());
    }

    @Override
    void routes(ShopServer server) {
        server.on("api", "api/PayHistory/Create_V_1_0_2", this::create);
        server.on("pay", "api/BalancePay/Pay_V_1_0_2", this::balancePay);
        server.on("pay", "api/WeChat/WeiXinPayParam", this::weChat);
        server.on("pay", "api/Alipay/AlipaySign_V_1_0_2", this::alipaySign);
        server.on("203", "ClientWxPay.aspx", this::wxPrepay);
    }

    /** Puts the data of the request's packet among its parameters; false when the packet is bad. */
    private static boolean unpack(ShopServer.Req r) {
        JsonObject data = packet(r);
        if (data == null) {
            return false;
        }
        for (Map.Entry<String, JsonElement> e : data.entrySet()) {
            r.p.add(e.getKey(), e.getValue());
        }
        return true;
    }

    /** The payer's unpaid pay record of this payNum, or null. */
    private JsonObject payment(JsonObject payer, String payNum) {
        JsonObject pay = store.first("payments", "payNum", payNum);
        return pay != null && text(pay, "memberId").equals(text(payer, "id")) ? pay : null;
    }

    /** Packet {token, tokenType, businessType, orderNum, receiveMemberId, payWay, unpaidMoney, money, gold, ...}: payNum. */
    private Object create(ShopServer.Req r) {
        if (!unpack(r)) {
            return code("02", "数据校验失败");
        }
        JsonObject payer = payer(r);
        if (payer == null) {
            return code("01", "登录已失效，请重新登录");
        }
        Business business = businesses.get(r.num("businessType", -1));
        if (business == null) {
            return code("03", "不支持的业务类型");
        }
        JsonObject refused = business.check(payer, r);
        if (refused != null) {
            return refused;
        }
        int id = store.nextId("payments");
        JsonObject pay = pick(r.p, "businessType", "orderNum", "receiveMemberId", "payWay", "thirdStoreId", "tokenType");
        pay.addProperty("id", id);
        pay.addProperty("payNum", "P" + System.currentTimeMillis() + id);
        pay.addProperty("memberId", integer(payer, "id"));
        for (String amount : new String[] {"money", "unpaidMoney", "gold", "thirdPayMoney"}) {
            pay.addProperty(amount, r.str(amount).isEmpty() ? 0 : Double.parseDouble(r.str(amount)));
        }
        pay.addProperty("state", 0);
        store.table("payments").add(pay);
        JsonObject o = ok("成功");
        o.addProperty("payNum", text(pay, "payNum"));
        return o;
    }

    /** Packet {token, payNum, payPwd (MD5, upper case), ...}: pays the record from the balance and gold. */
    private Object balancePay(ShopServer.Req r) throws Exception {
        if (!unpack(r)) {
            return code("02", "数据校验失败");
        }
        JsonObject payer = payer(r);
        if (payer == null) {
            return code("01", "登录已失效，请重新登录");
        }
        JsonObject pay = payment(payer, r.str("payNum"));
        if (pay == null || integer(pay, "state") != 0) {
            return code("04", pay == null ? "支付流水不存在" : "该笔交易已支付");
        }
        if (!payPasswordOk(payer, r.str("payPwd"))) {
            return code("03", "支付密码错误");
        }
        double money = number(pay, "money");
        int gold = (int) number(pay, "gold");
        JsonObject purse = storeAccount(r) != null ? storeAccount(r) : payer; // a store pays from its own balance
        if (number(purse, "balance") + 0.001 < money) {
            return code("06", "账户余额不足");
        }
        if (integer(payer, "goldCount") < gold) {
            return code("07", "金币不足");
        }
        purse.addProperty("balance", Math.round((number(purse, "balance") - money) * 100) / 100.0);
        payer.addProperty("goldCount", integer(payer, "goldCount") - gold);
        pay.addProperty("state", 1);
        if (purse == payer) {
            WalletApi.paidFromBalance(store, payer, pay);
        }
        businesses.get(integer(pay, "businessType")).paid(pay);
        return ok("支付成功");
    }

    /** Packet {token, tokenType, payNum}: WeChat's app-pay parameters for the record (the stand-in never pays). */
    private Object weChat(ShopServer.Req r) throws Exception {
        if (!unpack(r)) {
            return code("02", "数据校验失败");
        }
        JsonObject payer = payer(r);
        JsonObject pay = payer == null ? null : payment(payer, r.str("payNum"));
        if (pay == null) {
            return code("01", "支付流水不存在");
        }
        JsonObject o = wxParams(text(pay, "payNum"));
        o.addProperty("code", "00");
        o.addProperty("msg", "成功");
        return o;
    }

    /** Form {storeId, payMoney, payNum}: WeChat's app-pay parameters in res. */
    private Object wxPrepay(ShopServer.Req r) throws Exception {
        if (store.first("payments", "payNum", r.str("payNum")) == null) {
            return status(1, "支付流水不存在", JsonNull.INSTANCE);
        }
        return status(0, "成功", wxParams(r.str("payNum")));
    }

    private static JsonObject wxParams(String payNum) throws Exception {
        JsonObject o = new JsonObject();
        o.addProperty("appId", "YOUR_WECHAT_APP_ID");
        o.addProperty("partnerId", "1000000000");
        o.addProperty("prepayId", "wx" + payNum);
        o.addProperty("nonceStr", md5u(payNum).substring(0, 16));
        o.addProperty("timeStamp", String.valueOf(System.currentTimeMillis() / 1000));
        o.addProperty("paySign", md5u("wx" + payNum + SIGN_SALT));
        return o;
    }

    /** Packet {pendingSignStr}: paySign, the order string's signature, DES-encrypted. */
    private Object alipaySign(ShopServer.Req r) throws Exception {
        if (!unpack(r) || r.str("pendingSignStr").isEmpty()) {
            return code("01", "待签名数据为空");
        }
        JsonObject o = ok("成功");
        o.addProperty("paySign", des(Cipher.ENCRYPT_MODE, md5u(r.str("pendingSignStr") + SIGN_SALT)));
        return o;
    }

    /** Paying one of the member's unpaid orders (by orderNum): the order is paid, and a store paying its freight pays it. */
    private final class OrderPayment implements Business {
        @Override
        public JsonObject check(JsonObject payer, ShopServer.Req data) {
            JsonObject order = store.first("orders", "orderNum", data.str("orderNum"));
            if (order == null || !text(order, "memberId").equals(text(payer, "id"))) {
                return code("04", "订单不存在");
            }
            return integer(order, "state") == 1 ? null : code("OrderHavePaid", "该订单已支付或已关闭");
        }

        @Override
        public void paid(JsonObject payment) {
            JsonObject order = store.first("orders", "orderNum", text(payment, "orderNum"));
            order.addProperty("state", 2);
            order.addProperty("payTime", OrderApi.now());
            order.addProperty("payWay", integer(payment, "payWay"));
            JsonObject shop = store.byId("stores", integer(order, "storeId"));
            if (integer(order, "storePaysFreight") == 1 && shop != null) {
                shop.addProperty("balance", number(shop, "balance") - number(order, "deliveryMoney"));
            }
        }
    }

    /** Paying a store after scanning its code (receiveMemberId is the store): the store's balance takes the money. */
    private final class StorePayment implements Business {
        @Override
        public JsonObject check(JsonObject payer, ShopServer.Req data) {
            return store.byId("stores", data.str("receiveMemberId")) == null ? code("05", "收款店铺不存在") : null;
        }

        @Override
        public void paid(JsonObject payment) {
            JsonObject shop = store.byId("stores", integer(payment, "receiveMemberId"));
            shop.addProperty("balance", number(shop, "balance") + number(payment, "money"));
        }
    }

    /** Null when the data's money is a positive amount of yuan with at most two decimals, else the refusal. */
    private static JsonObject amountRefused(ShopServer.Req data) {
        return data.str("money").matches("\\d+(\\.\\d{1,2})?") && Double.parseDouble(data.str("money")) > 0 ? null : code("05", "请输入正确金额");
    }

    /** The store that bought coins (businessType 2, a store token): the money buys coins at StoreFinanceApi's rate. */
    private final class CoinPurchase implements Business {
        @Override
        public JsonObject check(JsonObject payer, ShopServer.Req data) {
            return storeAccount(data) == null ? code("01", "请先登录店铺") : amountRefused(data);
        }

        @Override
        public void paid(JsonObject payment) {
            JsonObject owner = store.byId("members", integer(payment, "memberId"));
            JsonObject shop = store.byId("stores", integer(owner, "storeId"));
            int coins = (int) Math.floor(number(payment, "money") * StoreFinanceApi.COINS_PER_YUAN + 1e-6);
            shop.addProperty("gold", integer(shop, "gold") + coins);
            StoreFinanceApi.goldRecord(store, shop, 1, coins, "购买金币", "购买金币", "已到账", number(payment, "money"));
            if (integer(payment, "payWay") == 3) {
                StoreFinanceApi.moneyRecord(store, shop, "购买金币", -number(payment, "money"), "平台");
            }
        }
    }

    /** A cash recharge (businessType 7): a store's (tokenType 2) balance takes the money; a member's is WalletApi.Recharge. */
    private final class CashRecharge implements Business {
        private final Business memberRecharge = new WalletApi.Recharge(store);

        @Override
        public JsonObject check(JsonObject payer, ShopServer.Req data) {
            return storeAccount(data) != null ? amountRefused(data) : memberRecharge.check(payer, data);
        }

        @Override
        public void paid(JsonObject payment) {
            if (integer(payment, "tokenType") != 2) {
                memberRecharge.paid(payment);
                return;
            }
            JsonObject owner = store.byId("members", integer(payment, "memberId"));
            JsonObject shop = store.byId("stores", integer(owner, "storeId"));
            shop.addProperty("balance", Math.round((number(shop, "balance") + number(payment, "money")) * 100) / 100.0);
            StoreFinanceApi.moneyRecord(store, shop, "充值", number(payment, "money"), "平台");
        }
    }
}
