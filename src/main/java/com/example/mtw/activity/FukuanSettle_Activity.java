/*
 * Runs a checkout screen where the user pays an amount from the launching intent by account
 * balance, WeChat, Alipay, or balance combined with one of them, and can set or reset a payment
 * password. onClick turns the checked boxes into a pay-type code. downData splits the amount
 * between balance and the outside method, and createLiushuiNumber posts a signed, DES-wrapped
 * payment record whose listener carries the code onward. alipaySettlement, yuePay and
 * createLiushuiNumber share one packing scheme: JSON data, a double MD5 signature over the data
 * plus a resource string, and DES encryption into a single "packet" field. The password dialogs
 * share authCode_type, isGetCode and authCodeTimer across the SMS-send and code-check requests.
 */
package com.example.mtw.activity;

import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.android.volley.Request.Method;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.StringRequest;
import com.example.mtw.MyApplication;
import com.example.mtw.R;
import com.example.mtw.bean.AccountBalance;
import com.example.mtw.bean.WeChatBean;
import com.example.mtw.customview.dialog.CustomLayoutDialog;
import com.example.mtw.util.ApiEndpoints;
import com.example.mtw.util.AppPrefs;
import com.example.mtw.util.DesCipher;
import com.example.mtw.util.PayConfig;
import com.example.mtw.util.PhoneUtil;
import com.example.mtw.util.ServerUrls;
import com.example.mtw.util.ToastManager;
import com.example.mtw.util.VolleyErrorListener;
import com.example.mtw.wechat_pay.Md5Util;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.zhy.autolayout.AutoLayoutActivity;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

public class FukuanSettle_Activity extends AutoLayoutActivity implements
		OnClickListener {

	TextView tv_zhanghu_yue, tv_settlementCash;

	private RadioGroup rg_pays;

	// 商户PID
	public static final String PARTNER = "YOUR_ALIPAY_PARTNER_ID";
	// 商户收款账号
	public static final String SELLER = "seller@merchant.example";
	public static final String RSA_PUBLIC = "";
	CheckBox rb_aliPay, rb_weixinPay, cb_yuePay;

	private static final int SDK_PAY_FLAG = 1;
	private static final int SDK_CHECK_FLAG = 2;

	private String orderId = "";
	/**
	 * jinbi is shown as a gold amount in the totals and the password dialog, and is sent as the
	 * "gold" field in the payment-record and balance-pay requests.
	 */
	private int type, jinbi;
	private Double dialogCash;
	double Cash;
	boolean isSending = false;
	/**
	 * Shipping fee; initView shows it as "10.0" because a double is concatenated with an empty
	 * string, and onCreate overwrites the text with "0" when source is 1.
	 */
	private double youfei = 10;

	private TextView tv_youfei;
	private CheckBox rb_jinbiZhifu;
	private AccountBalance entity;
	/**
	 * Both are set by downData for the chosen pay type; for instant payments money is also the
	 * price that alipaySettlement rounds and signs.
	 */
	private String unpaidMoney, money;
	private CustomLayoutDialog set_dialog;
	private EditText et_authCode, et_psw, et_psw2, et_mobileMember;
	Button btn_savePsw;
	TextView tv_sendAuthCode;
	AuthCodeCountDownTimer authCodeTimer;
	int source = 0;// 来源 0为购物车，1为即时支付
	/**
	 * Sent as payNum by yuePay and used as the Alipay out_trade_no when source is 1.
	 */
	String key = "";
	private String memberId = "";
	/**
	 * Becomes true only when the SMS-send reply carries code "00"; CheckAuthCode refuses to
	 * validate until then.
	 */
	private boolean isGetCode = false;
	/**
	 * Sent as "type" in both the SMS-send and code-check requests: 5 while setting a password, 4
	 * while resetting one.
	 */
	private int authCode_type = 5;

	/**
	 * Account balance as text; downData treats an empty value as not yet loaded, refuses
	 * balance-based payments and requests the balance again.
	 */
	String yue = "";
	IWXAPI api;

	private String ordernumber = "";
	WeChatBean bean = new WeChatBean();

	/**
	 * 检查验证码
	 */
	private void CheckAuthCode() {
		// Checks run in a fixed order and stop at the first failure, each with its own toast: code
		// requested, code entered, both passwords filled, at least 6 characters, then both
		// passwords equal.
		if (!isGetCode) {
			ToastManager.showToast("请先获取验证码");
		} else {
			String mobliephone = et_mobileMember.getText().toString().trim();
			String authCode = et_authCode.getText().toString().trim();
			String psw = et_psw.getText().toString().trim();
			String psw2 = et_psw2.getText().toString().trim();
			if ("".equals(authCode)) {
				ToastManager.showToast("请输入手机接收到的验证码");
			} else if ("".equals(psw) | "".equals(psw2)) {
				ToastManager.showToast("密码不能为空");
			} else if (psw.length() < 6) {
				ToastManager.showToast("密码最少设置6位");
			} else if (!psw.equals(psw2)) {
				ToastManager.showToast("两次密码不一样哦!");
			} else {
				HashMap<String, Object> params = new HashMap<String, Object>();
				params.put("mobile", mobliephone);
				params.put("code", authCode);
				params.put("type", authCode_type);
				// The typed password is not part of this request; it is handed to the response
				// listener instead.
				JsonObjectRequest jor = new JsonObjectRequest(Method.POST,
						ServerUrls.ValidateCode, new JSONObject(params),
						new PswVerifyResponseListener(this, psw),
						new VolleyErrorListener(this));
				MyApplication.getmQueue().add(jor);
			}
		}

	}

	// 查询是否有支付密码
	final void PayPswInfoData() {
		// The stored token is formatted into the URL, so this is a plain GET with no body.
		String url = String.format(ServerUrls.PayPsw_Info_Url,
				AppPrefs.getToken(this));
		StringRequest sr = new StringRequest(url,
				new PayInfoResponseListener3(this), new VolleyErrorListener(
						this));
		MyApplication.getmQueue().add(sr);
	}

	// 设置支付密码
	private void ShowSetPswDialog() {
		// This method leaves authCode_type unchanged, so callers set it first; parsePayInfo sets
		// it to 5.
		set_dialog = new CustomLayoutDialog(this, R.layout.forget_zhifu_psw_view, 0.7f);
		TextView tv_dialogTitle = (TextView) set_dialog
				.findViewById(R.id.tv_dialogTitle);
		tv_dialogTitle.setText("设置支付密码");
		// 验证码
		et_authCode = (EditText) set_dialog.findViewById(R.id.et_authCode);
		et_mobileMember = (EditText) set_dialog.findViewById(R.id.et_userPhone);// 会员手机账号
		et_psw = (EditText) set_dialog.findViewById(R.id.et_password);// 密码
		et_psw2 = (EditText) set_dialog.findViewById(R.id.et_psw2);

		tv_sendAuthCode = (TextView) set_dialog
				.findViewById(R.id.tv_sendAuthCode);
		// Taps on the send-code and save buttons go through the activity's onClick switch.
		tv_sendAuthCode.setOnClickListener(this);
		btn_savePsw = (Button) set_dialog.findViewById(R.id.btn_savePsw);
		btn_savePsw.setText("保存");
		btn_savePsw.setOnClickListener(this);
		// 获取会员手机号
		String memberLoginName = AppPrefs.getMobile(this);
		// 如果有手机号则不可修改
		if (!"".equals(memberLoginName)) {
			et_mobileMember.setText(memberLoginName);
			et_mobileMember.setEnabled(false);
		}

		set_dialog.show();
	}

	final void parseJson(JSONObject json) {
		String msg = json.optString("msg");
		String code = json.optString("code");
		// Codes "01", "02", "03" and any unknown code are handled the same way: the countdown is
		// ended at once, by calling onFinish and then cancel, and the server message is shown.
		// Only "00" keeps the countdown running. authCodeTimer must already exist, which onClick
		// ensures before sending.
		if (code.equals("01")) {
			authCodeTimer.onFinish();
			authCodeTimer.cancel();
			ToastManager.showToast(msg);
		} else if (code.equals("02")) {
			authCodeTimer.onFinish();
			authCodeTimer.cancel();
			ToastManager.showToast(msg);
		} else if (code.equals("03")) {
			authCodeTimer.onFinish();
			authCodeTimer.cancel();
			ToastManager.showToast(msg);
		} else if (code.equals("00")) {
			isGetCode = true;
		} else {
			authCodeTimer.onFinish();
			authCodeTimer.cancel();
			ToastManager.showToast(msg);
		}
	}

	// 解析支付密码信息，没有支付密码时弹出设置对话框
	final void parsePayInfo(String response) {
		try {
			JSONObject jsonObj = new JSONObject(response).getJSONObject("res");
			String hasPayPassword = jsonObj.getString("hasPayPassword");
			// getString throws JSONException when "pwd" is missing, so such a reply falls into the
			// catch and no dialog is shown.
			jsonObj.getString("pwd");
			// A value of "0" means no payment password exists yet, so the set-password dialog
			// opens with type 5.
			if ("0".equals(hasPayPassword)) {
				authCode_type = 5;
				ShowSetPswDialog();
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 发送获取短信验证码
	 * */
	private void sendAuthCode() {
		// 如果没有发送
		if (!isSending) {
			// While isSending is true further taps do nothing, which stops repeated SMS requests.
			String mobliephone = et_mobileMember.getText().toString().trim();
			if (PhoneUtil.isNotMobileNO(mobliephone)) {
				ToastManager.showToast("请输入正确的手机号");
			} else {
				// The flag is raised and the countdown started before the request is queued, so
				// the button is blocked even while the reply is pending.
				isSending = true;
				// 开始倒数
				authCodeTimer.start();
				// 使用Volley方式提交请求发送验证码短信
				HashMap<String, Object> params = new HashMap<String, Object>();
				params.put("mobile", mobliephone);
				params.put("type", authCode_type);
				MyApplication.addRequestQueue(new JsonObjectRequest(Method.POST,
						ServerUrls.SendAuthCodeUrl, new JSONObject(params),
						new PswStatusResponseListener(this),
						new PayNetworkErrorListener(this)));
			}
		}
	}

	// 解析结果
	final void parseSaveResultInfo(String response) {
		try {
			JSONObject jsonObj = new JSONObject(response);
			// A successful reply shows its "mes" text and closes the dialog; a reply that fails to
			// parse leaves the dialog open.
			ToastManager.showToast(jsonObj.getString("mes"));
			set_dialog.dismiss();
		} catch (JSONException e) {
			e.printStackTrace();
		}

	}

	// 保存密码
	final void savePsw(String psw) {
		// Both the token and the new password are formatted into the request URL.
		String url = String.format(ServerUrls.SavePayPsw_Url,
				AppPrefs.getToken(this), psw);
		StringRequest sr = new StringRequest(url,
				new SaveResultResponseListener(this), new VolleyErrorListener(
						this));
		MyApplication.getmQueue().add(sr);
	}

	private void initView() {
		((ImageView) findViewById(R.id.iv_close)).setVisibility(View.INVISIBLE);
		((ImageView) findViewById(R.id.iv_back)).setOnClickListener(this);
		((TextView) findViewById(R.id.tv_title)).setText("付款");
		tv_zhanghu_yue = (TextView) findViewById(R.id.tv_zhanghu_yue);
		tv_settlementCash = (TextView) findViewById(R.id.tv_settlementCash);
		rb_jinbiZhifu = (CheckBox) findViewById(R.id.rb_jinbiZhifu);

		tv_youfei = (TextView) findViewById(R.id.tv_youfei);
		tv_youfei.setText(youfei + "");

		Button btn_toZhuanzhang = (Button) findViewById(R.id.btn_toZhifu);
		btn_toZhuanzhang.setOnClickListener(this);

		// 支付类型
		rg_pays = (RadioGroup) findViewById(R.id.rg_pays);
		rg_pays.setOnCheckedChangeListener(new RadioGroupCheckListener(this));

		rb_aliPay = (CheckBox) findViewById(R.id.rb_aliPay);
		rb_weixinPay = (CheckBox) findViewById(R.id.rb_weixinPay);
		cb_yuePay = (CheckBox) findViewById(R.id.cb_yuePay);
		cb_yuePay.setOnCheckedChangeListener(new YuePayCheckListener(this));

		rb_aliPay.setOnCheckedChangeListener(new WeixinPayCheckListener(this));
		rb_weixinPay
				.setOnCheckedChangeListener(new AliPayCheckListener(this));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_back:
			finish();
			break;
		case R.id.tv_sendAuthCode://设置密码发送验证码
			// A fresh 90-second timer with 1-second ticks is built on each tap, before
			// sendAuthCode starts it and parseJson may stop it.
			authCodeTimer = new AuthCodeCountDownTimer(FukuanSettle_Activity.this, 90000, 1000);
			sendAuthCode();
			break;
		case R.id.btn_savePsw:
			CheckAuthCode();
			break;
		case R.id.btn_toZhifu:
			// 获取选中的支付方式
			String payType = "d";

			// Balance combined with WeChat gives "ab" and with Alipay gives "ac"; when both
			// outside boxes are checked WeChat wins. Example: balance and Alipay checked gives
			// "ac".
			if (cb_yuePay.isChecked()) {// 余额支付
				if (rb_weixinPay.isChecked()) {// 组合支付：余额+微信
					payType = "ab";
				} else if (rb_aliPay.isChecked()) {// 组合支付：余额+支付宝
					payType = "ac";
				} else {
					payType = "a";
				}
			} else {
				if (rb_weixinPay.isChecked()) {
					payType = "b";
				} else if (rb_aliPay.isChecked()) {
					payType = "c";
				}
			}

			// "d" is left only when no box is checked.
			if ("d".equals(payType)) {// 没有选择任何支付方式
				ToastManager.showToast("请选择支付方式");
			} else {
				downData(orderId, payType);
			}
			break;
		}
	}


	/**
	 * Shows the amount in dialogCash and the gold count, and hands the dialog, the text field and
	 * psw to listener objects for cancel, forgot-password and pay.
	 */
	final void showInputPswDialog(String psw) {
		final CustomLayoutDialog dialog = new CustomLayoutDialog(this,
				R.layout.pay_inputpswdialog, 0.8f);

		((TextView) dialog.findViewById(R.id.tv_Dialog_Cash)).setText("￥"
				+ dialogCash);
		((TextView) dialog.findViewById(R.id.tv_Dialog_Gold)).setText(jinbi
				+ "金币");
		final EditText editText = (EditText) dialog
				.findViewById(R.id.et_DialogPsw);
		dialog.findViewById(R.id.iv_dialog_cancel).setOnClickListener(
				new DismissDialogClickListener(this, dialog));

		dialog.findViewById(R.id.tv_Dialog_ForgetPsw).setOnClickListener(
				new DismissAndResetClickListener(this, dialog));
		dialog.findViewById(R.id.tv_Dialog_pay).setOnClickListener(
				new BalancePayClickListener(this, editText, dialog, psw));

		// Touches outside the dialog do not close it, so it ends only through its own buttons.
		dialog.setCanceledOnTouchOutside(false);
		dialog.show();
	}


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.settlement_order_activity);
		getSupportActionBar().hide();

		// Extras read: orderId, type (default 0), Cash (default 0), source (default 0) and
		// memberId.
		orderId = getIntent().getStringExtra("orderId");
		type = getIntent().getIntExtra("type", 0);
		Cash = getIntent().getDoubleExtra("Cash", 0);
		source = getIntent().getIntExtra("source", 0);
		memberId = getIntent().getStringExtra("memberId");
		initView();
		// For instant payments shipping is shown as 0 and the password dialog's amount is set from
		// Cash.
		if (source==1) {//来源即时支付
			tv_youfei.setText("0");//设置运费为0
			dialogCash = Cash;
			tv_settlementCash.setText("合计金额：\u00a5" + Cash+"+"+jinbi+"金币");
		}
		api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");

		// Registration comes first, then the balance request, so yue is being fetched before any
		// balance payment is tried.
		regist();
		getYue();

	}

	private void regist() {
		// 将该app注册到微信
		api.registerApp(PayConfig.APP_ID);
	}

	/**
	 * create the order info. 创建订单信息
	 * 
	 */
	public String getOrderInfo(String subject, String body, String price) {

		// 签约合作者身份ID
		String orderInfo = "partner=" + "\"" + PARTNER + "\"";

		// 签约卖家支付宝账号
		orderInfo += "&seller_id=" + "\"" + SELLER + "\"";

		// 商户网站唯一订单号
		String out_trade_no = "";
		// Cart payments get a fresh number from getOutTradeNo; instant payments reuse key. Any
		// other source leaves the number empty.
		if (source == 0) {// 购物车
			out_trade_no = getOutTradeNo();
		} else if (source == 1) {// 即时支付
			out_trade_no = key;
		}
		orderInfo += "&out_trade_no=" + "\"" + out_trade_no + "\"";

		// 商品名称
		orderInfo += "&subject=" + "\"" + subject + "\"";

		// 商品详情
		orderInfo += "&body=" + "\"" + body + "\"";

		// 商品金额
		orderInfo += "&total_fee=" + "\"" + price + "\"";

		// 服务器异步通知页面路径
		String notify_url = "";
		// A notify URL is sent only for instant payments; otherwise the field is an empty quoted
		// value.
		if (source == 1) {
			notify_url = ServerUrls.Alipay_Notify;
		}
		orderInfo += "&notify_url=" + "\"" + notify_url + "\"";

		// 接口名称， 固定值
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
	 * get the out_trade_no for an order. 生成商户订单号，该值在商户端应保持唯一（可自定义格式规范）
	 * 
	 */
	public String getOutTradeNo() {
		// The number is built from a 10-digit month-day-hour-minute-second stamp plus the decimal
		// text of a random int, cut to 15 characters. So 5 characters of the random part remain,
		// and these may begin with a minus sign.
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

	Handler mHandler = new PayResultHandler(this);

	private void firstRequest(String orderNum) {
		// Posts the order number to the WeChat prepay endpoint; WechatPayResponseListener handles
		// the reply.
		PayParamsRequest decodeRequest = new PayParamsRequest(this,
				Method.POST, ServerUrls.WxPrepay, new WechatPayResponseListener(
						this), new VolleyErrorListener(this), orderNum);
		MyApplication.getmQueue().add(decodeRequest);
	}

	private void getYue() {
		// Posts a token request for the balance; BalanceResponseListener3 handles the reply.
		TokenRequest tr = new TokenRequest(this, Method.POST, ServerUrls.GetYue,
				new BalanceResponseListener3(this), new VolleyErrorListener(this));
		MyApplication.getmQueue().add(tr);
	}

	/**
	 * 支付宝支付
	 * **/
	final void alipaySettlement() {
		if (TextUtils.isEmpty(PARTNER) || TextUtils.isEmpty(SELLER)) {
			// The warning's only button uses FinishOnClickListener.
			new AlertDialog.Builder(this)
					.setTitle("警告")
					.setMessage("正在更新中客官请稍等")
					.setPositiveButton("确定", new FinishOnClickListener(this))
					.show();
		} else {
			// The instant-payment price is money rounded half-up to two decimals, so "12.345"
			// becomes "12.35"; cart payments always send "0.01".
			String orderInfo = getOrderInfo("示例商城产品购买", "示例商城的产品", "" + ((source==1) ? (new BigDecimal("" + money)).setScale(2, BigDecimal.ROUND_HALF_UP).toString() : "0.01"));
			String sign = "";// 签名
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("pendingSignStr", orderInfo);
			Map<String, Object> dataParam = new HashMap<String, Object>();
			dataParam.put("data", new JSONObject(params).toString());
			// The signature is the JSON of params followed by the alipay_md5 string resource,
			// passed twice through Md5Util.getMessageDigestU, with the second pass taking the
			// first hex result's bytes.
			sign = new StringBuilder(new JSONObject(params).toString()).append(
					getResources().getString(R.string.alipay_md5)).toString();

			sign = Md5Util.getMessageDigestU(sign.getBytes());
			sign = Md5Util.getMessageDigestU(sign.getBytes());
			dataParam.put("sign", sign);

			Map<String, Object> requestParams = new HashMap<String, Object>();
			String dataEnc = "";
			try {
				// The data and sign map is encrypted as a whole with the des_key resource; if
				// encryption throws, dataEnc stays empty and the request still goes out with an
				// empty packet.
				dataEnc = DesCipher.EncryptAsDoNet(new JSONObject(
						dataParam).toString(), getResources().getString(
						R.string.des_key));
			} catch (Exception e) {
				e.printStackTrace();
			}
			requestParams.put("packet", dataEnc);

			JsonObjectRequest jor = new JsonObjectRequest(Method.POST,
					"http://pay.merchant.example/api/Alipay/AlipaySign_V_1_0_2",
					new JSONObject(requestParams),
					new AlipayOrderResponseListener(this, orderInfo),
					new VolleyErrorListener(this));
			MyApplication.getmQueue().add(jor);
		}
	}


	/*****************************************************************
	 * 微信支付
	 */
	final void weChatSettlement(String ordernumber) {
		firstRequest(ordernumber);
	}


	/**
	 * 余额付款
	 * */
	final void yuePay(String psw, String prarmOrdernumber) {
		// 支付
		Map<String, Object> params2 = new HashMap<String, Object>();
		// Fixed values: token type 1, business type 1, and "0" for memberId, receiveMemberId and
		// orderNum.
		params2.put("tokenType", "1");
		params2.put("token", AppPrefs.getToken(this));
		params2.put("memberId", "0");
		params2.put("payNum", key);
		params2.put("businessType", "1");
		params2.put("receiveMemberId", "0");
		// The prarmOrdernumber argument is what fills the "money" field.
		params2.put("money", prarmOrdernumber);
		params2.put("payPwd", psw);
		params2.put("orderNum", "0");
		params2.put("gold", jinbi+"");
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("data", new JSONObject(params2).toString());
		String sign = new StringBuilder(new JSONObject(params2).toString())
				.append(getResources().getString(R.string.alipay_md5))
				.toString();
		// Same double-digest signing as alipaySettlement, over the JSON of params2.
		sign = Md5Util.getMessageDigestU(sign.getBytes());
		sign = Md5Util.getMessageDigestU(sign.getBytes());
		params.put("sign", sign);
		Map<String, Object> requestParams = new HashMap<String, Object>();
		String dataEnc = "";
		try {
			dataEnc = DesCipher.EncryptAsDoNet(
					new JSONObject(params).toString(), getString(R.string.des_key));
		} catch (Exception e) {
			e.printStackTrace();
		}
		requestParams.put("packet", dataEnc);

		JsonObjectRequest jor = new JsonObjectRequest(Method.POST, ServerUrls.YueFukuan_Url,
				new JSONObject(requestParams),
				new PaymentResultCallback(this), new VolleyErrorListener(this));
		MyApplication.getmQueue().add(jor);
	}

	/*****************************************************************
	 * 根据支付方式计算金额并生成流水
	 */
	private void downData(String orderNum, String payType) {

		// WeChat alone sends the whole Cash with payWay "2", Alipay alone with "1", and every
		// balance-based type with "3".
		if ("b".equals(payType)) {// 微信
			unpaidMoney = "0";
			money = "" + Cash;
			createLiushuiNumber("2", payType, money);
		} else if ("c".equals(payType)) {// 支付宝
			unpaidMoney = "0";
			money = "" + Cash;
			createLiushuiNumber("1", payType, money);
		} else {
			if (TextUtils.isEmpty(yue)) {
				ToastManager.showToast("正在获取账户余额，请稍后再试");
				getYue();
				return;
			}
			// cha is the balance left after paying Cash; only the combined types use it.
			double cha = Double.parseDouble(yue) - Cash;// 余额 差 实际支付
			if ("a".equals(payType)) {// 余额支付
				unpaidMoney = "0";
				createLiushuiNumber("3", payType, "" + Cash);
			} else {// 余额+微信/支付宝
				// When the balance covers the total, a combined payment records the whole Cash and
				// nothing unpaid.
				if (cha >= 0) {
					money = "" + Cash;
					unpaidMoney = "0";
					createLiushuiNumber("3", payType, "" + Cash);
				} else {
					// Example: yue "30" and Cash 50 give shengyu 20.0, so unpaidMoney becomes
					// "30.0" and the record's money becomes "20.0", the part the outside method
					// must cover.
					double shengyu = Cash - Double.parseDouble(yue);
					unpaidMoney = "" + Double.parseDouble(yue);
					money = "" + shengyu;
					createLiushuiNumber("3", payType, money);
				}

			}
		}

	}

	/*
	 * 生成支付流水
	 *
	 * payWay 支付方式 payCode 选中的支付类型 payCash 支付金额 unpaidMoney 未付款金额
	 */

	final void createLiushuiNumber(String payWay, String payCode, String payCash) {
		Map<String, Object> params2 = new HashMap<String, Object>();
		params2.put("token", AppPrefs.getToken(this));
		// tokenType and businessType are sent as numbers here, whereas yuePay sends them as
		// strings.
		params2.put("tokenType", 1);
		params2.put("businessType", 1);
		params2.put("orderNum", "");
		params2.put("receiveMemberId", memberId);
		// 支付方式
		params2.put("payWay", payWay);
		// unpaidMoney must already be set by downData before this is called.
		params2.put("unpaidMoney", unpaidMoney);
		params2.put("money", payCash);
		params2.put("gold", jinbi);
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("data", new JSONObject(params2).toString());
		String sign = new StringBuilder(new JSONObject(params2).toString())
				.append(getResources().getString(R.string.alipay_md5))
				.toString();
		sign = Md5Util.getMessageDigestU(sign.getBytes());
		sign = Md5Util.getMessageDigestU(sign.getBytes());
		params.put("sign", sign);
		Map<String, Object> requestParams = new HashMap<String, Object>();
		String dataEnc = "";
		try {
			dataEnc = DesCipher.EncryptAsDoNet(
					new JSONObject(params).toString(), getString(R.string.des_key));
		} catch (Exception e) {
			e.printStackTrace();
		}
		requestParams.put("packet", dataEnc);

		// payCode and payCash travel to PaymentTypeCheckCallback along with the response.
		JsonObjectRequest jor = new JsonObjectRequest(Method.POST,
				ApiEndpoints.CreatePayHistory_Url, new JSONObject(
						requestParams), new PaymentTypeCheckCallback(this,
						payCode, payCash), new VolleyErrorListener(this));
		MyApplication.getmQueue().add(jor);

	}

	/**
	 * 设置重置密码
	 * **/
	final void showResetDialog() {
		// Type 4 marks the SMS and code-check requests as a reset.
		authCode_type = 4;// 重置
		set_dialog = new CustomLayoutDialog(this, R.layout.forget_zhifu_psw_view, 0.7f);
		TextView tv_dialogTitle = (TextView) set_dialog
				.findViewById(R.id.tv_dialogTitle);
		tv_dialogTitle.setText("重设支付密码");
		// 验证码
		et_authCode = (EditText) set_dialog.findViewById(R.id.et_authCode);
		et_mobileMember = (EditText) set_dialog.findViewById(R.id.et_userPhone);// 会员手机账号
		// 获取会员手机号
		String memberLoginName = AppPrefs.getMobile(this);
		// 如果有手机号则不可修改
		if (!"".equals(memberLoginName)) {
			et_mobileMember.setText(memberLoginName);
			et_mobileMember.setEnabled(false);
		}
		et_psw = (EditText) set_dialog.findViewById(R.id.et_password);// 密码
		et_psw2 = (EditText) set_dialog.findViewById(R.id.et_psw2);
		tv_sendAuthCode = (TextView) set_dialog
				.findViewById(R.id.tv_sendAuthCode);
		tv_sendAuthCode.setOnClickListener(this);
		btn_savePsw = (Button) set_dialog.findViewById(R.id.btn_savePsw);
		btn_savePsw.setText("保存修改");
		btn_savePsw.setOnClickListener(this);
		// A dismiss listener is attached to the reset dialog only; the set-password dialog has
		// none.
		set_dialog.setOnDismissListener(new CountdownDismissListener(this));
		set_dialog.show();

	}

	// 使用支付密码进行支付
	private void showPayPswDialog(String key, String payType, String money) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		final EditText editText = new EditText(this);
		// The text class combined with the password variation masks what is typed.
		editText.setInputType(InputType.TYPE_CLASS_TEXT
				| InputType.TYPE_TEXT_VARIATION_PASSWORD);// 显示为点的类型
		// The pay button passes the typed field with key, payType and money to
		// PayPasswordConfirmListener.
		builder.setTitle("请输入支付密码").setView(editText)
				.setPositiveButton("付款", new PayPasswordConfirmListener(this, editText, key, payType, money))
				.setNegativeButton("取消", null).create().show();
	}

}
