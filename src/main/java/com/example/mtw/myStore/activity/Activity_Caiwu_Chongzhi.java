/*
 * Lets the user top up their balance: it shows the balance passed in the intent extra "YuE",
 * validates the typed amount, and on the WeChat or Alipay button posts a recharge record to the
 * server. Each server request here follows one recipe: fields go into a JSON string under "data",
 * a twice-applied MD5 digest of that string plus a resource secret goes under "sign", the pair is
 * DES-encrypted and posted as the only "packet" field through the app-wide Volley queue.
 * weChatSettlement and alipaySettlement start each channel's next request, WeChat prepay or Alipay
 * order signing.
 */
package com.example.mtw.myStore.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.example.mtw.MyApplication;
import com.example.mtw.R;
import com.example.mtw.bean.WeChatBean;
import com.example.mtw.myStore.account.UserAccount;
import com.example.mtw.util.ApiEndpoints;
import com.example.mtw.util.DesCipher;
import com.example.mtw.util.NumberUtil;
import com.example.mtw.util.PayConfig;
import com.example.mtw.util.ServerUrls;
import com.example.mtw.util.ToastManager;
import com.example.mtw.util.VolleyErrorListener;
import com.example.mtw.wechat_pay.Md5Util;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

import org.json.JSONObject;

public class Activity_Caiwu_Chongzhi extends AppCompatActivity implements View.OnClickListener {
    /**
     * alipaySettlement checks this and SELLER for emptiness before building any order string, and
     * getOrderInfo embeds them as partner and seller_id.
     */
    public static final String PARTNER = "YOUR_PARTNER_ID";
    // 商户收款账号
    public static final String SELLER = "payments@shop.example";
    public static final String RSA_PUBLIC = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDDI6d306Q8fIfCOaTXyiUeJHkrIvYISRcc73s3vF1ZT7XN8RNPwJxo8pWaJMmvyTn9N4HQ632qJBVHf8sxHi/fEsraprwCtzvzQETrNRwVxLO5jVmRGi60j8Ue1efIlzPXV9je9mkjzOmdssymZkh2QhUrCmZYI/FCEa3/cNMW0QIDAQAB";
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_CHECK_FLAG = 2;
    /**
     * Stays -1 until a valid amount is submitted; onClick sets 1 for Alipay or 2 for WeChat just
     * before calling Chongzhi, which branches on it and also sends it as payWay.
     */
    private int paymentMethod = -1;
    EditText et_caiwu_chongzhiCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
        setContentView(R.layout.activity_caiwu_chongzhi);
        // Read before initView, which formats this balance into tv_YuE; a missing extra displays
        // as 0.
        YuE = getIntent().getDoubleExtra("YuE", 0);
        initView();
        // The api object has to exist before regist() calls registerApp on it, so these two lines
        // must stay in this order.
        api = WXAPIFactory.createWXAPI(Activity_Caiwu_Chongzhi.this, PayConfig.APP_ID);
        regist();
    }

    private void regist() {
        // 将该app注册到微信
        api.registerApp(PayConfig.APP_ID);
    }

    private void initView() {
        findViewById(R.id.back).setOnClickListener(this);
        ((TextView) findViewById(R.id.title)).setText("充值");
        findViewById(R.id.btn_chongzhi_Wechat).setOnClickListener(this);
        findViewById(R.id.btn_chongzhi_Ali).setOnClickListener(this);
        et_caiwu_chongzhiCount = ((EditText) findViewById(R.id.et_caiwu_chongzhiCount));
        et_caiwu_chongzhiCount.addTextChangedListener(new AmountTextWatcher(this));
        tv_YuE = (TextView) findViewById(R.id.YuE);
        tv_YuE.setText(NumberUtil.DoubleToString2(YuE) + " 元");
    }

    @Override
    public void onClick(View paramView) {
        String str = this.et_caiwu_chongzhiCount.getText().toString();
        // Accepts digits with an optional one- or two-digit fraction: "12" and "12.5" pass, while
        // "12.505", ".5" and "12." fail. The pattern does not limit the number of integer digits.
        Pattern localPattern = Pattern.compile("^[0-9]+(\\.[0-9]{1,2})?$");
        boolean bool = localPattern.matcher(str).matches();
        switch (paramView.getId()) {
            default:
                break;
            case R.id.btn_chongzhi_Wechat:
                // Emptiness is tested before the pattern so an empty field gets its own message,
                // even though the pattern would also reject it.
                if (TextUtils.isEmpty(this.et_caiwu_chongzhiCount.getText().toString())) {
                    ToastManager.showToast("请输入要充值的金额");
                } else if (!bool) {
                    ToastManager.showToast("请输入8位有效金额，小数点后保存两位");
                } else {
                    paymentMethod = 2;// 微信支付
                    Chongzhi();
                }
                break;
            case R.id.btn_chongzhi_Ali:
                if (TextUtils.isEmpty(this.et_caiwu_chongzhiCount.getText().toString())) {
                    ToastManager.showToast("请输入要充值的金额");
                } else if (!bool) {
                    ToastManager.showToast("请输入8位有效金额，小数点后保存两位");
                } else {
                    paymentMethod = 1;// 支付宝
                    Chongzhi();
                }

                break;
            case R.id.back:
                finish();
                break;
        }
    }

    /**
     * The Alipay and WeChat branches build the same request and differ only in paymentType and the
     * payWay value. businessType 7, an empty orderNum and zero unpaidMoney and gold go with the
     * raw amount text. The -1 branch only shows a toast.
     */
    private void Chongzhi() {
        if (paymentMethod == -1) {
            ToastManager.showToast("请选择支付方式");
        } else if (paymentMethod == 1) {// 支付宝
            final int paymentType = 1;
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("token", UserAccount.getInstance().getToken());
            map.put("tokenType", 2);
            map.put("businessType", 7);
            map.put("orderNum", "");
            map.put("receiveMemberId", 0);
            map.put("payWay", paymentMethod);
            map.put("unpaidMoney", "0");
            map.put("money", et_caiwu_chongzhiCount.getText().toString());
            map.put("gold", "0");
            Map<String, Object> jsonmap = new HashMap<String, Object>();
            jsonmap.put("data", (new JSONObject(map)).toString());
            // The sign is the MD5 digest of the data JSON plus the alipay_md5 resource string,
            // digested a second time. The server can only check it if the sign is computed over
            // exactly the same JSON text that is sent as "data".
            jsonmap.put("sign", Md5Util.getMessageDigestU(Md5Util.getMessageDigestU((new JSONObject(map).toString() + getResources()
                    .getString(R.string.alipay_md5)).getBytes()).getBytes()));
            JSONObject jsonObject = new JSONObject(jsonmap);
            String tuijian = "";
            try {
                // If encryption throws, the exception is only printed and the request still goes
                // out with an empty packet.
                tuijian = DesCipher.EncryptAsDoNet(jsonObject.toString(), getString(R.string.des_key));
            } catch (Exception e) {
                e.printStackTrace();
            }
            Map<String, String> resultMap = new HashMap<>();
            resultMap.put("packet", tuijian);
            // PaymentResponseListener receives this activity and paymentType (1 Alipay, 2 WeChat),
            // so one listener class handles both channels.
            JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, ApiEndpoints.CreatePayHistory_Url, new JSONObject(resultMap),
                    new PaymentResponseListener(Activity_Caiwu_Chongzhi.this, paymentType), new VolleyErrorListener(Activity_Caiwu_Chongzhi.this));
            MyApplication.getmQueue().add(request);
        } else if (paymentMethod == 2) {// 微信
            final int paymentType = 2;
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("token", UserAccount.getInstance().getToken());
            map.put("tokenType", 2);
            map.put("businessType", 7);
            map.put("orderNum", "");
            map.put("receiveMemberId", 0);
            map.put("payWay", paymentMethod);
            map.put("unpaidMoney", "0");
            map.put("money", et_caiwu_chongzhiCount.getText().toString());
            map.put("gold", "0");
            Map<String, Object> jsonmap = new HashMap<String, Object>();
            jsonmap.put("data", (new JSONObject(map)).toString());
            jsonmap.put("sign", Md5Util.getMessageDigestU(Md5Util.getMessageDigestU((new JSONObject(map).toString() + getResources()
                    .getString(R.string.alipay_md5)).getBytes()).getBytes()));
            JSONObject jsonObject = new JSONObject(jsonmap);
            String tuijian = "";
            try {
                tuijian = DesCipher.EncryptAsDoNet(jsonObject.toString(), getString(R.string.des_key));
            } catch (Exception e) {
                e.printStackTrace();
            }
            Map<String, String> resultMap = new HashMap<>();
            resultMap.put("packet", tuijian);
            JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, ApiEndpoints.CreatePayHistory_Url, new JSONObject(resultMap),
                    new PaymentResponseListener(Activity_Caiwu_Chongzhi.this, paymentType), new VolleyErrorListener(Activity_Caiwu_Chongzhi.this));
            MyApplication.getmQueue().add(request);
        }
    }

    /**
     * Package-private entry point for WeChat payment; it only delegates to firstRequest.
     */
    final void weChatSettlement() {
        firstRequest();
    }

    final void alipaySettlement() {
        // With PARTNER or SELLER empty, no request is sent; the dialog's confirm button closes the
        // activity.
        if (TextUtils.isEmpty(PARTNER) || TextUtils.isEmpty(SELLER)) {
            new AlertDialog.Builder(this).setTitle("警告").setMessage("需要配置PARTNER | SELLER")
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialoginterface, int i) {
                            finish();
                        }
                    }).show();
            return;
        }
        // The typed amount becomes total_fee in the order string, which is sent to the server as
        // pendingSignStr.
        String orderInfo = getOrderInfo("好物汇产品购买", "金币充值", et_caiwu_chongzhiCount.getText().toString());
        Map<String, String> map = new HashMap<String, String>();
        map.put("pendingSignStr", orderInfo);
        Map<String, Object> jsonmap = new HashMap<String, Object>();
        jsonmap.put("data", (new JSONObject(map)).toString());
        // Same double-digest sign and DES packet recipe as in Chongzhi, applied to the
        // pendingSignStr map.
        jsonmap.put("sign", Md5Util.getMessageDigestU(Md5Util.getMessageDigestU((new JSONObject(map).toString() + getResources().getString(R.string.alipay_md5)).getBytes()).getBytes()));
        JSONObject jsonObject = new JSONObject(jsonmap);
        String tuijian = "";
        try {
            tuijian = DesCipher.EncryptAsDoNet(jsonObject.toString(), getResources().getString(R.string.des_key));
        } catch (Exception e) {
            e.printStackTrace();
        }
        Map<String, String> resultMap = new HashMap<>();
        resultMap.put("packet", tuijian);
        String ORDERALIPAYSIGN = "http://pay.shop.example/api/Alipay/AlipaySign_V_1_0_2";
        // AlipayOrderListener is given the unsigned orderInfo, so the response handling has the
        // exact string that was submitted for signing.
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, ORDERALIPAYSIGN, new JSONObject(resultMap),
                new AlipayOrderListener(Activity_Caiwu_Chongzhi.this, orderInfo), new VolleyErrorListener(Activity_Caiwu_Chongzhi.this));
        MyApplication.getmQueue().add(request);
    }

    /**
     * Builds an Alipay order string of name="value" pairs joined by '&', with every value wrapped
     * in double quotes and nothing escaped. For example, subject "A", body "B" and price "10.5"
     * produce ...&subject="A"&body="B"&total_fee="10.5"... between the partner, seller and
     * order-number pairs and the fixed service, charset and timeout pairs. A quote or '&' inside
     * an argument would break the pair structure.
     */
    public String getOrderInfo(String subject, String body, String price) {

        // 签约合作者身份ID
        String orderInfo = "partner=" + "\"" + PARTNER + "\"";

        // 签约卖家支付宝账号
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
        orderInfo += "&service=" + "\"mobile.securitypay.pay\"";

        // 支付类型， 固定值
        orderInfo += "&payment_type=" + "\"1\"";

        // 参数编码， 固定值
        orderInfo += "&_input_charset=" + "\"utf-8\"";

        // 设置未付款交易的超时时间
        orderInfo += "&it_b_pay=\"30m\"";

        // 当前页面跳转到商户指定页面的路径
        orderInfo += "&return_url=\"m.alipay.com\"";

        return orderInfo;
    }

    /**
     * Returns only the sign_type pair, in the same quoted format as getOrderInfo, so a caller can
     * append it to a signed order string.
     */
    public String getSignType() {
        return "sign_type=\"RSA\"";
    }

    /**
     * Created in onCreate, so it is null before onCreate runs.
     */
    IWXAPI api;
    double YuE;
    TextView tv_YuE;

    // 生成微信订单数据并返回
    private void firstRequest() {
        // WxPayRequest is built with this activity as its first argument. Replies go to
        // WxPayResponseListener, and failures go to the shared VolleyErrorListener.
        WxPayRequest wxRequest = new WxPayRequest(this, Request.Method.POST, ServerUrls.WxPrepay, new WxPayResponseListener(this),// 发送成功的回调类
                new VolleyErrorListener(this));
        MyApplication.getmQueue().add(wxRequest);
    }

    /**
     * getOrderInfo inserts this value as the out_trade_no order number.
     */
    String key;
    WeChatBean bean = new WeChatBean();

    /**
     * Created when the activity object is constructed, before onCreate, and is bound to this
     * activity.
     */
    Handler mHandler = new PayResultHandler(this);
    private String ordernumber = "";
}
