/*
 * Drives the checkout screen for an order. It reads the cash amount, freight, gold and order
 * identifiers from the launching Intent, then requests the account and gold balances. It lets the
 * user combine balance, WeChat, Alipay and gold payment. Pressing pay first checks for a payment
 * password when balance is ticked. toPay then turns the ticked boxes into a type code, downData
 * splits the amount between balance and an external method, and createSerialNumber posts a signed,
 * DES-wrapped request for a payment serial. Server replies go to listener objects that are handed
 * this activity; a dialog with an SMS code and countdown sets or resets the payment password.
 */
package com.example.mtw.activity;

import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.StringRequest;
import com.example.mtw.BroadcastReceiver.SMSReceiver;
import com.example.mtw.MyApplication;
import com.example.mtw.R;
import com.example.mtw.alipay.AlipayResult;
import com.example.mtw.bean.AccountBalance;
import com.example.mtw.bean.WeChatBean;
import com.example.mtw.customview.dialog.CustomLayoutDialog;
import com.example.mtw.util.ApiEndpoints;
import com.example.mtw.util.AppPrefs;
import com.example.mtw.util.DesCipher;
import com.example.mtw.util.FastClickGuard;
import com.example.mtw.util.PayConfig;
import com.example.mtw.util.PhoneUtil;
import com.example.mtw.util.ServerUrls;
import com.example.mtw.util.ToastManager;
import com.example.mtw.util.VolleyErrorListener;
import com.example.mtw.wechat_pay.Md5Util;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.zhy.autolayout.AutoLayoutActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @描述：订单结算页面
 */
public class Settlement_Order_Activity extends AutoLayoutActivity implements View.OnClickListener {


    /**
     * Replaced in onCreate by the Intent's orderId extra, which is null when that extra is absent.
     */
    String orderId = "0";
    /**
     * Only the value 3 changes the arithmetic in this class: with 3 the freight youfei is left out
     * of every amount, and with any other value it is added.
     */
    private int type;//0是点单时结算，1是点外卖时结算，2是点单时结算未付款完的订单， 3是到店消费支付
    /**
     * sendAuthCode checks and sets this, so a tap while it is true sends no further code request.
     */
    boolean isSending = false;
    int FreightType;
    /**
     * Freight from the Intent, added to Cash for every type except 3; toPay also tests it in its
     * zero-amount case.
     */
    private double youfei = 0.00;

    //用于区分是点餐过来的，还是点外卖过来的
    int source = 0; //0表示消费返现
    //商户PID
    public static final String PARTNER = PayConfig.ALI_PARTNER;

    //商户收款账号
    public static final String SELLER = PayConfig.ALI_SELLER;

    //支付宝公钥
    public static final String RSA_PUBLIC = "";

    //商户网站唯一订单号
    String key = "";

    private static final int SDK_PAY_FLAG = 1;

    private static final int SDK_CHECK_FLAG = 2;

    /**
     * Overwritten from the Intent; createSerialNumber turns null or empty into "0" before
     * Integer.parseInt, which throws NumberFormatException on any other non-numeric text.
     */
    private String memberId = "0";
    //支付方式
    String zhifuType = "";
    //总额
    private TextView tv_settlementCash;
    /**
     * Cash part of the amount, without freight or gold, from the Intent's Cash extra (0 when
     * absent).
     */
    private double Cash;

    /**
     * Amount shown in the password dialog and the choose-a-method toast: Cash for type 3, else
     * Cash + youfei. It is a boxed Double, so it is null until onCreate sets it.
     */
    private Double dialogCash;

    /**
     * toPay reads these boxes in a fixed priority, so the combination of ticks decides the type
     * code.
     */
    CheckBox rb_aliPay, rb_weixinPay, cb_yuePay;
    /**
     * Must be ticked whenever jinbi > 0, or toPay stops with a toast before any request.
     */
    private CheckBox rb_jinbiZhifu;

    private int isOrderStatus;
    //支付宝支付结果
    AlipayResult payResult;
    Thread payThread;
    //是否已获取验证码
    private boolean isGetCode = false;
    //获取验证码type  5：设置支付密码用、4：重置支付密码用
    private int authCode_type = 5;
    //本次扣款是 现金、余额、余额+现金
    private String xianjin = "";
    /**
     * The password dialog fields are bound again each time a dialog is built, so they point at the
     * latest dialog's views, and they are null until one has been shown.
     */
    EditText et_authCode;
    private EditText et_mobileMember, et_psw, et_psw2;
    TextView tv_sendAuthCode;
    Button btn_savePsw;
    /**
     * When 1 and no method is ticked, toPay sends the order to IsStoreYufei instead of paying or
     * asking for a method.
     */
    private int isXiaofeiReturn;//是否为消费返现订单

    private RadioGroup rg_pays;
    /**
     * Created and registered with PayConfig.APP_ID in onCreate before the balance requests go out.
     */
    IWXAPI api;
    /**
     * Amount string computed by downData and sent as money by both createSerialNumber and
     * downFukuanData; null until downData has run.
     */
    private String money;
    /**
     * Gold this order needs, from the Intent; toPay compares it with JinBiYue, and the requests
     * send it as gold.
     */
    private int jinbi;

    int isPayEnough;
    int isPayDeliveryMoney;//是否付款运费

    /**
     * Holds whichever password dialog was built last; parseSaveResultInfo dismisses it, so a
     * dialog must have been shown before a save result is parsed.
     */
    private CustomLayoutDialog set_dialog;

    private AccountBalance entity;
    WeChatBean bean = new WeChatBean();

    /**
     * Left as "0" or set to the balance string by downData; createSerialNumber parses it with
     * Double.parseDouble.
     */
    String unpaidMoney = "0";
    /**
     * Account balance as text, empty at start; downData's combined branches and the "ac" price in
     * alipaySettlement parse it as a double, so it must hold a number by then.
     */
    String yue = "";
    private TextView tv_youfei;
    TextView tv_jinbi_yue, tv_zhanghu_yue;
    /**
     * Registered in initView and unregistered in onDestroy.
     */
    private SMSReceiver smsReceiver = new SMSReceiver();
    /**
     * Countdown for the SMS code, made anew on each tap of tv_sendAuthCode with 90000 ms in total
     * and 1000 ms ticks; parseJson stops it on any reply code other than "00".
     */
    AuthCodeCountDownTimer2 mc;
    /**
     * Gold balance, 0 until set; toPay refuses payment when jinbi is larger.
     */
    int JinBiYue = 0;

    private int isNewOrder = 0;

    /**
     * createSerialNumber turns an empty or null value into "0"; IsStoreYufei sends it as it
     * stands.
     */
    private String storeId = "";//商户ID

    private String products = "";//购买的商品

    private int areaCode = 0;//区域码
    /**
     * Set by downData's combined branches: true when the balance covers the whole amount, in which
     * case payway stays 3.
     */
    boolean YueIsEnough = false;//余额是否足够
    private String ordernumber = "";//订单编号
    Handler mHandler = new PayResultHandler2(this);

    /**
     * 创建流水号
     */
    private void createSerialNumber() {
        //开始构建订单
        Map<String, Object> orderMap = new HashMap<String, Object>();
        // Inner payload: JSONObject turns this map into the data text that is both signed and
        // sent, so every value must be in place before it is serialized.
        orderMap.put("token", AppPrefs.getToken(this));
        orderMap.put("tokenType", 1);
        orderMap.put("businessType", businessType);
        orderMap.put("orderNum", ordernumber);
        orderMap.put("receiveMemberId", 0);
        orderMap.put("payWay", payway);

        // Throws NumberFormatException for non-numeric text; downData leaves unpaidMoney as "0" or
        // the balance string.
        orderMap.put("unpaidMoney", Double.parseDouble(unpaidMoney));
        orderMap.put("money", money);
        orderMap.put("gold", jinbi);
        // Empty or null ids become "0", both in the fields and in the parseInt calls below.
        if (TextUtils.isEmpty(memberId)) {
            memberId = "0";
        }
        if (TextUtils.isEmpty(storeId)) {
            storeId = "0";
        }
        orderMap.put("thirdMemberId", Integer.parseInt(memberId));
        orderMap.put("thirdStoreId", Integer.parseInt(storeId));
        orderMap.put("thirdPayMoney", Double.parseDouble("0.00"));

        Map<String, Object> orderMap2 = new HashMap<String, Object>();
        // The wrapper holds the JSON text of orderMap plus a sign built from a second
        // serialization of the same map.
        orderMap2.put("data", new JSONObject(orderMap).toString());

        // Sign is an MD5 digest taken twice: first over the data JSON with the alipay_md5 string
        // resource appended, then over the bytes of that digest string.
        orderMap2.put("sign", Md5Util.getMessageDigestU(
                Md5Util.getMessageDigestU((new JSONObject(orderMap).toString() + getResources().getString(R.string.alipay_md5)).getBytes())
                        .getBytes()
        ));
        Map<String, Object> orderMap3 = new HashMap<String, Object>();
        String packet = "";
        try {
            // The whole signed wrapper is DES-encrypted with the des_key resource; if encryption
            // throws, the stack trace is printed and the request still goes out with an empty
            // packet.
            packet = DesCipher.EncryptAsDoNet(new JSONObject(orderMap2).toString(), getString(R.string.des_key));
        } catch (Exception e) {
            e.printStackTrace();
        }
        orderMap3.put("packet", packet);
        //1、先调用发起支付流水生成接口生成交易流水
        JsonObjectRequest paytypeResult = new JsonObjectRequest(Request.Method.POST, ApiEndpoints.CreatePayHistory_Url, new JSONObject(orderMap3)
                , new PayTypeResponseListener(this),
                new VolleyErrorListener(this));
        // The reply goes to PayTypeResponseListener, which is handed this activity.
        MyApplication.getmQueue().add(paytypeResult);
    }

    /**
     * Channel code set by downData: 3 for "a" or when the balance covers a combined payment, 2 for
     * "b" or a balance shortfall under "ab", 1 for "c" or a shortfall under "ac".
     */
    private int payway;
    /**
     * Read from the Intent with default 3 and sent by createSerialNumber; downFukuanData sends a
     * fixed "3" instead of this field.
     */
    private int businessType;/*2开通会员3到店消费4收款消费(商家扫用户二维码收款)5充值6安全金劵7新闻8商品价格特许券9办卡10供应商供应货品信息
                            11供应商供应货品信息审核 12供应商活动
                            16用户虚拟币转账给用户业务类型*/

    final void downData(String id, final String zhifuType) {
        //第一步，构建json数据
        this.zhifuType = zhifuType;
        // Each branch sets payway, money and unpaidMoney before createSerialNumber runs; a code
        // other than a, b, c, ab or ac leaves the values from the previous call.
        if ("a".equals(zhifuType)) {
            //是余额支付
            payway = 3;
            if (type == 3) {
                money = Cash + "";
                unpaidMoney = "0";

            } else {
                // Example: Cash 20.0 and youfei 5.0 give money "25.0"; the text comes from double
                // concatenation, so sums such as 0.1 + 0.2 print as 0.30000000000000004.
                money = (Cash + youfei) + "";
                unpaidMoney = "0";
            }
        } else if ("b".equals(zhifuType)) {
            payway = 2;
            if (type == 3) {
                money = Cash + "";
                unpaidMoney = "0";
            } else {
                money = (Cash + youfei) + "";
                unpaidMoney = "0";
            }
        } else if ("c".equals(zhifuType)) {
            payway = 1;
            if (type == 3) {
                money = Cash + "";
                unpaidMoney = "0";
            } else {
                money = (Cash + youfei) + "";
                unpaidMoney = "0";
            }

        } else if ("ab".equals(zhifuType) | "ac".equals(zhifuType)) {//余额+
            payway = 3;

            if (type == 3) {
                // Balance covers the cash: money is the full amount, unpaidMoney is "0" and payway
                // stays 3.
                if (Cash <= Double.parseDouble(yue)) {
                    YueIsEnough = true;
                    money = "" + Cash;
                    unpaidMoney = "0";
                } else {
                    YueIsEnough = false;
                    // Shortfall: money becomes the part left for the external method and
                    // unpaidMoney carries the balance. Example: Cash 30, yue "12.5" give money
                    // "17.5", unpaidMoney "12.5", and payway 1 for "ac" or 2 for "ab".
                    money = "" + (Cash - Double.parseDouble(yue));
                    unpaidMoney = yue;
                    if ("ac".equals(zhifuType)) {
                        payway = 1;
                    }
                    if ("ab".equals(zhifuType)) {
                        payway = 2;
                    }
                }
            } else {
                // Same split with freight included: Cash 30, youfei 6 and yue "40" give 36 <= 40,
                // so YueIsEnough is true and money is "36.0".
                if ((Cash + youfei) <= Double.parseDouble(yue)) {
                    YueIsEnough = true;//余额支付够用
                    money = "" + (Cash + youfei);
                    unpaidMoney = "0";
                } else {
                    YueIsEnough = false;
                    unpaidMoney = yue;
                    money = "" + (Cash + youfei - Double.parseDouble(yue));
                    if ("ac".equals(zhifuType)) {
                        payway = 1;
                    }
                    if ("ab".equals(zhifuType)) {
                        payway = 2;
                    }
                }
            }
        }
        // createSerialNumber reads the fields set above, so it has to run after the branch logic.
        createSerialNumber();
    }

    /**
     * 用余额进行交易
     *
     * @param payPsw
     */
    final void downFukuanData(String payPsw, final String payType, String ali_orderinfo, String wxPayType, String payType2/*支付方式*/) {
        //第一步，构建json数据
        Map<String, Object> orderMap = new HashMap<String, Object>();
        // Balance-payment payload, sealed like the others: data JSON, double MD5 sign, DES packet.
        // payNum is taken from the key field.
        orderMap.put("tokenType", "1");
        orderMap.put("token", AppPrefs.getToken(this));
        orderMap.put("memberId", "0");
        orderMap.put("payNum", key);
        // businessType is a fixed "3" here, whatever the businessType field holds.
        orderMap.put("businessType", 3 + "");
        orderMap.put("receiveMemberId", "0");
        orderMap.put("money", money);
        // The password sits in the inner data map, so it is covered by both the sign and the DES
        // packet.
        orderMap.put("payPwd", payPsw);
        orderMap.put("orderNum", ordernumber);
        orderMap.put("gold", "" + jinbi);
        Map<String, Object> orderMap2 = new HashMap<String, Object>();
        orderMap2.put("data", new JSONObject(orderMap).toString());
        orderMap2.put("sign", Md5Util.getMessageDigestU(
                Md5Util.getMessageDigestU((new JSONObject(orderMap).toString() + getResources().getString(R.string.alipay_md5)).getBytes())
                        .getBytes()
        ));
        Map<String, Object> orderMap3 = new HashMap<String, Object>();
        String packet = "";
        try {
            packet = DesCipher.EncryptAsDoNet(new JSONObject(orderMap2).toString(), getString(R.string.des_key));
        } catch (Exception e) {
            e.printStackTrace();
        }
        orderMap3.put("packet", packet);
        // PaymentResultListener is given payType together with this activity.
        JsonObjectRequest orderRequest = new JsonObjectRequest(Request.Method.POST, ServerUrls.YueFukuan_Url, new JSONObject(orderMap3)
                , new PaymentResultListener(this, payType),
                new VolleyErrorListener(this));
        MyApplication.getmQueue().add(orderRequest);
    }

    /**
     * 第一次请求支付问题的
     */

    private void firstRequest() {
        if (cb_yuePay.isChecked()) {
        }

        // 调用新的支付流水接口
        Map<String, Object> serialMap = new HashMap<String, Object>();
        // Asks the WeChatPay endpoint for payment data for the serial number in key, wrapped with
        // the same sign and DES steps as the other requests.
        serialMap.put("tokenType", "1");
        serialMap.put("token", AppPrefs.getToken(this));
        serialMap.put("payNum", key);

        Map<String, Object> serialMap2 = new HashMap<String, Object>();
        serialMap2.put("data", new JSONObject(serialMap).toString());
        serialMap2.put("sign", Md5Util.getMessageDigestU(
                Md5Util.getMessageDigestU((new JSONObject(serialMap).toString() + getResources().getString(R.string.alipay_md5)).getBytes())
                        .getBytes()
        ));
        Map<String, Object> serialMap3 = new HashMap<String, Object>();
        String packet4 = "";
        try {
            packet4 = DesCipher.EncryptAsDoNet(new JSONObject(serialMap2).toString(), getString(R.string.des_key));
        } catch (Exception e) {
            e.printStackTrace();
        }
        serialMap3.put("packet", packet4);
        // The reply goes to WxPayResponseListener, which is handed this activity.
        JsonObjectRequest orderRequest2 = new JsonObjectRequest(Request.Method.POST, ServerUrls.WeChatPay, new JSONObject(serialMap3)
                , new WxPayResponseListener(this), new VolleyErrorListener(this));
        MyApplication.getmQueue().add(orderRequest2);

    }

    /**
     * 获取自己的金币余额
     */
    private void getJinBiYue() {
        // Unlike the payment calls, this body is a plain token map with no sign or DES packet.
        Map<String, Object> orderMap = new HashMap<String, Object>();
        orderMap.put("token", AppPrefs.getToken(this));
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, ServerUrls.Member_GetJinbiByToken, new JSONObject(orderMap), new GoldBalanceListener(this), new VolleyErrorListener(this));
        MyApplication.getmQueue().add(request);
    }

    /**
     * 获取余额
     */
    private void getYue() {
        // TokenStringRequest is built with this activity and posts to GetYue; no body is assembled
        // here.
        TokenStringRequest request = new TokenStringRequest(this, Request.Method.POST, ServerUrls.GetYue, new BalanceResponseListener(this), new VolleyErrorListener(this));
        MyApplication.getmQueue().add(request);
    }


    /**
     * 初始化界面
     */
    private void initView() {
        ((ImageView) findViewById(R.id.iv_close)).setVisibility(View.INVISIBLE);

        ((ImageView) findViewById(R.id.iv_back)).setOnClickListener(this);
        // source is read from the Intent before initView runs, and it picks which title text is
        // shown.
        if (source == 1) {
            ((TextView) findViewById(R.id.tv_title)).setText("付款");
        } else {
            ((TextView) findViewById(R.id.tv_title)).setText("订单结算");
        }
        tv_jinbi_yue = (TextView) findViewById(R.id.tv_jinbi_yue);
        tv_zhanghu_yue = (TextView) findViewById(R.id.tv_zhanghu_yue);
        tv_settlementCash = (TextView) findViewById(R.id.tv_settlementCash);
        rb_jinbiZhifu = (CheckBox) findViewById(R.id.rb_jinbiZhifu);

        tv_youfei = (TextView) findViewById(R.id.tv_youfei);
        // youfei must already hold the Intent value here, which is why onCreate reads the extras
        // before calling initView.
        tv_youfei.setText("" + youfei);
        ((Button) findViewById(R.id.btn_toZhifu)).setOnClickListener(this);
        rg_pays = (RadioGroup) findViewById(R.id.rg_pays);
        rg_pays.setOnCheckedChangeListener(new RadioGroupCheckListener2(this));
        rb_aliPay = (CheckBox) findViewById(R.id.rb_aliPay);
        rb_weixinPay = (CheckBox) findViewById(R.id.rb_weixinPay);
        cb_yuePay = (CheckBox) findViewById(R.id.cb_yuePay);
        cb_yuePay.setOnCheckedChangeListener(new YuePayCheckedListener(this));
        rb_aliPay.setOnCheckedChangeListener(new WeixinPayCheckedListener(this));
        rb_weixinPay.setOnCheckedChangeListener(new AliPayCheckedListener(this));
        //初始化广播,并设置监听事件

        smsReceiver.registerReceiver(this).setOnReceivedMessageListener(new AuthCodeReceiver(this));
    }

    final void MToast(String msg) {
        ToastManager.showToast(msg);
    }

    /**
     * 执行支付密码的保存
     *
     * @param payPsw
     */
    final void savePsw(String payPsw) {
        // The token and new password are formatted into the SavePayPsw_Url template, so they
        // travel in the URL of a GET request, the method StringRequest uses with this constructor.
        String url = String.format(ServerUrls.SavePayPsw_Url, AppPrefs.getToken(this), payPsw);
        StringRequest stringRequest = new StringRequest(url, new SaveResultListener(this), new VolleyErrorListener(this));
        MyApplication.getmQueue().add(stringRequest);
    }


    /**
     * 向服务器请求验证码
     */
    private void sendAuthCode() {
        // Runs only while isSending is false.
        if (!isSending) {//还没有获取过验证码，请求
            final String mobile = et_mobileMember.getText().toString().trim();
            // A number that fails isNotMobileNO is rejected before the flag, timer or request
            // change anything.
            if (PhoneUtil.isNotMobileNO(mobile)) {
                ToastManager.showToast("请输入正确的手机号");
            } else {
                // The flag and the countdown start before the request is queued, so a second tap
                // while it is in flight is ignored.
                isSending = true;
                mc.start();
                Map<String, Object> params = new HashMap<String, Object>();
                params.put("mobile", mobile);
                // 5 when the set-password dialog came from parsePayInfo, 4 after showResetDialog.
                params.put("type", authCode_type);
                JsonObjectRequest jr = new JsonObjectRequest(Request.Method.POST,
                        ServerUrls.SendAuthCodeUrl, new JSONObject(params), new SendCodeResponseListener(this),
                        new SendCodeErrorListener(this));
                // Queued through addRequestQueue, and failures go to SendCodeErrorListener rather
                // than the shared VolleyErrorListener.
                MyApplication.addRequestQueue(jr);
            }
        }
    }


    /**
     * 检查验证码的有效性
     */
    private void CheckAuthCode() {
        // isGetCode turns true only when parseJson sees code "00", so a code must have been
        // requested successfully first.
        if (isGetCode == false) {
            ToastManager.showToast("请先获取验证码");
        } else {
            String mobile = et_mobileMember.getText().toString().trim();
            String authCode = et_authCode.getText().toString().trim();
            String psw = et_psw.getText().toString().trim();
            String psw2 = et_psw2.getText().toString().trim();

            if ("".equals(authCode)) {
                MToast("请输入手机接收到的验证码");
            } else {
                // Non-short-circuit |: both fields are tested, and either one empty fails.
                if ("".equals(psw) | "".equals(psw2)) {
                    MToast("密码不能为空");
                } else {
                    // Length is checked before equality, so a short pair that also differs reports
                    // the length message.
                    if (psw.length() < 6) {
                        ToastManager.showToast("密码最少设置6位");
                    } else if (!psw.equals(psw2)) {
                        MToast("两次密码不一样哦!");
                    } else {
                        // Only the code is validated by this request; PswVerifyListener is handed
                        // psw, the new password.
                        Map<String, Object> orderMap = new HashMap<String, Object>();
                        orderMap.put("mobile", mobile);
                        orderMap.put("code", authCode);
                        orderMap.put("type", authCode_type);
                        //验证用户输入验证码的有效性
                        JsonObjectRequest paytypeResult = new JsonObjectRequest(Request.Method.POST, ServerUrls.ValidateCode, new JSONObject(orderMap)
                                , new PswVerifyListener(this, psw),
                                new VolleyErrorListener(this));
                        MyApplication.getmQueue().add(paytypeResult);
                    }
                }
            }
        }
    }


    /**
     * 解析返回信息
     *
     * @param jsonObject
     */
    final void parseJson(JSONObject jsonObject) {
        // optString returns "" for a missing key, which lands in the final else branch.
        String msg = jsonObject.optString("msg");
        String result_code = jsonObject.optString("code");
        // Codes 01, 02, 03 and any unknown code all act alike: onFinish, then cancel on the
        // countdown, then show msg. Only "00" marks the code as obtained and leaves the timer
        // running.
        if (result_code.equals("01")) {
            mc.onFinish();
            mc.cancel();
            MToast(msg);
        } else if (result_code.equals("02")) {
            mc.onFinish();
            mc.cancel();
            MToast(msg);
        } else if (result_code.equals("03")) {
            mc.onFinish();
            mc.cancel();
            MToast(msg);
        } else if (result_code.equals("00")) {
            isGetCode = true;//已经获取过验证码
        } else {
            mc.onFinish();
            mc.cancel();
            MToast(msg);
        }
    }

    /**
     * 解析返回的支付密码状态
     *
     * @param result
     */
    final void parsePayInfo(String result, boolean b) {
        //获取支付密码信息
        try {
            // getJSONObject and getString throw JSONException if res, hasPayPassword or pwd is
            // missing; the catch only prints it, so neither the dialog nor the payment follows.
            JSONObject object = new JSONObject(result);
            JSONObject mes = object.getJSONObject("res");
            String hasPayPassword = mes.getString("hasPayPassword");
            String pwd = mes.getString("pwd");
            // "0" opens the set-password dialog with code type 5; any other value goes to toPay
            // only when b is true.
            if ("0".equals(hasPayPassword)) {
                authCode_type = 5;
                ShowSetPswDialog();
            } else {
                if (b) {
                    toPay();//这里进行最终的支付
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * 解析重置密码的结果信息
     *
     * @param result
     */
    final void parseSaveResultInfo(String result) {
        try {
            JSONObject object = new JSONObject(result);
            // A missing mes key throws before dismiss, leaving the dialog open.
            String mes = object.getString("mes");
            MToast(mes);
            set_dialog.dismiss();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * 判断用户是否设置过密码，没有的话就让他设置密码，有的话就进行跳过动作
     */
    final void PayPswInfoData(boolean b) {
        // The token is formatted into the URL; b is passed to PayInfoResponseListener unchanged,
        // and onClick calls this method with true.
        String url = String.format(ServerUrls.PayPsw_Info_Url, AppPrefs.getToken(this));
        StringRequest stringRequest = new StringRequest(url, new PayInfoResponseListener(this, b), new VolleyErrorListener(this));
        MyApplication.getmQueue().add(stringRequest);
    }

    // 设置支付密码的对话框
    private void ShowSetPswDialog() {
        // Each call builds a new dialog and binds the view fields to it.
        set_dialog = new CustomLayoutDialog(this, R.layout.forget_zhifu_psw_view, 0.7f);
        //设置标题
        TextView tv_dialogTitle = ((TextView) set_dialog.findViewById(R.id.tv_dialogTitle));
        tv_dialogTitle.setText("设置支付密码");
        et_authCode = (EditText) set_dialog.findViewById(R.id.et_authCode);
        et_mobileMember = (EditText) set_dialog.findViewById(R.id.et_userPhone);
        et_psw = (EditText) set_dialog.findViewById(R.id.et_password);
        et_psw2 = (EditText) set_dialog.findViewById(R.id.et_psw2);
        tv_sendAuthCode = (TextView) set_dialog.findViewById(R.id.tv_sendAuthCode);
        tv_sendAuthCode.setOnClickListener(this);
        btn_savePsw = (Button) set_dialog.findViewById(R.id.btn_savePsw);
        // This sets the button's enabled state, background and text, while showResetDialog sets
        // only its text.
        btn_savePsw.setEnabled(true);
        btn_savePsw.setBackgroundResource(R.drawable.button_shadow);
        btn_savePsw.setText("保存");
        btn_savePsw.setOnClickListener(this);
        //获取本地的手机号码，如果有的话，直接显示
        String mobile = AppPrefs.getMobile(this);
        // A stored mobile number is filled in and locked; when none is stored, the field stays
        // editable.
        if (!"".equals(mobile)) {
            et_mobileMember.setText(mobile);
            et_mobileMember.setEnabled(false);
        }
        set_dialog.setOnDismissListener(new SettlementDismissListener(this));
        set_dialog.show();

    }


    /**
     * 集成支付宝
     */
    final void alipaySettlement() {
        // Empty partner or seller config stops Alipay with a warning dialog whose button listener
        // is handed this activity.
        if (TextUtils.isEmpty(PARTNER) || TextUtils.isEmpty(SELLER)) {
            new AlertDialog.Builder(this)
                    .setTitle("警告").setMessage("正在更新中客官请稍等")
                    .setPositiveButton("确定",
                            new FinishOnClickListener2(this)).show();
            return;
        }
        // Price by type code: "ac" charges what the balance leaves, Cash + youfei - yue, or Cash -
        // yue when type is 3; "c" charges Cash + youfei, or Cash when type is 3; any other code
        // gives an empty price. Example: "ac", type 0, Cash 30, youfei 6, yue "10" give "26.0".
        String orderInfo = getOrderInfo("优选商城产品购买",
                "优选商城的产品",
                zhifuType.equals("ac") ? (type == 1 ? (Cash + youfei - Double.parseDouble(yue)) + "" : (type == 3 ? (Cash - Double.parseDouble(yue)) + "" : (Cash + youfei - Double.parseDouble(yue)) + "")) : (zhifuType.equals("c") ? (type == 1 ? (Cash + youfei) + "" : (type == 3 ? (Cash + "") : ((Cash + youfei) + ""))) : ""));
        //进行调用支付宝接口

        Map<String, Object> orderMap = new HashMap<String, Object>();
        // The unsigned order string goes to the server as pendingSignStr, sealed the same way as
        // the other requests.
        orderMap.put("pendingSignStr", orderInfo);
        Map<String, Object> orderMap2 = new HashMap<String, Object>();
        orderMap2.put("data", new JSONObject(orderMap).toString());
        orderMap2.put("sign", Md5Util.getMessageDigestU(
                Md5Util.getMessageDigestU((new JSONObject(orderMap).toString() + getResources().getString(R.string.alipay_md5)).getBytes())
                        .getBytes()
        ));
        Map<String, Object> orderMap3 = new HashMap<String, Object>();
        String packet = "";
        try {
            packet = DesCipher.EncryptAsDoNet(new JSONObject(orderMap2).toString(), getResources().getString(R.string.des_key));
        } catch (Exception e) {
            e.printStackTrace();
        }
        orderMap3.put("packet", packet);

        // AlipayOrderListener is handed the unsigned orderInfo along with this activity.
        JsonObjectRequest orderRequest = new JsonObjectRequest(Request.Method.POST, "http://pay.shop.example/api/Alipay/AlipaySign_V_1_0_2", new JSONObject(orderMap3)
                , new AlipayOrderListener(this, orderInfo),
                new VolleyErrorListener(this));
        MyApplication.getmQueue().add(orderRequest);
    }

    /**
     * 微信支付
     */
    final void weChatSettlement() {
        // WeChat payment starts with the pay-data request in firstRequest.
        firstRequest();
    }


    // 重设支付密码的对话框
    final void showResetDialog() {
        // The code type switches to 4 before the dialog opens, so sendAuthCode and CheckAuthCode
        // send the reset type.
        authCode_type = 4;
        set_dialog = new CustomLayoutDialog(this, R.layout.forget_zhifu_psw_view, 0.7f);
        //设置标题
        ((TextView) set_dialog.findViewById(R.id.tv_dialogTitle)).setText("重设支付密码");
        et_authCode = (EditText) set_dialog.findViewById(R.id.et_authCode);
        et_mobileMember = (EditText) set_dialog.findViewById(R.id.et_userPhone);
        //获取本地的手机号码，如果有的话，直接显示
        String mobile = AppPrefs.getMobile(this);
        if (!"".equals(mobile)) {
            et_mobileMember.setText(mobile);
            et_mobileMember.setEnabled(false);
        }
        et_psw = (EditText) set_dialog.findViewById(R.id.et_password);
        et_psw2 = (EditText) set_dialog.findViewById(R.id.et_psw2);
        tv_sendAuthCode = (TextView) set_dialog.findViewById(R.id.tv_sendAuthCode);
        tv_sendAuthCode.setOnClickListener(this);
        btn_savePsw = (Button) set_dialog.findViewById(R.id.btn_savePsw);
        btn_savePsw.setText("保存修改");
        btn_savePsw.setOnClickListener(this);
        // ResetPswDismissListener, handed this activity, runs when this dialog is dismissed.
        set_dialog.setOnDismissListener(new ResetPswDismissListener(this));
        set_dialog.show();

    }

    /**
     * 输入支付密码的对话框
     */
    final void showInputPswDialog(String payType, String ali_orderinfo, String wxPayType, String payType2) {
        // Skips the dialog while the activity is finishing, so none is attached to a closing
        // window.
        if (!isFinishing()) {
            CustomLayoutDialog dialog = new CustomLayoutDialog(this, R.layout.pay_inputpswdialog, 0.8f);
            ((TextView) dialog.findViewById(R.id.tv_Dialog_Cash)).setText("\uffe5" + dialogCash);
            ((TextView) dialog.findViewById(R.id.tv_Dialog_Gold)).setText(jinbi + "金币");
            EditText et_DialogPsw = (EditText) dialog.findViewById(R.id.et_DialogPsw);
            // Each button listener is handed the dialog; the pay listener also gets the password
            // field and all four payment arguments.
            dialog.findViewById(R.id.iv_dialog_cancel).setOnClickListener(new DialogCancelClickListener(this, dialog));
            dialog.findViewById(R.id.tv_Dialog_ForgetPsw).setOnClickListener(new ResetPswDialogClickListener(this, dialog));
            dialog.findViewById(R.id.tv_Dialog_pay).setOnClickListener(new DialogPayClickListener(this, et_DialogPsw, dialog, payType, ali_orderinfo, wxPayType, payType2));
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
        }
    }

    int isPayDeliveryMoneyStatus;


    /**
     * 是否收取外卖的配送费
     *
     * @param payType2
     */
    private void IsStoreYufei(final String payType2) {
        // Sends store, products, order number and area, with province and city fixed at 0.
        Map<String, Object> addParams = new HashMap<String, Object>();
        addParams.put("storeId", storeId);
        addParams.put("idsNumber", products);
        addParams.put("orderNum", ordernumber);
        addParams.put("province", 0);
        addParams.put("city", 0);
        addParams.put("area", areaCode);
        // OrderValidityListener is given payType2, which toPay always passes as "d".
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, ServerUrls.StoreSpendReturnStart_IsPayDeliveryMoney, new JSONObject(addParams), new OrderValidityListener(this, payType2), new VolleyErrorListener(this));
        MyApplication.getmQueue().add(request);
    }

    /**
     * 根据选择的支付方式进行支付
     */
    private void toPay() {
        String payType;
        // Mapping: balance plus WeChat is "ab", balance plus Alipay "ac", balance alone "a",
        // WeChat "b", Alipay "c", nothing ticked "d". WeChat is tested before Alipay, so with both
        // ticked Alipay is ignored.
        if (cb_yuePay.isChecked()) {
            if (rb_weixinPay.isChecked()) {
                payType = "ab";
            } else if (rb_aliPay.isChecked()) {
                payType = "ac";
            } else {
                payType = "a";
            }
        } else if (rb_weixinPay.isChecked()) {
            payType = "b";
        } else if (rb_aliPay.isChecked()) {
            payType = "c";
        } else {
            payType = "d";
        }
        if ("d".equals(payType)) {
            //未选择任何支付方式
            if (Cash == 0 && youfei == 0) {
                if (isXiaofeiReturn == 1) {
                    IsStoreYufei(payType);
                } else {
                    downData(orderId, "a");
                }
            } else if (isXiaofeiReturn == 1) {
                IsStoreYufei(payType);
            } else {
                MToast("需要支付" + dialogCash + "元，请选择支付方式");
            }
        } else if (!rb_jinbiZhifu.isChecked() && jinbi > 0) {
            MToast("本次交易需要支付金币，请选择金币支付");
        } else if (jinbi > JinBiYue) {
            MToast("金币不足,请先充值");
        } else {
            downData(orderId, payType);
        }
    }


    @Override
    public void onClick(View v) {
        // The whole switch sits behind FastClickGuard.isFastClick(1500), so a tap it rejects does
        // nothing at all.
        if (!FastClickGuard.isFastClick(1500)) {
            switch (v.getId()) {
                case R.id.iv_back:
                    finish();
                    break;
                case R.id.tv_sendAuthCode://发送验证码
                    // A fresh 90 s timer with 1 s ticks is made on each tap, before sendAuthCode
                    // decides whether to send; the previous timer object is not cancelled here.
                    mc = new AuthCodeCountDownTimer2(this, 90000, 1000);
                    sendAuthCode();
                    break;
                case R.id.btn_savePsw://保存密码后
                    //先验证验证码是否正确，并设置新支付密码
                    CheckAuthCode();
                    break;
                case R.id.btn_toZhifu://请求服务器,这里进行判断，是否设置过支付密码，没有的话，让他先设置
                    // Balance payment first checks for a payment password; other methods go
                    // straight to toPay.
                    if (cb_yuePay.isChecked()) {
                        PayPswInfoData(true);
                    } else {
                        toPay();
                    }

                    break;
                default:
                    break;
            }

        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.settlement_order_activity);
        getSupportActionBar().hide();
        // getStringExtra returns null for a missing extra, replacing the field defaults of
        // orderId, ordernumber, memberId and storeId.
        orderId = getIntent().getStringExtra("orderId");
        ordernumber = getIntent().getStringExtra("ordernumber");
        jinbi = getIntent().getIntExtra("jinbi", 0);
        type = getIntent().getIntExtra("type", 0);
        Cash = getIntent().getDoubleExtra("Cash", 0);
        source = getIntent().getIntExtra("source", 0);
        memberId = getIntent().getStringExtra("memberId");
        youfei = getIntent().getDoubleExtra("freight", 0);
        FreightType = getIntent().getIntExtra("FreightType", 0);/*0 固定运费，1按距离计费，2按件计费，3包邮*/
        isXiaofeiReturn = getIntent().getIntExtra("isXiaofeiReturn", 0);

        storeId = getIntent().getStringExtra("storeId");//商家ID
        products = getIntent().getStringExtra("products");//购买的商品ID 1:1,25:4,2:3
        areaCode = getIntent().getIntExtra("areaCode", 0);
        businessType = getIntent().getIntExtra("businessType", 3);
        // initView has to come after the extras because it reads source and youfei.
        initView();
        // Example: type 0, Cash 20.0, youfei 5.0 and jinbi 10 show ¥25.0+10金币 and set dialogCash
        // to 25.0.
        if (type == 3) {//到店消费
            dialogCash = Cash;
            tv_settlementCash.setText("待支付：" + "¥" + Cash + "+" + jinbi + "金币");
        } else {
            dialogCash = Cash + youfei;
            tv_settlementCash.setText("待支付：" + "¥" + (Cash + youfei) + "+" + jinbi + "金币");
        }
        // The WeChat API object exists and is registered before the balance requests are queued.
        api = WXAPIFactory.createWXAPI(this, PayConfig.APP_ID);
        regist();
        //获取余额返回
        getYue();
        // Both balance requests go out on each creation; yue and JinBiYue stay at their starting
        // values until the replies are handled.
        getJinBiYue();

    }

    private void regist() {
        // 将该app注册到微信
        api.registerApp(PayConfig.APP_ID);
    }

    /**
     * Builds the Alipay order string as key="value" pairs joined by &, with fixed service, payment
     * type, charset, 30-minute timeout and return path. out_trade_no is taken from key.
     */
    public String getOrderInfo(String subject, String body, String price) {

        // 签约合作者身份ID
        String orderInfo = "partner=" + "\"" + PARTNER + "\"";

        // 签约卖家支付宝账号
        orderInfo += "&seller_id=" + "\"" + SELLER + "\"";

        // 商户网站唯一订单号
        orderInfo += "&out_trade_no=" + "\"" + (key.equals("") ? "" : key) + "\"";

        // 商品名称
        orderInfo += "&subject=" + "\"" + subject + "\"";

        // 商品详情
        orderInfo += "&body=" + "\"" + body + "\"";

        // 商品金额
        orderInfo += "&total_fee=" + "\"" + price + "\"";

        // 服务器异步通知页面路径
        orderInfo += "&notify_url=" + "\"" + ServerUrls.Alipay_Notify + "\"";
        // 服务接口名称， 固定值
        orderInfo += "&service=\"mobile.securitypay.pay\"";

        // 支付类型， 固定值
        orderInfo += "&payment_type=\"1\"";

        // 参数编码， 固定值
        orderInfo += "&_input_charset=\"utf-8\"";

        // 设置未付款交易的超时时间
        // 默认30分钟，一旦超时，该笔交易就会自动被关闭。
        // 取值范围：1m～15d。
        // m-分钟，h-小时，d-天，1c-当天（无论交易何时创建，都在0点关闭）。
        // 该参数数值不接受小数点，如1.5h，可转换为90m。
        orderInfo += "&it_b_pay=\"30m\"";

        // 支付宝处理完请求后，当前页面跳转到商户指定页面的路径，可空
        orderInfo += "&return_url=\"m.alipay.com\"";

        return orderInfo;
    }

    /**
     * Joins the ten MMddHHmmss digits of the current time with the text of Random.nextInt, then
     * keeps the first 15 characters. Example: a positive random value 87654321 contributes 87654.
     */
    public String getOutTradeNo() {
        SimpleDateFormat format = new SimpleDateFormat("MMddHHmmss",
                Locale.getDefault());
        Date date = new Date();
        String key = format.format(date);

        Random r = new Random();
        key = key + r.nextInt();
        key = key.substring(0, 15);
        return key;
    }

    /**
     * get the sign type we use. 获取签名方式
     */
    public String getSignType() {
        // Fixed sign_type pair naming RSA, quoted the same way as the pairs from getOrderInfo.
        return "sign_type=\"RSA\"";
    }

    @Override
    protected void onDestroy() {
        // unregisterReceiver pairs with the registration in initView; mc is null when no code was
        // ever requested, so it is only cancelled when set.
        super.onDestroy();
        unregisterReceiver(smsReceiver);//不要忘记解绑广播
        if (mc != null)
            mc.cancel();
    }

}
