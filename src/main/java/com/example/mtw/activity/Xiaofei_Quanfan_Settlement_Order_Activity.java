/*
 * Runs a checkout screen that takes an order's cash amount, freight, gold count and flags from the
 * launching Intent, shows the total due, and requests the account balance and gold balance at
 * start. The pay button first posts a freight check, and payment-password lookup leads either to a
 * set-password dialog or to toPay. toPay turns the checkbox state into a letter code, downData
 * turns that code into payway, money and unpaidMoney, and createSerialNumber sends them. The
 * payment requests share one envelope: JSON data, a double MD5 sign over that data plus a resource
 * string, then DES encryption into a "packet" field. Fields such as key, yue, ordernumber and
 * dialogCash are shared across these steps, and the listener classes receive each response.
 */
package com.example.mtw.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.DialogInterface.OnDismissListener;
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
 * Each listener and request helper is built with this activity as its first argument, so they can
 * call back into its package-private methods such as parseJson, parsePayInfo and
 * showInputPswDialog.
 */
public class Xiaofei_Quanfan_Settlement_Order_Activity extends AutoLayoutActivity implements View.OnClickListener {

    /**
     * Replaced in onCreate by the "orderId" extra, which is null if the Intent lacks it; toPay
     * passes it on to downData, whose shown body does not read it.
     */
    private String orderId = "0";
    private double Cash;
    private int jinbi;
    private TextView tv_settlementCash;//待支付金额
    private TextView tv_youfei;
    private int isOrderStatus;
    private CustomLayoutDialog set_dialog;//设置密码的dialog
    private EditText et_mobileMember;
    EditText et_authCode;
    private EditText et_psw;
    private EditText et_psw2;
    Button btn_savePsw;
    private CheckBox rb_jinbiZhifu;
    CheckBox rb_aliPay;
    CheckBox rb_weixinPay;
    CheckBox cb_yuePay;
    private RadioGroup rg_pays;
    TextView tv_sendAuthCode;
    private int type;


    TextView tv_jinbi_yue;
    TextView tv_zhanghu_yue;
    /**
     * Amount shown in the password dialog, and sent as money by downFukuanData when isNewOrder is
     * not 1; onCreate sets it to 0.0 whenever FreightType is 1.
     */
    private Double dialogCash;//对话框中的待支付金额
    /**
     * Once true, further taps on the send-code link do nothing in sendAuthCode.
     */
    boolean isSending = false;

    private double youfei = 0.0;

    int source = 0;

    /**
     * Payment serial number, sent as payNum and out_trade_no; it starts empty, and getOutTradeNo
     * does not change it because it builds its own local variable.
     */
    String key = "";
    private String memberId = "0";

    /**
     * money, payway and unpaidMoney are written by downData and read only by createSerialNumber,
     * so downData must run before each serial-number request.
     */
    private double money;
    private int payway;

    // 商户PID
    public static final String PARTNER = PayConfig.ALI_PARTNER;
    //商户收款账号
    public static final String SELLER = PayConfig.ALI_SELLER;
    public static final String RSA_PUBLIC = "";
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_CHECK_FLAG = 2;
    private int isXiaofeiReturn;
    /**
     * A value of 1 makes downData send zero money for the "a", "ab" and "ac" codes, and makes
     * toPay accept checkout with no payment method ticked.
     */
    int FreightType;//邮费支付方式   1店家支付
    int isPayDeliveryMoney;
    int isPayDeliveryMoneyStatus;
    int isPayEnough;

    String zhifuType = "";//存储支付方式

    AlipayResult payResult;
    Thread payThread;
    AuthCodeCountDownTimer3 mc;
    IWXAPI api;
    private boolean isGetCode = false;
    /**
     * Verification-code purpose sent with both the send-code and validate-code requests:
     * parsePayInfo sets 5 before opening the set dialog, and showResetDialog sets 4.
     */
    private int authCode_type = 5;
    private String xianjin = "";
    double unpaidMoney = 0.0;
    /**
     * Balance as a decimal string; downData and alipaySettlement parse it with Double.parseDouble,
     * which throws NumberFormatException if it does not hold a number when those branches run.
     */
    String yue = "";
    private AccountBalance entity;
    private SMSReceiver smsReceiver = new SMSReceiver();
    /**
     * Gold balance compared with jinbi in toPay; it stays 0 until assigned, so any order with
     * jinbi above 0 is refused until then.
     */
    int JinBiYue = 0;
    private int isNewOrder = 0;
    private String storeId = "";
    private String products = "";
    private String areaCode = "0";

    @Override
    public void onClick(View v) {
        // Clicks less than 1500 ms after the previous accepted click are dropped, which also keeps
        // a double tap from queuing two payment requests.
        if (FastClickGuard.isFastClick(1500))
            return;
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_sendAuthCode:
                // A new timer is created on every tap because sendAuthCode starts mc and parseJson
                // stops it, so mc must be set before either runs.
                mc = new AuthCodeCountDownTimer3(this,
                        90000, 1000);
                sendAuthCode();
                break;
            case R.id.btn_savePsw:
                //保存、修改支付密码
                CheckAuthCode();
                break;

            case R.id.btn_toZhifu:
                //点击去支付
                IsStoreYufei();
                break;
        }
    }

    /**
     * Validation runs in order: a code must have been requested, then the code must be non-empty,
     * then both passwords must be non-empty, then at least 6 characters, then equal. Only after
     * that is the code checked with the server; the new password rides along in
     * SavePswResponseListener2 rather than in this request.
     */
    private void CheckAuthCode() {
        if (!isGetCode) {
            ToastManager.showToast("请先获取验证码");
            return;
        }
        String mobile = et_mobileMember.getText().toString().trim();
        String authCode = et_authCode.getText().toString().trim();
        String psw = et_psw.getText().toString().trim();
        String psw2 = et_psw2.getText().toString().trim();

        if ("".equals(authCode)) {
            MToast("请输入手机接收到的验证码");
        } else if ("".equals(psw) | "".equals(psw2)) {
            MToast("密码不能为空");
        } else if (psw.length() < 6) {
            ToastManager.showToast("密码最少设置6位");
        } else {
            if (psw.equals(psw2)) {
                Map<String, Object> httpParams = new HashMap<String, Object>();
                httpParams.put("mobile", mobile);
                httpParams.put("code", authCode);
                httpParams.put("type", authCode_type);
                final SavePswResponseListener2 savePsw = new SavePswResponseListener2(Xiaofei_Quanfan_Settlement_Order_Activity.this, psw);
                final JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, ServerUrls.ValidateCode, new JSONObject(httpParams),
                        savePsw, new VolleyErrorListener(this));
                MyApplication.getmQueue().add(request);
            } else {
                MToast("两次密码不一样哦!");
            }
        }
    }

    /**
     * The pay button leads here first; storeId, products and areaCode come from Intent extras, and
     * the FreightCheckListener decides what happens after the response.
     */
    private void IsStoreYufei() {
        Map<String, Object> httpParams = new HashMap<String, Object>();
        httpParams.put("storeId", storeId);
        httpParams.put("idsNumber", products);
        httpParams.put("orderNum", ordernumber);
        httpParams.put("province", 0);
        httpParams.put("city", 0);
        httpParams.put("area", areaCode);
        final FreightCheckListener request1 = new FreightCheckListener(Xiaofei_Quanfan_Settlement_Order_Activity.this);
        final JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, ServerUrls.StoreSpendReturnStart_IsPayDeliveryMoney, new JSONObject(httpParams),
                request1, new VolleyErrorListener(this));
        MyApplication.getmQueue().add(request);
    }

    final void MToast(String str) {
        ToastManager.showToast(str);
    }

    /**
     * 4,支付密码信息获取
     *
     * @param needPay 获取后是否继续支付
     */
    final void PayPswInfoData(final boolean needPay) {
        // The token is substituted into the URL format string, and the request is a GET; needPay
        // travels with the listener, and parsePayInfo takes the same flag and only calls toPay
        // when it is true.
        String url = String.format(ServerUrls.PayPsw_Info_Url, AppPrefs.getToken(this));
        final PayInfoResponseListener2 payInfo = new PayInfoResponseListener2(
                this, needPay);
        final StringRequest request = new StringRequest(url, payInfo,
                new VolleyErrorListener(this));
        MyApplication.getmQueue().add(request);
    }

    /**
     * 设置支付密码对话框
     */
    private void ShowSetPswDialog() {
// type 5设置新密码   4重设支付密码
        set_dialog = new CustomLayoutDialog(Xiaofei_Quanfan_Settlement_Order_Activity.this, R.layout.forget_zhifu_psw_view, 0.7f);
        TextView tv_dialogTitle = (TextView) set_dialog.findViewById(R.id.tv_dialogTitle);
        tv_dialogTitle.setText("设置支付密码");
        et_authCode = (EditText) set_dialog.findViewById(R.id.et_authCode);
        et_mobileMember = (EditText) set_dialog.findViewById(R.id.et_userPhone);
        et_psw = (EditText) set_dialog.findViewById(R.id.et_password);
        et_psw2 = (EditText) set_dialog.findViewById(R.id.et_psw2);
        tv_sendAuthCode = (TextView) set_dialog.findViewById(R.id.tv_sendAuthCode);
        tv_sendAuthCode.setOnClickListener(this);
        btn_savePsw = (Button) set_dialog.findViewById(R.id.btn_savePsw);
        // Re-enabled and restyled on each opening so the save button starts usable even if the
        // shared layout's default is different.
        btn_savePsw.setEnabled(true);
        btn_savePsw.setBackgroundResource(R.drawable.button_shadow);
        btn_savePsw.setText("保存");
        btn_savePsw.setOnClickListener(this);
        final String mobile = AppPrefs.getMobile(this);
        // With a stored mobile number the field is filled and locked, so the code is always sent
        // to the account's own number.
        if (!"".equals(mobile)) {
            et_mobileMember.setText(mobile);
            et_mobileMember.setEnabled(false);
        }
        set_dialog.setOnDismissListener(new OnDismissListener() {

            @Override
            public void onDismiss(DialogInterface arg0) {
                // Clearing the fields ties the views to an open dialog; CheckAuthCode and
                // sendAuthCode read them, so they work only while the set dialog is showing.
                et_mobileMember = null;
                et_authCode = null;
                et_psw = null;
                et_psw2 = null;
            }
        });
        set_dialog.show();
    }

    /**
     * 请求支付宝
     */
    final void alipaySettlement() {
        // 订单
        if (!TextUtils.isEmpty(PARTNER) && !TextUtils.isEmpty(SELLER)) {

            // lastCash stays empty for any zhifuType other than "ac" or "c". For "ac" with Cash
            // 100, youfei 10 and yue "80", it becomes 110.0 - 80.0 = "30.0", and for "c" it
            // becomes "110.0". FreightType is not considered here.
            String lastCash = "";
            if (zhifuType.equals("ac")) {
                lastCash = (Cash + youfei - Double.parseDouble(yue)) + "";
            } else if (zhifuType.equals("c")) {
                lastCash = (Cash + youfei) + "";
            }
            String orderInfo = getOrderInfo("优选商城产品购买", "优选商城的产品", lastCash);
            Map<String, Object> httpParams = new HashMap<String, Object>();
            httpParams.put("pendingSignStr", orderInfo);
            Map<String, Object> finalparams = new HashMap<String, Object>();
            finalparams.put("data", new JSONObject(httpParams).toString());
            // The sign is the uppercase-MD5 helper applied twice: first to the JSON text plus the
            // alipay_md5 resource, then to that digest's text.
            finalparams.put("sign", Md5Util.getMessageDigestU(Md5Util.getMessageDigestU((new JSONObject(httpParams).toString() + getResources().getString(R.string.alipay_md5)).getBytes()).getBytes()));

            Map<String, Object> finalparams1 = new HashMap<String, Object>();
            String s1 = "";
            try {
                // If encryption throws, the exception is only printed and packet is sent as an
                // empty string.
                s1 = DesCipher.EncryptAsDoNet(new JSONObject(finalparams).toString(), getResources().getString(R.string.des_key));
            } catch (Exception e) {
                e.printStackTrace();
            }
            finalparams1.put("packet", s1);
            // The unsigned orderInfo is kept in the listener so it can be combined with the
            // signature the server returns.
            PaySignResponseListener requestParams = new PaySignResponseListener(Xiaofei_Quanfan_Settlement_Order_Activity.this, orderInfo);
            final JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, "http://pay.shop.example/api/Alipay/AlipaySign_V_1_0_2", new JSONObject(finalparams1),
                    requestParams, new VolleyErrorListener(this));
            MyApplication.getmQueue().add(request);
        } else {
            // With no partner or seller configured, no request is sent; confirming the dialog
            // closes the screen.
            new AlertDialog.Builder(this)
                    .setTitle("警告")
                    .setMessage("正在更新中客官请稍等")
                    .setPositiveButton("确定",
                            new AlertDialog.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    finish();
                                }
                            }).show();
        }
    }

    public String getOutTradeNo() {
        // Builds a 10-character month-day-time prefix, appends the decimal text of a random int,
        // which can begin with a minus sign, and keeps the first 15 characters.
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
        return "sign_type=\"RSA\"";
    }

    /**
     * create the order info. 创建订单信息
     */
    public String getOrderInfo(String subject, String body, String price) {
        // 签约合作者身份ID
        String orderInfo = "partner=" + "\"" + PARTNER + "\"";
        // 签约卖家支付宝账号
        orderInfo += "&seller_id=" + "\"" + SELLER + "\"";
        // 商户网站唯一订单号，使用支付流水号
        orderInfo += "&out_trade_no=" + "\"" + (!key.equals("") ? key : "") + "\"";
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
        orderInfo += "&it_b_pay=\"30m\"";
        // 支付宝处理完请求后，当前页面跳转到商户指定页面的路径
        orderInfo += "&return_url=\"m.alipay.com\"";
        return orderInfo;
    }

    /**
     * 根据支付方式计算金额并创建支付流水号
     *
     * @param orderNum 订单ID
     * @param type     支付方式
     */
    private void downData(final String orderNum, String type) {
        // Codes: "a" balance only, "b" WeChat, "c" Alipay, "ab" and "ac" balance plus WeChat or
        // Alipay. For "ac" with Cash 100, youfei 10 and yue "80", 110 > 80, so money = 30.0 and
        // unpaidMoney = 80.0; with yue "120", money = 110.0 and unpaidMoney = 0.0. Any other code
        // leaves the previous payway, money and unpaidMoney in place.
        zhifuType = type;
        if ("b".equals(zhifuType)) {
            payway = 2;
            money = Cash + youfei;
            unpaidMoney = 0.0;
        } else if ("c".equals(zhifuType)) {
            payway = 1;
            money = Cash + youfei;
            unpaidMoney = 0.0;
        } else if ("a".equals(zhifuType)) {
            payway = 3;
            // When the store pays freight, balance-only payment sends zero money; otherwise it
            // sends Cash plus youfei.
            if (FreightType == 1) {
                money = 0.0;
                unpaidMoney = 0.0;
            } else {
                money = Cash + youfei;
                unpaidMoney = 0.0;
            }
        } else if ("ab".equals(zhifuType) | "ac".equals(zhifuType)) {
            if ("ac".equals(zhifuType)) {
                payway = 1;
            }
            if ("ab".equals(zhifuType)) {
                payway = 2;
            }
            // When the store pays freight, the mixed codes are treated as fully covered and send
            // zero money without reading yue.
            if (FreightType == 1) {
                YueIsEnough = true;
                money = 0.0;
                unpaidMoney = 0.0;
            } else {
                // Equality counts as enough, so a balance of exactly Cash plus youfei pays
                // everything from the balance.
                if ((Cash + youfei) <= Double.parseDouble(yue)) {
                    YueIsEnough = true;
                    money = Cash + youfei;
                    unpaidMoney = 0.0;
                } else {
                    YueIsEnough = false;
                    money = Cash + youfei - Double.parseDouble(yue);
                    unpaidMoney = Double.parseDouble(yue);
                }
            }
        }
        createSerialNumber();
    }

    //第一步创建流水号
    boolean YueIsEnough = false;//账户余额是否足够

    private String ordernumber = "";

    private void createSerialNumber() {
        Map<String, Object> StartRequest = new HashMap<String, Object>();
        StartRequest.put("token", AppPrefs.getToken(this));
        StartRequest.put("tokenType", 1);
        StartRequest.put("businessType", 6);
        StartRequest.put("orderNum", ordernumber);
        StartRequest.put("receiveMemberId", 0);
        StartRequest.put("payWay", payway);
        StartRequest.put("unpaidMoney", unpaidMoney);
        StartRequest.put("money", money);
        StartRequest.put("gold", jinbi);
        // TextUtils.isEmpty also covers a null extra from onCreate, so a missing memberId or
        // storeId becomes "0"; any non-numeric value would still make Integer.parseInt throw
        // NumberFormatException. storeId is overwritten here, so a later freight check sends "0"
        // too.
        if (TextUtils.isEmpty(memberId)) {
            memberId = "0";
        }
        if (TextUtils.isEmpty(storeId)) {
            storeId = "0";
        }
        StartRequest.put("thirdMemberId", Integer.parseInt(memberId));
        StartRequest.put("thirdStoreId", Integer.parseInt(storeId));
        // thirdPayMoney is non-zero only for the combination isXiaofeiReturn 1 and FreightType 1,
        // where it carries Cash plus youfei, for example 110.0.
        if (isXiaofeiReturn == 1) {
            if (FreightType == 1) {
                StartRequest.put("thirdPayMoney", Cash + youfei);
            } else {
                StartRequest.put("thirdPayMoney", Double.parseDouble("0.0"));
            }
        } else {
            StartRequest.put("thirdPayMoney", Double.parseDouble("0.0"));
        }
        // This local map named Request hides the Volley Request class, which is why the request
        // below spells out com.android.volley.Request.Method.
        Map<String, Object> Request = new HashMap<String, Object>();
        Request.put("data", new JSONObject(StartRequest).toString());
        Request.put("sign", Md5Util.getMessageDigestU(Md5Util.getMessageDigestU((new JSONObject(StartRequest).toString() + getResources().getString(R.string.alipay_md5)).getBytes()).getBytes()));
        Map<String, Object> finalparams = new HashMap<String, Object>();
        String s1 = "";
        try {
            s1 = DesCipher.EncryptAsDoNet(new JSONObject(Request).toString(), "CHANGEME");
        } catch (Exception e) {
            e.printStackTrace();
        }
        finalparams.put("packet", s1);
        // Numeric fields are sent as JSON numbers here, while downFukuanData sends the same kind
        // of values as strings.
        PayNumResponseListener requestParams = new PayNumResponseListener(Xiaofei_Quanfan_Settlement_Order_Activity.this);
        final JsonObjectRequest request = new JsonObjectRequest(com.android.volley.Request.Method.POST, ApiEndpoints.CreatePayHistory_Url, new JSONObject(finalparams),
                requestParams, new VolleyErrorListener(this));
        MyApplication.getmQueue().add(request);
    }

    /**
     * 微信零钱支付
     */
    final void weChatSettlement() {
        // Delegates to firstRequest, which sends the current key as payNum, so key should be set
        // before this runs.
        firstRequest();
    }

    WeChatBean bean = new WeChatBean();
    Handler mHandler = new AliPayHandler(this);

    //微信支付第一步
    private void firstRequest() {
        if (cb_yuePay.isChecked()) {
        }
        Map<String, Object> StartRequest = new HashMap<String, Object>();
        StartRequest.put("tokenType", "1");
        StartRequest.put("token", AppPrefs.getToken(this));
        StartRequest.put("payNum", key);
        Map<String, Object> finalparams = new HashMap<String, Object>();
        finalparams.put("data", new JSONObject(StartRequest).toString());
        finalparams.put("sign", Md5Util.getMessageDigestU(Md5Util.getMessageDigestU((new JSONObject(StartRequest).toString() + getResources().getString(R.string.alipay_md5)).getBytes()).getBytes()));

        Map<String, Object> finalparams1 = new HashMap<String, Object>();
        String s1 = "";
        try {
            s1 = DesCipher.EncryptAsDoNet(new JSONObject(finalparams).toString(), "CHANGEME");
        } catch (Exception e) {
            e.printStackTrace();
        }
        finalparams1.put("packet", s1);
        final JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, ServerUrls.WeChatPay, new JSONObject(finalparams1), new WeChatPayListener(Xiaofei_Quanfan_Settlement_Order_Activity.this), new VolleyErrorListener(this));
        MyApplication.getmQueue().add(request);
    }

    /**
     * Only code "00" marks the code as sent, which CheckAuthCode requires. Every other code ends
     * the countdown through onFinish and cancel and shows the server's msg, so mc must not be null
     * when the response arrives.
     */
    final void parseJson(JSONObject json) {
        String mes = json.optString("msg");
        String result = json.optString("code");
        if (result.equals("01")) {
            mc.onFinish();
            mc.cancel();
            MToast(mes);
        } else if (result.equals("02")) {
            mc.onFinish();
            mc.cancel();
            MToast(mes);
        } else if (result.equals("03")) {
            mc.onFinish();
            mc.cancel();
            MToast(mes);
        } else if (result.equals("00")) {
            isGetCode = true;
            return;
        } else {
            mc.onFinish();
            mc.cancel();
            MToast(mes);
        }
    }

    /**
     * 解析支付密码信息，未设置则弹出设置密码对话框，否则按需继续支付
     *
     * @param paysetInfo 返回的支付密码信息
     * @param needPay    是否继续支付
     */
    final void parsePayInfo(String paysetInfo, boolean needPay) {

        try {
            // The response must hold a "res" object with "hasPayPassword" and "pwd"; if any is
            // missing, getJSONObject or getString throws, the exception is only printed, and
            // neither a dialog nor a payment follows.
            JSONObject object = new JSONObject(paysetInfo);
            object = object.getJSONObject("res");
            String hasPayPassword = object.getString("hasPayPassword");
            String pwd = object.getString("pwd");
            // 0为未设置密码
            if ("0".equals(hasPayPassword)) {
                authCode_type = 5;
                ShowSetPswDialog();
            } else
            // 已设置密码, 再次支付
            {
                if (needPay) {
                    toPay();
                }
            }
            return;

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * 选择支付方式后判断密码 支付
     */
    final void toPay() {
        // Balance combined with WeChat gives "ab" and with Alipay gives "ac"; WeChat wins if both
        // are ticked. Nothing ticked gives "d", which is not a downData code.
        String payWayType = "";
        if (cb_yuePay.isChecked()) {
            if (rb_weixinPay.isChecked()) {
                payWayType = "ab";
            } else if (rb_aliPay.isChecked()) {
                payWayType = "ac";
            } else {
                payWayType = "a";
            }
        } else {
            if (rb_weixinPay.isChecked()) {
                payWayType = "b";
            } else if (rb_aliPay.isChecked()) {
                payWayType = "c";
            } else {
                payWayType = "d";
            }
        }

        // With nothing ticked, checkout proceeds as balance-only only when the store pays freight,
        // and this path skips the gold checks below.
        if ("d".equals(payWayType)) {
            if (FreightType == 1) {
                downData(orderId, "a");
            } else {
                MToast("需要支付" + dialogCash + "元，请选择支付方式");
            }
        } else {
            // Gold must be ticked unless the order needs no gold. For example, jinbi 50 against
            // JinBiYue 30 shows the recharge message and sends nothing.
            if (rb_jinbiZhifu.isChecked() || jinbi == 0) {
                if (jinbi > JinBiYue) {
                    MToast("金币不足,请先充值");
                } else {
                    downData(orderId, payWayType);
                }
            } else {
                MToast("本次交易需要支付金币，请选择金币支付");
            }
        }
    }

    /**
     * 让用户重设密码对话框。
     */
    final void showResetDialog() {
        // Type 4 is set before the dialog opens so both the send-code and validate-code requests
        // use the reset purpose.
        authCode_type = 4;
        set_dialog = new CustomLayoutDialog(Xiaofei_Quanfan_Settlement_Order_Activity.this, R.layout.forget_zhifu_psw_view, 0.7f);
        TextView tv_dialogTitle = (TextView) set_dialog.findViewById(R.id.tv_dialogTitle);
        tv_dialogTitle.setText("重设支付密码");
        et_authCode = (EditText) set_dialog.findViewById(R.id.et_authCode);
        et_mobileMember = (EditText) set_dialog.findViewById(R.id.et_userPhone);
        final String mobile = AppPrefs.getMobile(this);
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
        // Unlike the set dialog, dismissal leaves the field references pointing at this dialog's
        // views.
        set_dialog.setOnDismissListener(new OnDismissListener() {

            @Override
            public void onDismiss(DialogInterface arg0) {
            }
        });
        set_dialog.show();
    }

    /**
     * 4.1请求设置新密码
     */
    final void savePsw(String newPsw) {
        // The token and new password are placed into the URL format string and sent as a GET
        // request.
        String url = String.format(ServerUrls.SavePayPsw_Url,
                AppPrefs.getToken(this), newPsw);
        final SavePaswResponseListener savePa = new SavePaswResponseListener(
                this);
        final StringRequest request = new StringRequest(url, savePa,
                new VolleyErrorListener(this));
        MyApplication.getmQueue().add(request);
    }

    /**
     * 4.1.2保存密码返回成功后
     */
    final void parseSaveResultInfo(String response) {
        try {
            JSONObject object = new JSONObject(response);
            // This response's message field is "mes", not the "msg" that parseJson reads; if it is
            // missing, the exception skips dismissing set_dialog.
            String mes = object.getString("mes");
            MToast(mes);
            set_dialog.dismiss();


        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取验证码
     */
    private void sendAuthCode() {
        if (!isSending) {
            // The mobile must pass PhoneUtil's check before the countdown starts and isSending
            // locks further taps.
            String mobile = et_mobileMember.getText().toString().trim();
            if (PhoneUtil.isNotMobileNO(mobile)) {
                ToastManager.showToast("请输入正确的手机号");
            } else {
                isSending = true;
                mc.start();
                Map<String, Object> httpParams = new HashMap<String, Object>();
                httpParams.put("mobile", mobile);
                httpParams.put("type", authCode_type);
                final SavePswSuccessListener verListener = new SavePswSuccessListener(this);
                MyApplication.addRequestQueue(new JsonObjectRequest(Request.Method.POST, ServerUrls.SendAuthCodeUrl, new JSONObject(httpParams),
                        verListener, new NetworkErrorListener2(this)));
            }
        }
    }

    /**
     * 录入支付密码对话框
     */
    final void showInputPswDialog(final String yuPay, final String zhanghuPay, final String jinbiPay, final String um) {
        // Skipped while the activity is finishing, so a late response does not show a dialog on a
        // closing screen.
        if (!isFinishing()) {
            final CustomLayoutDialog payPswDialog = new CustomLayoutDialog(Xiaofei_Quanfan_Settlement_Order_Activity.this, R.layout.pay_inputpswdialog, 0.8f);
            TextView tv_Dialog_Cash = (TextView) payPswDialog
                    .findViewById(R.id.tv_Dialog_Cash);
            TextView tv_Dialog_Goden = (TextView) payPswDialog.findViewById(R.id.tv_Dialog_Gold);
            // The dialog shows dialogCash and jinbi from the activity, not the yuPay or zhanghuPay
            // arguments.
            tv_Dialog_Cash.setText("￥" + dialogCash);
            tv_Dialog_Goden.setText(jinbi + "金币");
            final EditText et_DialogPsw = (EditText) payPswDialog.findViewById(R.id.et_DialogPsw);
            payPswDialog.findViewById(R.id.iv_dialog_cancel).setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            payPswDialog.dismiss();

                        }
                    });
            //对话框中点击重设支付密码
            payPswDialog.findViewById(R.id.tv_Dialog_ForgetPsw)
                    .setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            payPswDialog.dismiss();
                            showResetDialog();
                        }
                    });
            //对话框中点击确认按钮
            payPswDialog.findViewById(R.id.tv_Dialog_pay).setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            String InPsw = et_DialogPsw.getText().toString().trim();
                            if ("".equals(InPsw)) {
                                MToast("密码输入不能为空");
                            } else if (InPsw.length() < 6) {
                                MToast("密码最少设置6位");
                            } else {
                                payPswDialog.dismiss();
                                // The payment password is sent as an uppercase MD5 hex digest;
                                // yuPay, zhanghuPay, jinbiPay and um are passed along unchanged.
                                downFukuanData(Md5Util.getMessageDigest(InPsw.getBytes()).toUpperCase(), yuPay, zhanghuPay, jinbiPay, um);
                            }
                        }
                    });
            payPswDialog.setCanceledOnTouchOutside(false);
            payPswDialog.show();
        }
    }

    /**
     * 余额购买
     */
    final void downFukuanData(String payPwd, String yuPay, String zhanghuPay, String jinbiPay, String um) {
        // businessType is 3 by default and 6 when isXiaofeiReturn or isNewOrder is 1.
        int businessType = 3;
        if (isXiaofeiReturn == 1) {
            businessType = 6;
        }
        if (isNewOrder == 1) {
            businessType = 6;
        } else {
            // Unless isNewOrder is 1, the amount argument is replaced by dialogCash's text, for
            // example "110.0".
            zhanghuPay = dialogCash + "";
        }
        Map<String, Object> finaldParams = new HashMap<String, Object>();
        finaldParams.put("tokenType", "1");
        finaldParams.put("token", AppPrefs.getToken(Xiaofei_Quanfan_Settlement_Order_Activity.this));
        finaldParams.put("memberId", "0");
        finaldParams.put("payNum", key);
        finaldParams.put("businessType", businessType + "");
        finaldParams.put("receiveMemberId", "0");
        finaldParams.put("money", zhanghuPay);
        finaldParams.put("payPwd", payPwd);
        finaldParams.put("orderNum", ordernumber);
        // Every value in this map is a string, including businessType and gold.
        finaldParams.put("gold", jinbi + "");
        Map<String, Object> finalparams = new HashMap<String, Object>();
        finalparams.put("data", new JSONObject(finaldParams).toString());
        finalparams.put("sign", Md5Util.getMessageDigestU(Md5Util.getMessageDigestU((new JSONObject(finaldParams).toString() + getResources().getString(R.string.alipay_md5)).getBytes()).getBytes()));

        Map<String, Object> finalparams1 = new HashMap<String, Object>();
        String s1 = "";
        try {
            s1 = DesCipher.EncryptAsDoNet(new JSONObject(finalparams).toString(), "CHANGEME");
        } catch (Exception e) {
            e.printStackTrace();
        }
        finalparams1.put("packet", s1);
        final SettlementResponseListener settlement = new SettlementResponseListener(
                Xiaofei_Quanfan_Settlement_Order_Activity.this, yuPay);
        final JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, ServerUrls.YueFukuan_Url, new JSONObject(finalparams1),
                settlement, new VolleyErrorListener(this));
        MyApplication.getmQueue().add(request);
    }

    private void regist() {
        // 将该app注册到微信
        api.registerApp(PayConfig.APP_ID);
    }

    /**
     * 账户余额查询
     */
    private void getYue() {
        // Runs in onCreate together with getJinBiYue; the two responses may arrive in either
        // order.
        BalanceRequest balanceRequest = new BalanceRequest(this, 1, ServerUrls.GetYue,
                new BalanceResponseListener2(this), new VolleyErrorListener(this));
        MyApplication.getmQueue().add(balanceRequest);
    }

    /**
     * @Description 金币余额
     */
    private void getJinBiYue() {
        Map<String, Object> httpParams = new HashMap<String, Object>();
        httpParams.put("token", AppPrefs.getToken(this));
        final JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, ServerUrls.Member_GetJinbiByToken, new JSONObject(httpParams),
                new GoldBalanceListener2(this), new VolleyErrorListener(this));
        MyApplication.getmQueue().add(request);
    }

    /**
     * 初始化界面
     */
    private void initView() {
        ((ImageView) findViewById(R.id.iv_close)).setVisibility(View.INVISIBLE);
        ((ImageView) findViewById(R.id.iv_back)).setOnClickListener(this);
        // source 1 shows the "付款" title; every other value shows "订单结算".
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
        // youfei is already read from the Intent when onCreate calls this method, so the label
        // shows the freight value.
        tv_youfei.setText(youfei + "");

        // 去支付
        ((Button) findViewById(R.id.btn_toZhifu)).setOnClickListener(this);

        rg_pays = (RadioGroup) findViewById(R.id.rg_pays);
        rg_pays.setOnCheckedChangeListener(new PayMethodCheckedListener(this));
        rb_aliPay = (CheckBox) findViewById(R.id.rb_aliPay);
        rb_weixinPay = (CheckBox) findViewById(R.id.rb_weixinPay);

        cb_yuePay = (CheckBox) findViewById(R.id.cb_yuePay);
        cb_yuePay.setOnCheckedChangeListener(new YuePayCheckedListener2(this));

        rb_aliPay.setOnCheckedChangeListener(new WeixinCheckedListener(this));

        rb_weixinPay.setOnCheckedChangeListener(new AliPayCheckedListener2(this));
        //注册广播监听器，自动接收短信验证码
        smsReceiver.registerReceiver(this).setOnReceivedMessageListener(new AuthCodeReceiver2(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.settlement_order_activity);
        getSupportActionBar().hide();
        // getStringExtra returns null for missing extras; createSerialNumber turns a null memberId
        // or storeId into "0", but other string extras stay null.
        orderId = getIntent().getStringExtra("orderId");//订单ID
        ordernumber = getIntent().getStringExtra("ordernumber");//订单号码
        jinbi = getIntent().getIntExtra("jinbi", 0);//金币
        type = getIntent().getIntExtra("type", 0);//类型
        Cash = getIntent().getDoubleExtra("Cash", 0);//待支付金额
        source = getIntent().getIntExtra("source", 0);
        memberId = getIntent().getStringExtra("memberId");//购买的时候传入商家的会员编号thirdMemberId
        youfei = getIntent().getDoubleExtra("freight", 0);//邮费
        FreightType = getIntent().getIntExtra("FreightType", 0);//1由店家支付邮费
        isXiaofeiReturn = getIntent().getIntExtra("isXiaofeiReturn", 0);
        storeId = getIntent().getStringExtra("storeId");
        products = getIntent().getStringExtra("products");
        areaCode = getIntent().getStringExtra("areaCode");
        //初始化界面显示
        initView();
        // For example, Cash 100 and youfei 10 give dialogCash 110.0 and the text
        // "待支付：¥110.0+<jinbi>金币".
        dialogCash = Cash + youfei;//对话框中的待支付金额
        tv_settlementCash.setText("待支付：¥" + (Cash + youfei) + "+" + jinbi + "金币");
        if (FreightType == 1) {
            dialogCash = 0.0d;
            ((TextView) findViewById(R.id.tv_freigthHint)).setText("目前由店家支付邮费");
            tv_settlementCash.setText("合计金额：¥0.0+" + jinbi + "金币");
        } else {
            ((TextView) findViewById(R.id.tv_freigthHint)).setText("需要支付的邮费");
        }
        //设置默认选中问题
        if (type == 1) {
            // Setting Cash to 0 here changes later amounts in downData and alipaySettlement, but
            // not dialogCash or the text set above.
            Cash = 0.0d;
            rb_jinbiZhifu.setChecked(true);
            cb_yuePay.setChecked(false);
        } else if (type == 3) {
            //判断邮费由谁支付
            if (isXiaofeiReturn == 1) {
                if (FreightType == 1) {
                    dialogCash = 0.0d;
                    tv_settlementCash.setText("合计金额：¥0.0+" + jinbi + "金币");
                } else {
                    dialogCash = Cash + youfei;
                    tv_settlementCash.setText("待支付：¥" + (Cash + youfei) + "+" + jinbi + "金币");
                }
            } else {
                // When isXiaofeiReturn is not 1, the amount shown excludes youfei whatever
                // FreightType is.
                dialogCash = Cash;
                tv_settlementCash.setText("待支付：¥" + Cash + "+" + jinbi + "金币");
            }
        }
        //初始化微信支付
        api = WXAPIFactory.createWXAPI(this, PayConfig.APP_ID);
        // api must be created on the line above because regist calls it directly.
        regist();
        //获取账户余额和金币余额
        getYue();
        getJinBiYue();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the registration in initView; the receiver object is the same smsReceiver field.
        this.unregisterReceiver(this.smsReceiver);
    }
}
