/*
 * Lets the user top up a balance. onClick checks the typed amount, stores the chosen method in
 * paymentMethod and calls Chongzhi, which posts a signed, DES-encrypted request to create a
 * payment record; CreatePayHistoryListener handles the reply. alipaySettlement and
 * weChatSettlement are the package-visible entry points for the two payment paths. The first
 * builds an Alipay order string with getOrderInfo and posts it for remote signing in the same
 * envelope; the second posts a WxPrepayRequest. onCreate shows the balance passed in the Intent's
 * "yue" extra, attaches AmountTextWatcher to the amount field, and creates and registers the
 * WeChat API object.
 */
package com.example.mtw.activity.person;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.mtw.MyApplication;
import com.example.mtw.R;
import com.example.mtw.bean.WeChatBean;
import com.example.mtw.util.ApiEndpoints;
import com.example.mtw.util.AppPrefs;
import com.example.mtw.util.DesCipher;
import com.example.mtw.util.PayConfig;
import com.example.mtw.util.ServerUrls;
import com.example.mtw.util.ToastManager;
import com.example.mtw.util.VolleyErrorListener;
import com.example.mtw.wechat_pay.Md5Util;
import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

/**
 * <b>功能描述：</b>充值Activity <br/>
 * 包括微信充值和阿里充值
 */
public class Recharge_Activity extends AppCompatActivity implements View.OnClickListener {


    // 商户PID
    public static final String PARTNER = "YOUR_ALIPAY_PARTNER_ID";
    // 商户收款账号
    public static final String SELLER = "seller@shop.example";
    // 支付宝公钥
    public static final String RSA_PUBLIC = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDDI6d306Q8fIfCOaTXyiUeJHkrIvYISRcc73s3vF1ZT7XN8RNPwJxo8pWaJMmvyTn9N4HQ632qJBVHf8sxHi/fEsraprwCtzvzQETrNRwVxLO5jVmRGi60j8Ue1efIlzPXV9je9mkjzOmdssymZkh2QhUrCmZYI/FCEa3/cNMW0QIDAQAB";

    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_CHECK_FLAG = 2;

    /**
     * 选中的支付方式 1-支付宝支付, 2-微信支付
     */

    private int paymentMethod = -1;

    Handler mHandler = new PayHandler(this);
    /**
     * 充值前的余额
     */
    double yue;
    /**
     * 充值后的余额
     */
    TextView tv_rechargeAfter_Yue;
    /**
     * 充值前的余额（显示用）
     */
    private TextView tv_balanceHint;
    EditText et_rechageCount;
    /**
     * 充值后的余额所在的布局
     */
    LinearLayout ll_rechageAfter_hint;
    /**
     * 充值的金额
     */
    double count;


    IWXAPI api;
    String key;
    private String ordernumber = "";
    WeChatBean bean = new WeChatBean();


    /**
     * 创建充值支付记录，请求体经签名和加密后提交
     */

    private void Chongzhi() {
        // paymentMethod stays -1 until onClick sets 1 or 2, so this check stops only calls made
        // before any payment button was chosen.
        if (paymentMethod == -1) {
            ToastManager.showToast("请选择支付方式");
            return;
        }

        // Copied into a final local so that CreatePayHistoryListener receives the method chosen
        // for this particular request.
        final int payType = paymentMethod;

        Map mapData = new HashMap<>();
        mapData.put("token", AppPrefs.getToken(this));
        mapData.put("tokenType", 1);
        mapData.put("businessType", 7);
        mapData.put("orderNum", "");
        mapData.put("receiveMemberId", 0);
        mapData.put("payWay", paymentMethod);
        mapData.put("unpaidMoney", "0");
        // The amount is sent as the raw field text, e.g. "12.50", which onClick has already
        // matched against its pattern.
        mapData.put("money", et_rechageCount.getText().toString());
        mapData.put("gold", "0");

        JSONObject mysn = new JSONObject(mapData);
        //明文
        String jaosnData = mysn.toString();
        // The sign is built by appending the alipay_md5 string resource to the JSON text, hashing
        // that with Md5Util, then hashing the hex result again, so it depends on the exact text of
        // jaosnData.
        String string = jaosnData + getResources().getString(R.string.alipay_md5);
        byte[] bs = string.getBytes();
        String md5 = Md5Util.getMessageDigestU(bs);
        md5 = Md5Util.getMessageDigestU(md5.getBytes());


        Map mapPacket = new HashMap<>();
        // The data field carries the same map serialised again, placed next to its sign.
        mapPacket.put("data", new JSONObject(mapData).toString());
        mapPacket.put("sign", md5);


        String packet = "";    //这个是打包后整个请求实体
        try {
            // The {data, sign} envelope is encrypted by DesCipher with the des_key string
            // resource; if encryption throws, packet stays an empty string and the request is
            // still sent.
            packet = DesCipher.EncryptAsDoNet(new JSONObject(mapPacket).toString(), getString(R.string.des_key));
        } catch (Exception e) {
            e.printStackTrace();
        }

        Map mapParams = new HashMap<>();
        mapParams.put("packet", packet);
        JSONObject jsonObject = new JSONObject(mapParams);
        // The body holds only the packet field, and CreatePayHistoryListener receives payType
        // together with the reply.
        JsonObjectRequest getObjectRequest = new JsonObjectRequest(Request.Method.POST, ApiEndpoints.CreatePayHistory_Url, jsonObject, new CreatePayHistoryListener(this, payType), new VolleyErrorListener(this));
        MyApplication.getmQueue().add(getObjectRequest);
    }

    /**
     * 支付宝结算支付
     */
    final void alipaySettlement() {
        // If either constant is empty, a warning dialog is shown instead of requesting a
        // signature.
        if (TextUtils.isEmpty(PARTNER) || TextUtils.isEmpty(SELLER)) {
            //交易支付所需配置没有填写
            new AlertDialog.Builder(this).setTitle("警告").setMessage("需要配置PARTNER | SELLER")
                    .setPositiveButton("确定", new AlertOkListener(this)
                    ).show();
        } else {
            //订单信息
            String orderInfo = getOrderInfo("乐购商城产品购买", "金币充值", et_rechageCount.getText().toString());
            //请求支付接口获取签名
            Map mapData = new HashMap<>();
            // The unsigned order string is sent as pendingSignStr, wrapped in the same
            // double-digest and DES envelope that Chongzhi uses.
            mapData.put("pendingSignStr", orderInfo);// 待签名字符串

            JSONObject mysn = new JSONObject(mapData);
            String jaosnData = mysn.toString();
            String string = jaosnData + getResources().getString(R.string.alipay_md5);
            byte[] bs = string.getBytes();
            String md5 = Md5Util.getMessageDigestU(bs);
            md5 = Md5Util.getMessageDigestU(md5.getBytes());


            Map mapPacket = new HashMap<>();
            mapPacket.put("data", new JSONObject(mapData).toString());
            mapPacket.put("sign", md5);


            String packet = "";    //这个是打包后整个请求实体
            try {
                packet = DesCipher.EncryptAsDoNet(new JSONObject(mapPacket).toString(), getResources().getString(R.string.des_key));
            } catch (Exception e) {
                e.printStackTrace();
            }

            Map mapParams = new HashMap<>();
            mapParams.put("packet", packet);

            // AlipaySignListener is given orderInfo along with the handling of the signing reply.
            JsonObjectRequest getObjectRequest = new JsonObjectRequest(Request.Method.POST, "http://pay.shop.example/api/Alipay/AlipaySign_V_1_0_2", new JSONObject(mapParams), new AlipaySignListener(this, orderInfo), new VolleyErrorListener(this));
            MyApplication.getmQueue().add(getObjectRequest);
        }
    }

    /**
     * 微信结算支付
     */
    final void weChatSettlement() {
        // WeChat settlement currently consists only of the prepay request.
        firstRequest();//获取微信预支付信息
    }

    /**
     * 获取微信支付时需要的预支付信息，第一次请求
     */
    private void firstRequest() {
        WxPrepayRequest request = new WxPrepayRequest(this, Request.Method.POST, ServerUrls.WxPrepay, new WxPrepayListener(this), new VolleyErrorListener(this));
        MyApplication.getmQueue().add(request);
    }


    private void initMethod() {
        // Needs et_rechageCount to be assigned, which onCreate ensures by calling initView first.
        et_rechageCount.addTextChangedListener(new AmountTextWatcher(this));
    }

    private void initView() {
        TextView tv_title = (TextView) findViewById(R.id.title);
        tv_title.setText("充值");
        findViewById(R.id.back).setOnClickListener(this);
        tv_balanceHint = (TextView) findViewById(R.id.tv_balanceHint);
        tv_rechargeAfter_Yue = (TextView) findViewById(R.id.tv_rechargeAfter_Yue);
        ll_rechageAfter_hint = (LinearLayout) findViewById(R.id.ll_rechageAfter_hint);
        et_rechageCount = (EditText) findViewById(R.id.et_rechageCount);
        findViewById(R.id.tv_rechage_Weixin).setOnClickListener(this);
        findViewById(R.id.tv_recharge_Ali).setOnClickListener(this);

    }

    /**
     * 注册到微信
     */
    private void regist() {
        // Uses the api object that onCreate creates with the same PayConfig.APP_ID, so this must
        // run after createWXAPI.
        api.registerApp(PayConfig.APP_ID);
    }


    /**
     * Create the order info.简单拼接成的订单信息
     */
    public String getOrderInfo(String subject, String body, String price) {

        // 合作者身份ID
        String orderInfo = "partner=" + "\"" + PARTNER + "\"";

        // 收款支付宝账号
        orderInfo += "&seller_id=" + "\"" + SELLER + "\"";

        // 商户网站唯一订单号
        orderInfo += "&out_trade_no=" + "\"" + key + "\"";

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

        // 设置未付款交易的超时时间：30分钟
        orderInfo += "&it_b_pay=\"30m\"";

        // 支付宝处理完请求后，当前页面跳转到商户指定页面的路径
        orderInfo += "&return_url=\"m.alipay.com\"";

        // Each field is written as key="value" and the fields are joined by &, with values
        // inserted as given. For example, price "12.5" yields &total_fee="12.5". If key is still
        // null, out_trade_no becomes "null" through string concatenation.
        return orderInfo;
    }

    /**
     * get the sign type we use. 获取签名方式
     */
    public String getSignType() {
        // Returns the sign type in the same key="value" form that getOrderInfo uses.
        return "sign_type=\"RSA\"";
    }


    @Override
    public void onClick(View v) {

        // The amount is read and matched before the switch, so this also runs when the back button
        // is tapped.
        String charge = et_rechageCount.getText().toString();
        //正则表达式，用来判定输入的是正确的充值金额（不带小数点或者小数点后一位或者是两位）
        Pattern patter = Pattern.compile("^[0-9]+(\\.[0-9]{1,2})?$");
        // The pattern accepts digits with an optional fraction of one or two digits: "100", "12.5"
        // and "12.34" pass, while "12.345", ".5" and "12." fail.
        Matcher matcher = patter.matcher(charge);
        boolean result = matcher.matches();

        switch (v.getId()) {
            case R.id.tv_rechage_Weixin:
                // Empty input is reported before the format check so it gets its own message, even
                // though the pattern would also reject it.
                if (TextUtils.isEmpty(et_rechageCount.getText().toString())) {
                    ToastManager.showToast("请输入要充值的金额");
                } else if (!result) {
                    ToastManager.showToast("请输入8位有效金额，小数点后保存两位");
                } else {
                    // paymentMethod is set only after validation passes, so a failed check leaves
                    // the earlier choice, or -1, in place.
                    paymentMethod = 2;
                    Chongzhi();
                }
                break;
            case R.id.tv_recharge_Ali:
                if (TextUtils.isEmpty(et_rechageCount.getText().toString())) {
                    ToastManager.showToast("请输入要充值的金额");
                } else if (!result) {
                    ToastManager.showToast("请输入8位有效金额，小数点后保存两位");
                } else {
                    paymentMethod = 1;
                    Chongzhi();
                }
                break;
            case R.id.back:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
        // setContentView must come before initView, because its findViewById calls need the
        // inflated layout.
        setContentView(R.layout.activity_recharge);
        initView();
        Intent intent = getIntent();
        String yue1 = intent.getStringExtra("yue");
        tv_balanceHint.setText(yue1);
        // The starting Intent must carry a numeric "yue" string; a missing or non-numeric value
        // makes Double.parseDouble throw and onCreate fails.
        this.yue = Double.parseDouble(yue1);
        initMethod();
        // The WeChat API object is created here, before regist registers the app id with it.
        api = WXAPIFactory.createWXAPI(this, PayConfig.APP_ID);
        regist();
    }
}
