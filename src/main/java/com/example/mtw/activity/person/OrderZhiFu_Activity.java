/*
 * Runs the order payment screen, which pays the order amount from the account balance, through
 * WeChat, through Alipay, or from the balance with WeChat or Alipay covering the shortfall.
 * onCreate reads the order from the Intent extras and fetches the balance. The pay button then
 * goes through toPay and payWayDownLoad, which either creates a pay-history record for a
 * third-party payment or opens the balance password dialog. The set and reset payment-password
 * dialogs share the et_* fields, set_dialog, authCode_type and countdownTimer, and onClick must
 * create a new timer before sendAuthCode starts it. Every signed request is built the same way: a
 * JSON "data" string, a double-MD5 "sign" over that data plus a salt resource, and the result
 * DES-encrypted into a single "packet" field.
 */
package com.example.mtw.activity.person;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.StringRequest;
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

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderZhiFu_Activity extends AutoLayoutActivity implements View.OnClickListener{
	/**
	 * Order number from the "orderId" extra, sent as orderNum when a pay-history record is
	 * created.
	 */
	private String orderId="";
	/**
	 * Order amount from the "Cash" extra, which defaults to 0; payWayDownLoad compares it with the
	 * balance.
	 */
	double Cash;
	//金币支付
	private RadioGroup rg_pays;
	private LinearLayout ll_jinbipay;
	private TextView tv_youfei;
	private TextView tv_settlementCash;
	CheckBox cb_yuePay;
	private Button mPaybtn;
	private static final int SDK_PAY_FLAG = 1;
	private static final int SDK_CHECK_FLAG = 2;
	public static final String PARTNER = "YOUR_ALIPAY_PARTNER_ID";
	public static final String SELLER = "seller@shop.example";
	public static final String RSA_PUBLIC = "";
	IWXAPI api; 
	private boolean unenough;
	/**
	 * Part of the amount taken from the balance when the balance is short, otherwise "0";
	 * payWayDownLoad sets it and createSerialNumber sends it.
	 */
	private String unpaidMoney;
	private String money;
	private double cha;
	private CheckBox rb_jinbiZhifu;
	/**
	 * Copy of Cash that the password dialog shows as the amount.
	 */
	private Double dialogCash;
	private AccountBalance entity;
	private int jinbi;
	TextView tv_zhanghu_yue;
	/**
	 * Shipping fee shown by initView; onCreate replaces the text with "0" when source is 1.
	 */
	private double youfei=10;
	private int memberId;
	/**
	 * From the "source" extra: 1 rounds the Alipay price, uses key as out_trade_no and fills
	 * notify_url; 0 generates out_trade_no instead.
	 */
	private int source=0;
	/**
	 * Starts empty; sent as payNum in orderPayYuE and used as out_trade_no when source is 1.
	 */
	String key="";
	private int type;
	/**
	 * Sent as businessType; onCreate hides the gold row when it is 4 or 5.
	 */
	private int serialnumber;
	/**
	 * Set true only by parseJson on code "00", and CheckAuthCode refuses to run until then.
	 */
	private boolean isGetCode=false;
	/**
	 * Code purpose sent with both send and validate requests: 5 when setting a password, 4 when
	 * resetting one.
	 */
	private int authCode_type=5;
	private EditText et_authCode;
	private EditText et_psw;
	private EditText et_psw2;
	private AlertDialog set_dialog;
	private Button btn_savePsw;
	/**
	 * Set true when a code request goes out; while it is true, sendAuthCode does nothing.
	 */
	boolean isSending=false;

	/**
	 * Balance as text, empty until a getYue response fills it; payWayDownLoad refetches while it
	 * is empty.
	 */
	String yue="";
	private EditText et_mobileMember;
	CheckBox rb_aliPay,rb_weixinPay;
	private String ordernumber="";
	AlipayResult payResult;
	Thread payThread;
	/**
	 * onClick creates a new one before each send, and parseJson stops it when the send fails.
	 */
	AuthCodeCountDownTimer2 countdownTimer;

	WeChatBean bean=new WeChatBean();

	/**
	 * 密码验证
	 */
	private void CheckAuthCode() {
		// A code must have been sent successfully before it can be validated.
		if(!isGetCode) {
			ToastManager.showToast("请先获取验证码");
			return;
		}
		String mobileStr = et_mobileMember.getText().toString().trim();
		String authCodeStr = et_authCode.getText().toString().trim();
		String pswString1 = et_psw.getText().toString().trim();
		String pswString2 = et_psw2.getText().toString().trim();
		// The checks run in order and only the first failure is shown; for example, a 5-character
		// password that matches its repeat is rejected with the minimum-length message.
		if ("".equals(authCodeStr)) {
			ToastManager.showToast("请输入手机接收到的验证码");
		} else if ("".equals(pswString1)
				| "".equals(pswString2)) {
			ToastManager.showToast("密码不能为空");
		} else if (pswString1.length() < 6) {
			ToastManager.showToast("密码最少设置6位");
		} else if (!pswString1.equals(pswString2)) {
			ToastManager.showToast("两次密码不一样哦!");
		} else {

			// The passwords are checked only locally here and are not part of this request.
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("mobile", mobileStr);
			params.put("code", authCodeStr);
			params.put("type", authCode_type);

			JSONObject re=new JSONObject(params);
			JsonObjectRequest request=new JsonObjectRequest(Request.Method.POST, ServerUrls.ValidateCode,re,new PswVerifyResponseListener(this), new VolleyErrorListener(this));
			MyApplication.getmQueue().add(request);
		}
	}

	/**
	 * 支付密码信息
	 */
	final void PayPswInfoData(boolean toPay) {


		// The token goes into the URL; PayInfoListener passes the response and toPay on to
		// parsePayInfo.
		String url = String.format(ServerUrls.PayPsw_Info_Url, AppPrefs.getToken(this));
		StringRequest request = new StringRequest(
				url, new PayInfoListener(this,toPay),
				new VolleyErrorListener(this));
		MyApplication.getmQueue().add(request);
	}

	/**
	 * 显示设置支付密码的对话框
	 */
	private void ShowSetPswDialog() {

		// Each call inflates a new layout and points the shared et_* and tv_sendAuthCode fields at
		// its views, so later reads see the newest dialog.
		LayoutInflater inflater = getLayoutInflater();
		View layout = inflater.inflate(R.layout.forget_zhifu_psw_view,
				null);

		TextView tv_dialogTitle=(TextView) layout.findViewById(R.id.tv_dialogTitle);
		tv_dialogTitle.setText("设置支付密码");
		et_authCode = (EditText) layout.findViewById(R.id.et_authCode);
		et_mobileMember = (EditText) layout.findViewById(R.id.et_userPhone);
		et_psw = (EditText) layout.findViewById(R.id.et_password);
		et_psw2 = (EditText) layout.findViewById(R.id.et_psw2);

		tv_sendAuthCode = (TextView) layout
				.findViewById(R.id.tv_sendAuthCode);
		tv_sendAuthCode.setOnClickListener(this);

		btn_savePsw = (Button) layout.findViewById(R.id.btn_savePsw);
		btn_savePsw.setText("保存");
		btn_savePsw.setOnClickListener(this);
		String mobile = AppPrefs.getMobile(this);
		// The stored mobile is filled in and locked, so codes go to the account's own number.
		if (!"".equals(mobile)) {
			et_mobileMember.setText(mobile);
			et_mobileMember.setEnabled(false);
		}

		set_dialog = new AlertDialog.Builder(this).create();
		set_dialog.setView(layout);
		set_dialog.show();
	}
	TextView tv_sendAuthCode;
	/**
	 * 支付宝支付
	 * @param and_mSum
	 */
	final void alipaySettlement(String and_mSum){


		// A warning dialog is shown instead of paying when either constant is empty.
		if (TextUtils.isEmpty(PARTNER) || TextUtils.isEmpty(SELLER)) {
			new AlertDialog.Builder(this)
					.setTitle("警告")
					.setMessage("正在更新中客官请稍等")
					.setPositiveButton("确定",
							new kefuonClick(this))
					.show();
			return;
		}
		/**
		 * 支付宝
		 */
		// 订单
		String subject = "示例商城产品购买";
		String body = "示例商城的产品";
		String price = and_mSum;
		// Source 1 rounds the price to two decimals, half up, so "12.345" becomes "12.35".
		if(source==1){
			BigDecimal bg = new BigDecimal(price+"");
			BigDecimal bdd = bg.setScale(2, BigDecimal.ROUND_HALF_UP);
			price=bdd.toString();
		}

		String orderInfo = getOrderInfo(subject, body, price);
		// 待签名的订单信息，由服务端签名
		String sign = orderInfo;

		// The server signs the order string, so the unsigned orderInfo is sent as pendingSignStr.
		Map<String, Object> data = new HashMap<String, Object>();
		data.put("pendingSignStr", sign);

		Map<String,String> paramMap=new HashMap<>();
		paramMap.put("data",new JSONObject(data).toString());
		String signinfo="";
		// The sign is Md5Util.getMessageDigestU applied twice to the data JSON followed by the
		// alipay_md5 string resource.
		signinfo=new JSONObject(data).toString()+getResources().getString(R.string.alipay_md5);
		paramMap.put("sign", Md5Util.getMessageDigestU(Md5Util.getMessageDigestU(signinfo.getBytes()).getBytes()));

		Map<String,String> postdata=new HashMap<>();
		String str="";
		try {
			// If encryption throws, str stays "" and the request is still posted with that packet.
			str=DesCipher.EncryptAsDoNet(new JSONObject(paramMap ).toString(),getResources().getString(R.string.des_key));
		} catch (Exception e) {
			e.printStackTrace();
		}
		postdata.put("packet",str);

		// PaySignResponseListener receives the unsigned orderInfo together with the server's
		// response.
		JsonObjectRequest signrequest=new JsonObjectRequest(Request.Method.POST,"http://pay.example/api/Alipay/AlipaySign_V_1_0_2",new JSONObject(postdata),new PaySignResponseListener(this,orderInfo),new VolleyErrorListener(this));
		MyApplication.getmQueue().add(signrequest);

	};


	/**
	 * 创建支付流水对象
	 */
	final void createSerialNumber(final String orderMes,final String paytype, final String paystyle, final String money){
		// Also reads the shared orderId, memberId, serialnumber, unpaidMoney and jinbi fields, so
		// payWayDownLoad sets unpaidMoney before calling this.
		Map<String,Object> data=new HashMap<>();
		data.put("token",AppPrefs.getToken(OrderZhiFu_Activity.this));
		data.put("tokenType",1);
		data.put("businessType",serialnumber);
		data.put("orderNum",orderId);
		data.put("receiveMemberId",memberId);
		data.put("payWay",paytype);
		data.put("unpaidMoney",unpaidMoney);//不足的金额
		data.put("money",money);
		data.put("gold",jinbi);

		Map<String,String> paramMap=new HashMap<>();
		paramMap.put("data",new JSONObject(data).toString());
		String signinfo="";
		signinfo=new JSONObject(data).toString()+getResources().getString(R.string.alipay_md5);
		paramMap.put("sign", Md5Util.getMessageDigestU(Md5Util.getMessageDigestU(signinfo.getBytes()).getBytes()));

		Map<String,String> postdata=new HashMap<>();
		String str="";
		try {
			str=DesCipher.EncryptAsDoNet(new JSONObject(paramMap ).toString(),getString(R.string.des_key));

		} catch (Exception e) {
			e.printStackTrace();
		}
		postdata.put("packet",str);

		// OrderPayResponseListener gets paystyle, money and orderMes so it can go on to the chosen
		// third-party payment once the record exists.
		JsonObjectRequest request=new JsonObjectRequest(Request.Method.POST,ApiEndpoints.CreatePayHistory_Url,new JSONObject(postdata),new OrderPayResponseListener(this,paystyle,money,orderMes), new VolleyErrorListener(this));
		MyApplication.getmQueue().add(request);
	}

	private void firstRequest(String paymentJson){
		// Posts paymentJson to the WeChat prepay endpoint; WxPayResponseListener handles the
		// reply.
		PayOrderRequest request=new PayOrderRequest(this,Request.Method.POST,ServerUrls.WxPrepay,new WxPayResponseListener(this),new VolleyErrorListener(this),paymentJson);
		MyApplication.getmQueue().add(request);
	}

	/**
	 * 更新账户余额
	 */
	private void getYue() {
		// OrderBalanceListener receives the reply.
		TokenRequest br=new TokenRequest(this,Request.Method.POST,ServerUrls.GetYue,new OrderBalanceListener(this), new VolleyErrorListener(this));
		MyApplication.getmQueue().add(br);

	}


	private void initView() {
		findViewById(R.id.iv_close).setVisibility(View.INVISIBLE);
		findViewById(R.id.iv_back).setOnClickListener(this);
		((TextView)findViewById(R.id.tv_title)).setText("付款");

		ll_jinbipay = (LinearLayout) findViewById(R.id.ll_jinbipay);
		tv_zhanghu_yue = (TextView) findViewById(R.id.tv_zhanghu_yue);
		tv_settlementCash = (TextView) findViewById(R.id.tv_settlementCash);
		rb_jinbiZhifu = (CheckBox) findViewById(R.id.rb_jinbiZhifu);
		tv_youfei = (TextView) findViewById(R.id.tv_youfei);
		// Shows the default fee of 10; onCreate may overwrite it afterwards.
		tv_youfei.setText(youfei+"");
		mPaybtn = (Button) findViewById(R.id.btn_toZhifu);
		mPaybtn.setOnClickListener(this);

		rg_pays = (RadioGroup) findViewById(R.id.rg_pays);
		rg_pays.setOnCheckedChangeListener(new PayMethodRadioListener(this));

		rb_aliPay = (CheckBox) findViewById(R.id.rb_aliPay);
		rb_weixinPay = (CheckBox) findViewById(R.id.rb_weixinPay);
		cb_yuePay = (CheckBox) findViewById(R.id.cb_yuePay);
		cb_yuePay
				.setOnCheckedChangeListener(new YuePayCheckListener(this));
		rb_aliPay
				.setOnCheckedChangeListener(new WeixinPayCheckListener(this));
		rb_weixinPay
				.setOnCheckedChangeListener(new AliPayCheckListener(this));

	}
	/**
	 * 余额付款
	 * @param payPsw
	 */
	final void orderPayYuE(String payPsw ,final String paymoney,final String payTypeCode) {


		// The payment password is sent as its MD5, upper-cased, and is never sent in plain text.
		String password = Md5Util.getMessageDigest(payPsw.getBytes());
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("tokenType", "1");
		params.put("token", AppPrefs.getToken(this));
		params.put("memberId", AppPrefs.getUID(this));
		params.put("payNum", key);
		// businessType, receiveMemberId, orderNum and gold are fixed at "0" on this path, unlike
		// createSerialNumber.
		params.put("businessType", "0");
		params.put("receiveMemberId", "0");

		params.put("money", paymoney);
		params.put("payPwd", password.toUpperCase());
		params.put("orderNum", "0");
		params.put("gold", "0");

		Map<String,String> paramMap=new HashMap<>();
		paramMap.put("data",new JSONObject(params).toString());
		String signinfo="";
		signinfo=new JSONObject(params).toString()+getResources().getString(R.string.alipay_md5);
		paramMap.put("sign", Md5Util.getMessageDigestU(Md5Util.getMessageDigestU(signinfo.getBytes()).getBytes()));

		Map<String,String> postdata=new HashMap<>();
		String str="";
		try {
			str=DesCipher.EncryptAsDoNet(new JSONObject(paramMap ).toString(),getString(R.string.des_key));
		} catch (Exception e) {
			e.printStackTrace();
		}
		postdata.put("packet",str);

		JsonObjectRequest request=new JsonObjectRequest(Request.Method.POST, ServerUrls.YueFukuan_Url, new JSONObject(postdata),new SettlementJsonListener(this), new VolleyErrorListener(this));
		MyApplication.getmQueue().add(request);

	}


	

	/**
	 * Handles the send-code reply: "00" enables validation, and any other code ends the countdown
	 * at once (onFinish, then cancel) and shows the server message.
	 */
	final void parseJson(JSONObject jsonObject) {
		String mes = jsonObject.optString("msg");
		String code=jsonObject.optString("code");
		if (code.equals("01")) {
			countdownTimer.onFinish();
			countdownTimer.cancel();
			ToastManager.showToast(mes);
		} else if(code.equals("02")){
			countdownTimer.onFinish();
			countdownTimer.cancel();
			ToastManager.showToast(mes);
		}
		else if (code.equals("03")) {
			countdownTimer.onFinish();
			countdownTimer.cancel();
			ToastManager.showToast(mes);
		}  else if(code.equals("00")){
			isGetCode=true;
		}else{
			countdownTimer.onFinish();
			countdownTimer.cancel();
			ToastManager.showToast(mes);
		}
	}

	/**
	 * 为了支付密码暂用
	 * @param response
	 */
	final void parsePayInfo(String response,boolean toPay) {
		try {
			JSONObject arg0 = new JSONObject(response);
			JSONObject res = arg0.getJSONObject("res");
			String hasPayPassword = res.getString("hasPayPassword");
			String pwd = res.getString("pwd");
			// With no password set, the set-password dialog opens (type 5) even when toPay is
			// true, so the payment waits until a password exists.
			if ("0".equals(hasPayPassword)) {
				authCode_type = 5;
				ShowSetPswDialog();
			}else{
				if (toPay) {
					toPay();
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	final void parseSaveResultInfo(String response) {
		try {
			JSONObject jj = new JSONObject(response);
			// This reply uses the "mes" key, not "msg"; set_dialog is dismissed only when that key
			// parses.
			String mes = jj.getString("mes");
			ToastManager.showToast( mes);
			set_dialog.dismiss();
		} catch (JSONException e) {
			e.printStackTrace();
		}

	}
	
	private void payWayDownLoad(final String orderMes,final String paytype){
		// Defaults to paying the whole Cash from a third party, with nothing from the balance.
		money=Cash+"";
		unpaidMoney="0";

		// WeChat alone is recorded with payWay "2" and Alipay alone with "1", both for the full
		// amount.
		if ("b".equals(paytype)) {
			unpaidMoney="0";
			createSerialNumber("", "2", paytype, money);
		}else if("c".equals(paytype)){
			unpaidMoney="0";
			createSerialNumber("", "1", paytype, money);
		}
		else {
			// Every balance path needs the balance, so it is requested again and this click ends.
			if (TextUtils.isEmpty(yue)) {
				toast("正在获取账户余额，请稍后再试");
				getYue();
				return;
			}
			cha = Double.parseDouble(yue) - Cash;
			// Balance only ("a") always opens the password dialog, even when cha is negative.
			if("a".equals(paytype)){
				showInputPswDialog(paytype, "3", Cash+"");
			}else {
				// A mixed choice with enough balance is paid from the balance alone.
				if (cha >= 0) {
					showInputPswDialog(paytype, "3", Cash+"");
				} else {
					// 余额不足，差额走第三方支付
					double paybestmoney = Cash - Double.parseDouble(yue);

					unpaidMoney = Double.parseDouble(yue) + "";
					if(paytype.contains("b")){
						createSerialNumber("", "2", paytype, paybestmoney+"");
					}else if(paytype.contains("c")){
						createSerialNumber("", "1", paytype, paybestmoney+"");
					}

				}
			}
		}

	}


	/**
	 * 发送请求之前先调用
	 */
	private void regist() {
		// 将该app注册到微信
		api.registerApp(PayConfig.APP_ID);
	}



	/**
	 * 保存重置的密码
	 */
	final void savePsw() {
		// Same input checks as CheckAuthCode; the new password is formatted into the URL with the
		// token.
		String authCodeStr = et_authCode.getText().toString().trim();
		String pswString1 = et_psw.getText().toString().trim();
		String pswString2 = et_psw2.getText().toString().trim();
		if ("".equals(authCodeStr)) {
			ToastManager.showToast("请输入手机接收到的验证码");
		} else if ("".equals(pswString1)
				| "".equals(pswString2)) {
			ToastManager.showToast("密码不能为空");
		} else if (pswString1.length() < 6) {
			ToastManager.showToast("密码最少设置6位");
		} else if (!pswString1.equals(pswString2)) {
			ToastManager.showToast( "两次密码不一样哦!");
		} else {

			String url = String.format(ServerUrls.SavePayPsw_Url,
					AppPrefs.getToken(this),pswString1);

			StringRequest request = new StringRequest(
					url, new SaveResultStringListener(this),
					new VolleyErrorListener(this));
			MyApplication.getmQueue().add(request);
		}

	}


	/**
	 * 发送验证码
	 */
	private void sendAuthCode() {
		if(!isSending){
			String phoneNumber = et_mobileMember.getText().toString().trim();
			// An invalid number leaves isSending false, so the user can correct it and retry.
			if (PhoneUtil.isNotMobileNO(phoneNumber)) {
				toast("请输入正确的手机号");
			} else {
				// The countdown starts before the request; parseJson stops it again if the server
				// rejects the send.
				isSending=true;
				countdownTimer.start();
				Map<String, Object> params = new HashMap<String, Object>();
				params.put("mobile", phoneNumber);
				params.put("type", authCode_type);

				JSONObject re=new JSONObject(params);
				JsonObjectRequest request=new JsonObjectRequest(Request.Method.POST, ServerUrls.SendAuthCodeUrl,re,new OrderResponseListener(this), new OrderErrorListener(this));
				MyApplication.addRequestQueue(request);

			}
		}
	}


	private void showInputPswDialog(final String paywayCode, final String paymoney,final String payTypeCode ) {
		// Uses the pay_inputpswdialog layout; the last argument is passed to CustomLayoutDialog as
		// given.
		final CustomLayoutDialog pswdialog=new CustomLayoutDialog(this,R.layout.pay_inputpswdialog,0.8f);
		TextView tv_money = (TextView) pswdialog.findViewById(R.id.tv_Dialog_Cash);
		tv_money.setText("￥"+dialogCash);
		TextView tv_jinbi = (TextView) pswdialog.findViewById(R.id.tv_Dialog_Gold);
		tv_jinbi.setText(jinbi+"金币");
		final EditText et_psw = (EditText)pswdialog.findViewById(R.id.et_DialogPsw);

		pswdialog.findViewById(R.id.iv_dialog_cancel)
				.setOnClickListener(new DismissClickListener(this,pswdialog));




		pswdialog.findViewById(
				R.id.tv_Dialog_ForgetPsw).setOnClickListener(
						new ResetPswClickListener(this,pswdialog));

		// The confirm listener receives the input box and dialog along with the pay-way code and
		// the third argument, which payWayDownLoad passes as the Cash text.
		pswdialog.findViewById(R.id.tv_Dialog_pay)
				.setOnClickListener(
						new PswConfirmClickListener(this,
								et_psw,pswdialog,paywayCode,payTypeCode));
		// The dialog closes only through its cancel, forgot-password or pay views.
		pswdialog.setCanceledOnTouchOutside(false);
		pswdialog.show();

	}
	/**
	 * 重置密码dialog
	 */
	final void showResetDialog() {

		// Type 4 marks the codes sent from this dialog as reset codes.
		authCode_type = 4;

		LayoutInflater inflater = getLayoutInflater();
		View layout = inflater.inflate(R.layout.forget_zhifu_psw_view,
				null);

		TextView tv_dialogTitle=(TextView) layout.findViewById(R.id.tv_dialogTitle);
		tv_dialogTitle.setText("重设支付密码");
		et_authCode = (EditText) layout.findViewById(R.id.et_authCode);
		et_mobileMember = (EditText) layout.findViewById(R.id.et_userPhone);
		String mobile2 = AppPrefs.getMobile(this);
		if (!"".equals(mobile2)) {
			et_mobileMember.setText(mobile2);
			et_mobileMember.setEnabled(false);
		}

		et_psw = (EditText) layout.findViewById(R.id.et_password);
		et_psw2 = (EditText) layout.findViewById(R.id.et_psw2);

		tv_sendAuthCode = (TextView) layout
				.findViewById(R.id.tv_sendAuthCode);
		tv_sendAuthCode.setOnClickListener(this);
		Button btn_savePsw = (Button) layout.findViewById(R.id.btn_savePsw);
		btn_savePsw.setText("保存修改");
		btn_savePsw.setOnClickListener(this);

		 AlertDialog.Builder set_dialog = new AlertDialog.Builder(this);
		set_dialog.setView(layout);
		// Stored in the field so parseSaveResultInfo can dismiss this dialog.
		this.set_dialog = set_dialog.create();
		this.set_dialog.show();

	};

	/**
	 * 微信支付
	 * @param paymentJson
	 */
	final void weChatSettlement(String paymentJson) {
		// WeChat payment starts with a server prepay request.
		firstRequest(paymentJson);
	}

	/**
	 * PayResultHandler receives the activity itself.
	 */
	Handler mHandler = new PayResultHandler(this);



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
		String out_trade_no="";
		// Any source other than 0 or 1 leaves out_trade_no empty.
		if(source==0){
			out_trade_no=getOutTradeNo();
		}else if(source==1){
			out_trade_no=key;
		}

		orderInfo += "&out_trade_no=" + "\"" + out_trade_no + "\"";

		// 商品名称
		orderInfo += "&subject=" + "\"" + subject + "\"";

		// 商品详情
		orderInfo += "&body=" + "\"" + body + "\"";

		// 商品金额
		orderInfo += "&total_fee=" + "\"" + price + "\"";



		// 服务器异步通知页面路径
		orderInfo += "&notify_url=" + "\"" + (source==1?ServerUrls.Alipay_Notify:"") + "\"";

		// 接口名称， 固定值
		orderInfo += "&service=" + "\"mobile.securitypay.pay\"";

		// 支付类型， 固定值
		orderInfo += "&payment_type=" + "\"1\"";

		// 参数编码， 固定值
		orderInfo += "&_input_charset=" + "\"utf-8\"";

		// 设置未付款交易的超时时间
		// 默认30分钟，一旦超时，该笔交易就会自动被关闭。
		// 取值范围：1m～15d。
		// m-分钟，h-小时，d-天，1c-当天（无论交易何时创建，都在0点关闭）。
		// 该参数数值不接受小数点，如1.5h，可转换为90m。
		orderInfo += "&it_b_pay=" + "\"30m\"";

		// 支付宝处理完请求后，当前页面跳转到商户指定页面的路径，可空
		orderInfo += "&return_url=\"m.alipay.com\"";

		// The result is key="value" pairs joined by &, for example
		// partner="…"&seller_id="…"&out_trade_no="…", with notify_url empty unless source is 1.
		return orderInfo;
	}

	/**
	 * get the out_trade_no for an order. 获取外部订单号
	 * 
	 */
	public String getOutTradeNo() {
		// Ten date-time digits followed by the text of a random int, which may start with "-", cut
		// to 15 characters, so the last five come from the random part.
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
	 * 
	 */
	public String getSignType() {
		// Uses the same quoted key="value" form as getOrderInfo.
		return "sign_type=" + "\"RSA\"";
	}

	@Override
	public void onClick(View v) {
		// Clicks for which FastClickGuard.isFastClick(1500) returns true are ignored.
		if(!FastClickGuard.isFastClick(1500)){
			switch (v.getId()) {
			case R.id.iv_back:
				finish();
				break;

			case R.id.tv_sendAuthCode:
				// A new 90-second timer with 1-second ticks is made for every send, so parseJson
				// always has one to stop.
				countdownTimer = new AuthCodeCountDownTimer2(this,90*1000,1000);
				sendAuthCode();
				break;

			case R.id.btn_savePsw:
				// The save button goes through code validation first.
				CheckAuthCode();
				break;

			case R.id.btn_toZhifu:
				// Balance payments first ask the server again whether a payment password exists,
				// and parsePayInfo continues to toPay.
				if(cb_yuePay.isChecked()){
					PayPswInfoData(true);//支付的时候会重新确认用户是否设置了支付密码
				}else {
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
		Intent intent = getIntent();
		// A missing "Cash" or "memberId" extra becomes 0.
		orderId = intent.getStringExtra("orderId");
		Cash = intent.getDoubleExtra("Cash", 0);
		source = intent.getIntExtra("source", 0);
		memberId = intent.getIntExtra("memberId",0);
		serialnumber = intent.getIntExtra("serialnumber", 0);
		initView();
		dialogCash=Cash;
		// Source 1 shows no shipping fee and a total of cash plus gold.
		if(source==1){
			tv_youfei.setText("0");
			tv_settlementCash.setText("合计金额：￥"+Cash+"+"+jinbi+"金币");
		}
		// Runs after the source check, so for serialnumber 4 or 5 this total text replaces the one
		// above.
		if(serialnumber==4||serialnumber==5){
			ll_jinbipay.setVisibility(View.GONE);
			tv_settlementCash.setText("合计金额：￥"+Cash+"元");
		}
		// The API object must exist before regist registers the app ID.
		api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
		regist();

		// Fetching the balance here means yue is usually filled before the pay button is pressed.
		getYue();
	}

	/**
	 * 选择支付
	 *
	 */
	public void toPay(){
		String payWay="";
		// Balance plus WeChat gives "ab", balance plus Alipay "ac", and balance alone "a"; without
		// the balance the codes are "b", "c" or "d" for nothing chosen. WeChat is tested first, so
		// it wins when both are checked.
		if(cb_yuePay.isChecked()){
			if(rb_weixinPay.isChecked()){
				payWay="ab";
			}else if(rb_aliPay.isChecked()){
				payWay="ac";
			}else{
				payWay="a";
			}
		}else{
			if(rb_weixinPay.isChecked()){
				payWay="b";
			}else if(rb_aliPay.isChecked()){
				payWay="c";
			}else{
				payWay="d";
			}
		}
		if("d".equals(payWay)){
			toast("请选择支付方式");
		}else {
			payWayDownLoad(orderId,payWay);
		}
	}
	public void toast (String mes){
		ToastManager.showToast(mes);
	}
}
