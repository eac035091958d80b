/*
 * Runs the screen where a user pays for an activity with gold coins, and the gold recharge,
 * balance payment and payment-password reset flows started from it. onCreate reads the activity
 * entity, shows its price, requests the remaining gold balance, and registers an SMS receiver and
 * the WeChat API. Paying needs an SMS code from getMessage; duihuanHuodong then posts the activity
 * id with that code. Recharging goes from GetRechargeMoney to showChongZhiDialog, then the
 * payment-method dialog, then Chongzhi, which posts a signed, DES-encrypted packet. Shared fields
 * such as tv_zhifujine, key, isGetCode and mc carry amounts, order numbers and code state between
 * these request listeners and dialogs.
 */
package com.example.mtw.myStore.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.StringRequest;
import com.example.mtw.BroadcastReceiver.SMSReceiver;
import com.example.mtw.MyApplication;
import com.example.mtw.R;
import com.example.mtw.bean.WeChatBean;
import com.example.mtw.customview.dialog.CustomLayoutDialog;
import com.example.mtw.myStore.account.UserAccount;
import com.example.mtw.myStore.bean.MoneyItem;
import com.example.mtw.myStore.bean.Huodong_AllList_Bean;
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every clickable view, including views inside the dialogs this class builds, routes through the
 * one onClick switch, so a new button needs a case there.
 */
public class Activitys_Duihuan_Pay_Activity extends AppCompatActivity implements OnClickListener {
	
	/** 商户PID **/
	public static final String PARTNER = "YOUR_ALIPAY_PARTNER_ID";
	/** 商户收款账号 **/
	public static final String SELLER = "seller@shop.example";
	private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_CHECK_FLAG = 2;
    /**
     * Payment-method dialog; btn_chongzhi builds a new one on each click.
     */
    CustomLayoutDialog goumaijinbi_xuanzhefangshi_Dialog;
	Context context;
	private CustomLayoutDialog set_dialog;
	/**
	 * Activity entity passed in the intent extra "entity"; its id, name and exchange price feed
	 * the exchange request, the SMS request and the post-exchange navigation.
	 */
	Huodong_AllList_Bean.ListBean resentity;
	View ll_hint;
	/**
	 * Bound only inside showChongZhiDialog, so they stay null until the recharge dialog has been
	 * shown; setRadioBtnsBackground depends on them.
	 */
	private RadioButton btn_0,btn_1,btn_2,btn_3,btn_4,btn_5;
	CustomLayoutDialog customDialog;
	/**
	 * Preset recharge amounts; showChongZhiDialog and the preset cases in onClick read indices 0
	 * to 4, so the list must hold at least five entries by then.
	 */
	List<MoneyItem> chongzhi_data = new ArrayList<>();
	/**
	 * Order number used as out_trade_no in getOrderInfo and as payNum in yuePay; it starts empty.
	 */
	String key = "";
	private TextView tv_settlementCash,// 现金金额
			tv_zhanghu_yue;// 账户余额
	TextView viewById;	//剩余金币
	/**
	 * Set only when parseJson sees code "00"; getMessage sends nothing while it is true, and
	 * CheckAuthCode refuses to continue while it is false.
	 */
	boolean isGetCode = false;
	private EditText et_authCode;
	private EditText et_mobileMember;
	private EditText et_psw2;
	private EditText et_psw;
	/**
	 * SMS code type sent by sendAuthCode and CheckAuthCode; it starts at 5 and showResetDialog
	 * switches it to 4.
	 */
	private int authCode_type = 5;
	TextView tv_sendAuthCode;
	Button btn_savePsw;
	
	/**
	 * Set true when sendAuthCode fires a request, so repeated taps do not send again.
	 */
	boolean isSending = false;
	TextView tv_chongzhi_hint;
	/**
	 * Countdown for the exchange SMS code: 90 * 1000 = 90000 ms total with a tick each 1000 ms,
	 * started in getMessage.
	 */
	GetCodeTimer timeCount = new GetCodeTimer(this, 90*1000, 1000);
	/**
	 * Countdown for the reset-password code, created anew each time tv_sendAuthCode is clicked,
	 * before sendAuthCode runs; parseJson uses it too.
	 */
	AuthCodeTimer mc;
	
	private EditText etGouMaiJinE;
	private CustomAmountTextWatcher customAmountWatcher;
	
	private RadioGroup rg_chongzhi_zhifufangshi;
	
	TextView tv_get_yanzhengma;	//获取验证码
	EditText et_message_code;	//验证码
	TextView tv_zhifujine;
	
	/**
	 * -1 means no method chosen; Chongzhi stops with a toast while it holds -1.
	 */
	int paymentMethod = -1;		//支付方式
	
	@SuppressLint("HandlerLeak")
	Handler mHandler = new PayResultHandler2(this);
	private String ordernumber = "";
	WeChatBean bean = new WeChatBean();
	
	
	@SuppressLint("SetTextI18n")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getSupportActionBar().hide();
		setContentView(R.layout.store_activitys_duihuan_pay_layout);
		// getExtras() must be non-null and contain "entity", or the screen fails before any view
		// is filled.
		resentity = (Huodong_AllList_Bean.ListBean) getIntent().getExtras().getSerializable("entity");
		context = this;
		// initView reads resentity and starts the balance request, so the entity must be read
		// first.
		initView();
		// The returned receiver is kept so onDestroy can unregister it.
		smsReceiver = new SMSReceiver().registerReceiver(this);
		smsReceiver.setOnReceivedMessageListener(new DuihuanSmsCodeReceiver(this));
		//注册微信起
		api = WXAPIFactory.createWXAPI(this, PayConfig.APP_ID);
		regist();
	}
	
	private void regist() {
		api.registerApp(PayConfig.APP_ID);
	}
	
	IWXAPI api;
	
	/**
	 * Wires the back, recharge, pay and get-code buttons and shows the activity's gold price from
	 * getExchangeGoldCount.
	 */
	private void initView() {
		findViewById(R.id.back).setOnClickListener(this);
		((TextView) findViewById(R.id.title)).setText("活动金币支付");
		findViewById(R.id.tv_to_chongzhi).setOnClickListener(this);
		findViewById(R.id.tv_to_pay).setOnClickListener(this);
		((TextView) findViewById(R.id.tv_huodong_price)).setText(resentity.getExchangeGoldCount()+"");
		// The remaining-gold view is looked up before getShengyuJinbi sends its request.
		viewById = findViewById(R.id.tv_shengyuJinbi);
		getShengyuJinbi();
		tv_get_yanzhengma = findViewById(R.id.tv_get_yanzhengma);
		tv_get_yanzhengma.setOnClickListener(this);
		et_message_code = findViewById(R.id.et_message_code);
		ll_hint = findViewById(R.id.ll_hint);
	}

	final void Toast(String msg) {
		ToastManager.showToast(msg);
	}

	@Override
	public void onClick(View v) {
		// Radio buttons are checked here first, whatever their case below, so
		// setRadioBtnsBackground leaves exactly the tapped amount selected.
		if (v instanceof RadioButton) {
			setRadioBtnsBackground((RadioButton) v);
		}
		switch (v.getId()) {
		// Closing the recharge dialog also nulls the reference, so the next showChongZhiDialog
		// starts from fresh views.
		case R.id.iv_close:
			customDialog.dismiss();
			customDialog = null;
			break;
		case R.id.back:
			finish();
			break;
		// Dismisses the current dialog and opens the exchange list with extra "type" = 1.
		case R.id.tv_ok:
			customDialog.dismiss();
			customDialog = null;
			startActivity(new Intent(this, Activitys_Duihuan_Activity.class).putExtra("type", 1));
			break;
		case R.id.tv_sendAuthCode:
			mc = new AuthCodeTimer(this, 90*1000, 1000);
			sendAuthCode();
			break;
		case R.id.btn_savePsw:
			CheckAuthCode();
			break;
		case R.id.tv_to_chongzhi:
			GetRechargeMoney();
			break;
		case R.id.tv_get_yanzhengma:
			getMessage();
			break;
		case R.id.tv_to_pay:
			// Exact empty check with no trim: a code made only of spaces still goes to the server.
			if ("".equals(et_message_code.getText().toString())) {
				Toast("请输入手机接收的验证码");
				break;
			}
			duihuanHuodong();
			break;
		// Picks the follow-up screen by the activity's name; a name matching none of the three
		// still closes this screen.
		case R.id.tv_to_join_activity:
			customDialog.dismiss();
			customDialog = null;
			if ("摇拓拓".equals(resentity.getName())) {
				startActivity(new Intent(this, Activity_YaoTuoTuo.class));
			} else if ("裂变红包".equals(resentity.getName())) {
				startActivity(new Intent(this, Activity_LiebianHongbao_List.class));
			} else if ("品牌活动".equals(resentity.getName())) {
				context.startActivity(new Intent(context, Activity_Brand_Activitys.class)
						.putExtra("isGoldActivity", 1));
			}
			finish();
			break;
		// The watcher is removed first so writing the preset amount does not trigger custom-amount
		// handling; e.g. button 2 writes chongzhi_data.get(2).getMoney() into a locked field,
		// while the button text shows getValue().
		case R.id.jinbiyewu_goumaijinbi_radiobtn_0:
			etGouMaiJinE.removeTextChangedListener(customAmountWatcher);
			tv_chongzhi_hint.setVisibility(View.INVISIBLE);
			etGouMaiJinE.setText(chongzhi_data.get(0).getMoney()+"");
			etGouMaiJinE.setEnabled(false);
			break;
		case R.id.jinbiyewu_goumaijinbi_radiobtn_1:
			etGouMaiJinE.removeTextChangedListener(customAmountWatcher);
			tv_chongzhi_hint.setVisibility(View.INVISIBLE);
			etGouMaiJinE.setText(chongzhi_data.get(1).getMoney()+"");
			etGouMaiJinE.setEnabled(false);
			break;
		case R.id.jinbiyewu_goumaijinbi_radiobtn_2:
			etGouMaiJinE.removeTextChangedListener(customAmountWatcher);
			tv_chongzhi_hint.setVisibility(View.INVISIBLE);
			etGouMaiJinE.setText(chongzhi_data.get(2).getMoney()+"");
			etGouMaiJinE.setEnabled(false);
			break;
		case R.id.jinbiyewu_goumaijinbi_radiobtn_3:
			etGouMaiJinE.removeTextChangedListener(customAmountWatcher);
			tv_chongzhi_hint.setVisibility(View.INVISIBLE);
			etGouMaiJinE.setText(chongzhi_data.get(3).getMoney()+"");
			etGouMaiJinE.setEnabled(false);
			break;
		case R.id.jinbiyewu_goumaijinbi_radiobtn_4:
			etGouMaiJinE.removeTextChangedListener(customAmountWatcher);
			tv_chongzhi_hint.setVisibility(View.INVISIBLE);
			etGouMaiJinE.setText(chongzhi_data.get(4).getMoney()+"");
			etGouMaiJinE.setEnabled(false);
			break;
		// Custom amount: clears and unlocks the field, creates the watcher once, and removes it
		// before adding it so repeated taps leave a single attached watcher.
		case R.id.jinbiyewu_goumaijinbi_radiobtn_5:
			// 自定义金额
			etGouMaiJinE.setText("");
			etGouMaiJinE.setHint("请输入金额");
			etGouMaiJinE.setEnabled(true);
			if (customAmountWatcher == null) {
				customAmountWatcher = new CustomAmountTextWatcher(this);
			}
			etGouMaiJinE.removeTextChangedListener(customAmountWatcher);
			etGouMaiJinE.addTextChangedListener(customAmountWatcher);
			break;
		// Resets the method choice so each new payment dialog needs a fresh pick; the chosen
		// amount is copied into tv_zhifujine, which later supplies the money for Chongzhi, yuePay
		// and the order info.
		case R.id.btn_chongzhi:
			paymentMethod = -1;
			if (etGouMaiJinE.getText().toString().equals("")) {
				Toast("请选择充值数量");
				break;
			}
			goumaijinbi_xuanzhefangshi_Dialog = new CustomLayoutDialog(context, R.layout.store_jinbichongzhi_zhifu_dialog);
			goumaijinbi_xuanzhefangshi_Dialog.findViewById(R.id.btn_querenchongzhi).setOnClickListener(this);
			tv_zhifujine = (TextView) goumaijinbi_xuanzhefangshi_Dialog.findViewById(R.id.tv_zhifujine);
			tv_zhifujine.setText(etGouMaiJinE.getText().toString());
			rg_chongzhi_zhifufangshi = (RadioGroup) goumaijinbi_xuanzhefangshi_Dialog.findViewById(R.id.rg_zhifufangshi);
			// The checked-change listener gets this activity, so the payment-method choice made in
			// the dialog can reach this screen.
			rg_chongzhi_zhifufangshi.setOnCheckedChangeListener(new PayWayCheckedChangeListener(this));
			goumaijinbi_xuanzhefangshi_Dialog.setCanceledOnTouchOutside(true);
			goumaijinbi_xuanzhefangshi_Dialog.show();
			break;
		case R.id.btn_querenchongzhi:
			Chongzhi();
			break;
		default:
			break;
		}
	}

	/**
	 * Unchecks all six amount buttons, then checks the given one; it needs showChongZhiDialog to
	 * have bound them.
	 */
	private void setRadioBtnsBackground(RadioButton button) {
		btn_0.setChecked(false);
		btn_1.setChecked(false);
		btn_2.setChecked(false);
		btn_3.setChecked(false);
		btn_4.setChecked(false);
		btn_5.setChecked(false);
		button.setChecked(true);
	}

	/**
	 * 兑入活动
	 */
	private void duihuanHuodong() {
		// Posts token, activity id as a string, and the typed SMS code; ExchangeSuccessListener
		// handles the reply.
		Map<String,Object> params = new HashMap<>();
		params.put("token", UserAccount.getInstance().getToken());
		params.put("activityId", resentity.getId()+"");
		params.put("code", et_message_code.getText().toString());
		JSONObject jsonObject = new JSONObject(params);
		JsonObjectRequest jsonRequest = new JsonObjectRequest(Request.Method.POST, ApiEndpoints.Huodong_Duihuan_Pay, jsonObject,
				new ExchangeSuccessListener(this),
				new VolleyErrorListener(this));
		MyApplication.getmQueue().add(jsonRequest);	
	}
	
	/**
	 * 获得剩余金币
	 */
	final void getShengyuJinbi(){
		// Sends only the user token; JinbiBalanceResponseListener3 receives the balance reply with
		// this activity.
		Map<String,Object> params = new HashMap<>();
		params.put("token", UserAccount.getInstance().getToken());
		JSONObject jsonObject = new JSONObject(params);
		JsonObjectRequest jsonRequest = new JsonObjectRequest(Request.Method.POST, ApiEndpoints.GetShopJinBiBalance, jsonObject,
				new JinbiBalanceResponseListener3(this),
				new VolleyErrorListener(this));
		MyApplication.getmQueue().add(jsonRequest);	
	}

	private SMSReceiver smsReceiver;
	
	/**
	 * 获取动态验证码
	 */
	private void getMessage(){
		// The phone number comes from the logged-in user when that is non-empty, otherwise from
		// saved preferences; the countdown starts before the request is queued.
		if(!isGetCode){
			String mobile;
			if ((UserAccount.getInstance().getmUser()!=null)&&!"".equals(UserAccount.getInstance().getmUser())) {
				mobile = UserAccount.getInstance().getmUser();
			} else {
				mobile = AppPrefs.getMobile(this);
			}
			Map<String,Object> params = new HashMap<>();
			params.put("mobile", mobile);
			params.put("type", "11");
			params.put("activityName", resentity.getName());
			timeCount.start();// 开始计时
			JSONObject jsonObject = new JSONObject(params);
			JsonObjectRequest jsonRequest = new JsonObjectRequest(Request.Method.POST, ApiEndpoints.SendMessage, jsonObject,
					new VerifyCodeResponseListener2(this),
					new VerifyCodeErrorListener(this));
			MyApplication.getmQueue().add(jsonRequest);
		}
	}

	/**
	 * 处理验证码发送结果
	 */
	final void parseJson(JSONObject jsonObject) {
		// Only code "00" marks the code as obtained; every other code, named or not, runs mc's
		// finish handling at once, cancels it and shows the server msg.
		String msg = jsonObject.optString("msg");
		String code = jsonObject.optString("code");
		if (code.equals("01")) {
			mc.onFinish();
			mc.cancel();
			ToastManager.showToast(msg);
		} else if (code.equals("02")) {
			mc.onFinish();
			mc.cancel();
			ToastManager.showToast(msg);
		} else if (code.equals("03")) {
			mc.onFinish();
			mc.cancel();
			ToastManager.showToast(msg);
		} else if (code.equals("00")) {
			isGetCode = true;
		} else {
			mc.onFinish();
			mc.cancel();
			ToastManager.showToast(msg);
		}
	}

	/**
	 * 获取充值金额列表
	 */
	private void GetRechargeMoney() {
		// Sends an empty JSON body; ChongZhiListResponseListener handles the amount list.
		Map<String, Object> params = new HashMap<>();
		JSONObject jsonObject = new JSONObject(params);
		JsonObjectRequest jsonRequest = new JsonObjectRequest(Request.Method.POST, ApiEndpoints.GetRechargeMoney, jsonObject,
				new ChongZhiListResponseListener(this),
				new VolleyErrorListener(this));
		MyApplication.getmQueue().add(jsonRequest);
	}

	/**
	 * 弹出金币充值对话框
	 */
	final void showChongZhiDialog() {
		// The dialog cannot be closed by an outside touch, so iv_close is its exit. Buttons 0 to 4
		// show getValue() of the first five entries, button 5 is the custom amount, and the amount
		// field stays locked until a choice is made.
		customDialog = new CustomLayoutDialog(context, R.layout.store_jinbichongzhi_dialog);
		customDialog.setCanceledOnTouchOutside(false);
		customDialog.findViewById(R.id.iv_close).setOnClickListener(this);
		btn_0 = (RadioButton) customDialog.findViewById(R.id.jinbiyewu_goumaijinbi_radiobtn_0);
		btn_0.setText(chongzhi_data.get(0).getValue()+"");
		btn_1 = (RadioButton) customDialog.findViewById(R.id.jinbiyewu_goumaijinbi_radiobtn_1);
		btn_1.setText(chongzhi_data.get(1).getValue()+"");
		btn_2 = (RadioButton) customDialog.findViewById(R.id.jinbiyewu_goumaijinbi_radiobtn_2);
		btn_2.setText(chongzhi_data.get(2).getValue()+"");
		btn_3 = (RadioButton) customDialog.findViewById(R.id.jinbiyewu_goumaijinbi_radiobtn_3);
		btn_3.setText(chongzhi_data.get(3).getValue()+"");
		btn_4 = (RadioButton) customDialog.findViewById(R.id.jinbiyewu_goumaijinbi_radiobtn_4);
		btn_4.setText(chongzhi_data.get(4).getValue()+"");
		btn_5 = (RadioButton) customDialog.findViewById(R.id.jinbiyewu_goumaijinbi_radiobtn_5);
		etGouMaiJinE = (EditText) customDialog.findViewById(R.id.et_goumaijine);
		tv_chongzhi_hint = (TextView) customDialog.findViewById(R.id.tv_chongzhi_hint);
		etGouMaiJinE.setEnabled(false);
		customDialog.show();
		// The dismiss listener is attached after show and handles cleanup when the dialog closes.
		customDialog.setOnDismissListener(new ChongZhiDialogDismissListener(this));
	}
	
	/**
	 * 点击充值
	 */
	private void Chongzhi() {
		// 支付方式
		int paymentMethod = this.paymentMethod;
		if(this.paymentMethod==-1){
			Toast("请选择支付方式");
		}else {
			//像服务器post数据
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("token", UserAccount.getInstance().getToken());
			// tokenType, businessType, receiveMemberId and payWay go as numbers here, while yuePay
			// sends its values as strings.
			params.put("tokenType", 2);
			params.put("businessType", 2);
			params.put("orderNum", "");
			params.put("receiveMemberId", 0);
			params.put("payWay", this.paymentMethod);
			params.put("unpaidMoney", "0");
			params.put("money", tv_zhifujine.getText().toString());
			params.put("gold", "0");
			
			JSONObject jsonObject = new JSONObject(params);
			Map<String, Object> params2 = new HashMap<String, Object>();
			params2.put("data", jsonObject.toString());
			// The sign is MD5 applied twice: first over the JSON text joined with the alipay_md5
			// resource string, then over that digest's text.
			String singbuf = Md5Util.getMessageDigestU(
					Md5Util.getMessageDigestU((jsonObject.toString() + this.getResources().getString(R.string.alipay_md5)).getBytes())
							.getBytes());
			params2.put("sign", singbuf);
			JSONObject jsonObject2 = new JSONObject(params2);
			
			Map<String, Object> params3 = new HashMap<String, Object>();
			String packet = "";
			try {
				// The {data, sign} object is DES-encrypted into packet; if encryption throws,
				// packet stays "" and the request is still sent.
				packet = DesCipher.EncryptAsDoNet(jsonObject2.toString(), getString(R.string.des_key));
			} catch (Exception e) {
				e.printStackTrace();
			}
			params3.put("packet", packet);
			
			JSONObject jsonObject3 = new JSONObject(params3);
			JsonObjectRequest jsonRequest = new JsonObjectRequest(Request.Method.POST, ApiEndpoints.CreatePayHistory_Url, jsonObject3,
					new PayNumResponseListener(this, paymentMethod),
					new VolleyErrorListener(this));
			MyApplication.getmQueue().add(jsonRequest);
		}
	}

	/**
	 * Stops with a warning dialog if PARTNER or SELLER is empty. Otherwise it builds the order
	 * string, wraps it in the same sign-and-encrypt envelope, and asks the server to sign it;
	 * AlipayOrderResponseListener2 also receives the unsigned order string.
	 */
	final void alipaySettlement() {
				// 跳转支付宝
				if (TextUtils.isEmpty(PARTNER) || TextUtils.isEmpty(SELLER)) {
					new AlertDialog.Builder(Activitys_Duihuan_Pay_Activity.this).setTitle("警告")
											.setMessage("需要配置PARTNER | SELLER")
											.setPositiveButton("确定", new FinishOnClickListener3(Activitys_Duihuan_Pay_Activity.this))
											.show();
					return;
				}
				// 获取订单信息
				String orderInfo = getOrderInfo("商城产品购买", "金币充值", tv_zhifujine.getText().toString());
				// 创建订单信息
				Map<String, Object> params = new HashMap<String, Object>();
				params.put("pendingSignStr",orderInfo);
				JSONObject jsonObject = new JSONObject(params);
				Map<String, Object> params2 = new HashMap<String, Object>();
				params2.put("data", jsonObject.toString());
				String singbuf = Md5Util.getMessageDigestU(
						Md5Util.getMessageDigestU((jsonObject.toString() + this.getResources().getString(R.string.alipay_md5)).getBytes())
								.getBytes());
				params2.put("sign", singbuf);
				JSONObject jsonObject2 = new JSONObject(params2);

				Map<String, Object> params3 = new HashMap<String, Object>();
				String packet = "";
				try {
					packet = DesCipher.EncryptAsDoNet(jsonObject2.toString(), this.getResources().getString(R.string.des_key));
				} catch (Exception e) {
					e.printStackTrace();
				}
				params3.put("packet", packet);
				JSONObject jsonObject3 = new JSONObject(params3);
				JsonObjectRequest jsonRequest = new JsonObjectRequest(Request.Method.POST,"http://pay.shop.example/api/Alipay/AlipaySign_V_1_0_2",jsonObject3,
						new AlipayOrderResponseListener2(this,orderInfo),
						new VolleyErrorListener(this)); 
				MyApplication.getmQueue().add(jsonRequest);
	}

	/**
	 * 拼接支付宝订单信息
	 */
	public String getOrderInfo(String subject, String body, String price) {
		// Joins quoted key=value pairs with "&"; e.g. price "10" and key "A1" give
		// ...&out_trade_no="A1"...&total_fee="10"... followed by fixed service, charset and 30m
		// timeout fields.
		String orderInfo = "partner=\"" + PARTNER + "\"";
		orderInfo += "&seller_id=\"" + SELLER + "\"";
		orderInfo += "&out_trade_no=\"" + key + "\"";
		orderInfo += "&subject=\"" + subject + "\"";
		orderInfo += "&body=\"" + body + "\"";
		orderInfo += "&total_fee=\"" + price + "\"";
		orderInfo += "&notify_url=\"" + ServerUrls.Alipay_Notify + "\"";
		orderInfo += "&service=\"mobile.securitypay.pay\"";
		orderInfo += "&payment_type=\"1\"";
		orderInfo += "&_input_charset=\"utf-8\"";
		orderInfo += "&it_b_pay=\"30m\"";
		orderInfo += "&return_url=\"m.alipay.com\"";
		return orderInfo;
	}

	/**
	 * Fixed sign-type fragment naming RSA.
	 */
	public String getSignType() {
		return "sign_type=\"RSA\"";
	}


	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Unregisters the receiver registered in onCreate.
		unregisterReceiver(smsReceiver);
	}
	/**
	 * Pays from account balance with the typed password, using key as payNum and tv_zhifujine as
	 * money, in the same double-MD5 plus DES envelope; RechargeResultListener handles the reply.
	 */
	public void yuePay(String password) {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("tokenType", "2");
		params.put("token", UserAccount.getInstance().getToken());
		params.put("memberId", "0");
		params.put("payNum", key);
		params.put("businessType", "0");
		params.put("receiveMemberId", "0");
		params.put("money", tv_zhifujine.getText().toString());
		params.put("payPwd", password);
		params.put("orderNum", "0");
		params.put("gold", "0");

		JSONObject jsonObject = new JSONObject(params);
		Map<String, Object> params2 = new HashMap<String, Object>();
		params2.put("data", jsonObject.toString());
		String singbuf = Md5Util.getMessageDigestU(
				Md5Util.getMessageDigestU((jsonObject.toString() + this.getResources().getString(R.string.alipay_md5)).getBytes())
				.getBytes());
		params2.put("sign", singbuf);
		JSONObject jsonObject2 = new JSONObject(params2);

		Map<String, Object> params3 = new HashMap<String, Object>();
		String packet = "";
		try {
			packet = DesCipher.EncryptAsDoNet(jsonObject2.toString(), getString(R.string.des_key));
		} catch (Exception e) {
			e.printStackTrace();
		}
		params3.put("packet", packet);

		JSONObject jsonObject3 = new JSONObject(params3);
		JsonObjectRequest jsonRequest = new JsonObjectRequest(Request.Method.POST, ServerUrls.YueFukuan_Url,
				jsonObject3,
				new RechargeResultListener(this),
				new VolleyErrorListener(this));
		MyApplication.getmQueue().add(jsonRequest);
	}

	/**
	 * Switches the code type to 4 so sendAuthCode and CheckAuthCode use the reset type. A saved
	 * mobile is prefilled and locked; an empty one leaves the field editable.
	 */
	final void showResetDialog() {
		authCode_type = 4;
		set_dialog = new CustomLayoutDialog(this, R.layout.forget_zhifu_psw_view, 0.7f);
		TextView tv_dialogTitle = (TextView) set_dialog.findViewById(R.id.tv_dialogTitle);
		tv_dialogTitle.setText("重设支付密码");
		et_authCode = (EditText) set_dialog.findViewById(R.id.et_authCode);
		et_mobileMember = (EditText) set_dialog.findViewById(R.id.et_userPhone);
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
		set_dialog.setOnDismissListener(new CountDownDismissListener(this));
		set_dialog.show();
	}

	/**
	 * 发送重设支付密码的验证码
	 */
	private void sendAuthCode() {
		// Rejects numbers that PhoneUtil reports as not mobile; on success it sets isSending and
		// starts mc, so mc must already exist, which onClick ensures.
		if (!isSending) {
			String mobile = et_mobileMember.getText().toString().trim();
			if (PhoneUtil.isNotMobileNO(mobile)) {
				ToastManager.showToast("请输入正确的手机号");
			} else {
				isSending = true;
				mc.start();
				Map<String, Object> params = new HashMap<>();
				params.put("mobile", mobile);
				params.put("type", authCode_type);
				MyApplication.addRequestQueue(new JsonObjectRequest(Request.Method.POST, ServerUrls.SendAuthCodeUrl,
						new JSONObject(params), new SendAuthCodeResponseListener(this), new SendAuthCodeErrorListener(this)));
			}
		}
	}

	/**
	 * 校验验证码和新密码
	 */
	private void CheckAuthCode() {
		// This gate reads isGetCode, which only parseJson sets. The checks then run in order:
		// code, both passwords non-empty, at least 6 characters, then equality; e.g. "12345" stops
		// at the length check.
		if (!isGetCode) {
			ToastManager.showToast("请先获取验证码");
		} else {
			String mobile = et_mobileMember.getText().toString().trim();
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
				Map<String, Object> params = new HashMap<>();
				params.put("mobile", mobile);
				params.put("code", authCode);
				params.put("type", authCode_type);
				JsonObjectRequest jsonRequest = new JsonObjectRequest(Request.Method.POST, ServerUrls.ValidateCode,
						new JSONObject(params), new ValidateCodeResponseListener(this, psw),
						new VolleyErrorListener(this));
				MyApplication.getmQueue().add(jsonRequest);
			}
		}
	}

	/**
	 * 保存新的支付密码
	 */
	final void savePsw(String psw) {
		// Token and password are formatted into the URL template and sent as a Volley GET
		// StringRequest.
		String url = String.format(ServerUrls.SavePayPsw_Url, AppPrefs.getToken(this), psw);
		StringRequest stringRequest = new StringRequest(url, new SaveResultListener(this),
				new VolleyErrorListener(this));
		MyApplication.getmQueue().add(stringRequest);
	}

	/**
	 * Shows the reply's "mes" and closes the reset dialog; if the reply is not JSON with "mes",
	 * the dialog stays open.
	 */
	final void parseSaveResultInfo(String result) {
		try {
			ToastManager.showToast(new JSONObject(result).getString("mes"));
			set_dialog.dismiss();
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 弹出输入支付密码对话框
	 */
	final void showInputPswDialog() {
		// Shows the amount with a ￥ prefix and always "0金币". Cancel, forgot-password and pay
		// buttons get their own listeners, and the pay listener receives the password field and
		// dialog.
		final CustomLayoutDialog dialog = new CustomLayoutDialog(this, R.layout.pay_inputpswdialog, 0.8f);
		TextView tv_Dialog_Cash = (TextView) dialog.findViewById(R.id.tv_Dialog_Cash);
		tv_Dialog_Cash.setText("￥" + tv_zhifujine.getText().toString());
		TextView tv_Dialog_Gold = (TextView) dialog.findViewById(R.id.tv_Dialog_Gold);
		tv_Dialog_Gold.setText("0金币");
		final EditText et_DialogPsw = (EditText) dialog.findViewById(R.id.et_DialogPsw);
		dialog.findViewById(R.id.iv_dialog_cancel).setOnClickListener(new DismissDialogClickListener5(this, dialog));
		dialog.findViewById(R.id.tv_Dialog_ForgetPsw).setOnClickListener(new ResetDialogClickListener3(this, dialog));
		dialog.findViewById(R.id.tv_Dialog_pay)
		.setOnClickListener(new PayPasswordConfirmListener(this, et_DialogPsw, dialog));
		dialog.setCanceledOnTouchOutside(false);
		dialog.show();
	}

	/**
	 * 微信支付
	 */
	final void weChatSettlement() {
		//支付之前的请求准备订单号
		firstRequest();
	}

	/**
	 * 网络请求微信支付
	 */
	private void firstRequest() {
		// Posts to the WeChat prepay endpoint through ExchangeRequest, which is built with this
		// activity; WechatPayResponseListener2 handles the reply.
		ExchangeRequest request = new ExchangeRequest(this, Request.Method.POST, ServerUrls.WxPrepay, new WechatPayResponseListener2(this), new VolleyErrorListener(this));
		MyApplication.getmQueue().add(request);
	}
}
