/*
 * A withdrawal screen that sends a balance to a bank card or to another account kind, chosen with
 * two radio buttons. onCreate fires Volley requests for the bank list, the user's saved account
 * and the balance, and hands each reply to a listener class built with this activity.
 * showCusDialog collects account details, and tixian signs, DES-encrypts and posts the cash-out
 * request. A separate reset-pay-password dialog runs sendAuthCode, then parseJson, then
 * CheckAuthCode and savePsw. The shared fields cashOutWay, count, isGetCode, authCode_type and
 * sendCodeTimer must be set by the earlier steps before the later ones read them.
 */
package com.example.mtw.myStore.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.StringRequest;
import com.example.mtw.MyApplication;
import com.example.mtw.R;
import com.example.mtw.activity.Activity_TiXianRecord;
import com.example.mtw.adapter.SimpleTextAdapter;
import com.example.mtw.bean.BankInfo;
import com.example.mtw.bean.ResultListResponse;
import com.example.mtw.bean.UserBankBean;
import com.example.mtw.customview.dialog.CustomLayoutDialog;
import com.example.mtw.customview.dialog.SingleButtonDialog;
import com.example.mtw.customview.dialog.WaitingDialog;
import com.example.mtw.myStore.account.UserAccount;
import com.example.mtw.util.ApiEndpoints;
import com.example.mtw.util.AppPrefs;
import com.example.mtw.util.DesCipher;
import com.example.mtw.util.FastClickGuard;
import com.example.mtw.util.PhoneUtil;
import com.example.mtw.util.ServerUrls;
import com.example.mtw.util.ToastManager;
import com.example.mtw.util.VolleyErrorListener;
import com.example.mtw.wechat_pay.Md5Util;
import com.zhy.autolayout.AutoLayoutActivity;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One onClick serves the back button, the record button, the code-send and save buttons of the
 * reset dialog and the ll_more row of the account dialog, all switched on view ID.
 */
public class Activity_Caiwu_Tixianxxx extends AutoLayoutActivity implements
		View.OnClickListener {
	/**
	 * 余额
	 */
	double yue;
	private TextView title;
	AlertDialog dialog;
	TextView tv_sendAuthCode;
	private EditText et_mobileMember;
	private EditText et_authCode;
	private EditText et_psw;
	Button btn_savePsw;
	private EditText et_psw2;
	ResultListResponse bean;
	private EditText et_tixianAccount;
	private EditText et_tixianAccountName;
	/**
	 * 提现提示
	 */
	TextView tv_allTixian_Hint;
	LinearLayout ll_rechageAfter_hint;
	/**
	 * 提现之后的余额
	 */
	TextView tv_rechargeAfter_yue;
	/**
	 * 开户银行
	 */
	EditText et_kaihuyinhang, et_kaihuyinhangCus;
	/**
	 * 银行卡号
	 */
	private EditText et_yinhangkahao;
	/**
	 * 开户支行
	 */
	private EditText et_kaihuzhihang;
	/**
	 * 开户姓名
	 */
	private EditText et_kaihuname;
	private LinearLayout ll_card_zhanghao;
	/**
	 * Sent as "type" with both the send-code and validate-code requests; showResetDialog sets it
	 * to 4 before either can run.
	 */
	private int authCode_type;
	private CustomLayoutDialog set_dialog;
	/**
	 * 原始余额的hint
	 */
	private TextView tv_oPyue_hint;
	SingleButtonDialog singledialog;
	/**
	 * 支付宝/银行卡的选择radioButton
	 */
	RadioButton rb_withdraw_card;
	private TextView tv_withdraw_card;
	private TextView tv_withdraw_ali;
	RadioButton rb_withdraw_Ali;
	/**
	 * 提现相应的请求参数
	 */
	double count;
	/**
	 * cashOutWay is "2" for a bank card and "1" for the other account kind; showCusDialog is the
	 * only place that sets it, and tixian branches on it.
	 */
	String cashOutWay, card, name, bankName, accountBank;
	int bankId;
	ArrayList<BankInfo> allBank_list = new ArrayList<BankInfo>();
	/**
	 * Once true, sendAuthCode ignores further taps.
	 */
	boolean isSending = false;
	/**
	 * Set true only by parseJson on reply code "00"; until then CheckAuthCode refuses to validate.
	 */
	private boolean isGetCode = false;
	/**
	 * 重设置支付密码的计时器
	 */
	AuthCodeCountDownTimer sendCodeTimer;
	PopupWindow popupWindow;
	EditText et_withdrawCount;
	EditText et_password;
	CustomLayoutDialog pswDialog;

	/**
	 * Picks which bank-name field tixian reads: et_kaihuyinhangCus when true, et_kaihuyinhang
	 * otherwise.
	 */
	boolean isBankCus;
	UserBankBean UserBankbean;

	/**
	 * Checks run in this order: a code was fetched, the code is non-empty, both passwords are
	 * non-empty, the first is at least 6 characters, and the two match. "12345" stops at the
	 * length check. Only then are mobile, code and type posted to ValidateCode. The new password
	 * goes to CheckCodeResponseListener rather than into the request.
	 */
	private void CheckAuthCode() {
		if (!isGetCode) {
			ToastManager.showToast("请先获取验证码");
		} else {
			String mobile = et_mobileMember.getText().toString().trim();
			String validate_code = et_authCode.getText().toString().trim();
			String password = et_psw.getText().toString().trim();
			String password2 = et_psw2.getText().toString().trim();
			if ("".equals(validate_code)) {
				MToast("请输入手机接收到的验证码");
			} else if ("".equals(password) | "".equals(password2)) {
				MToast("密码不能为空");
			} else if (password.length() < 6) {
				ToastManager.showToast("密码最少设置6位");
			} else {
				if (!password.equals(password2)) {
					MToast("两次密码不一样哦!");
				} else {
					Map<String, Object> params = new HashMap<String, Object>();
					params.put("mobile", mobile);
					params.put("code", validate_code);
					// With the reset dialog this is 4, the same type the send-code request used.
					params.put("type", authCode_type);
					JsonObjectRequest object_CheckCode = new JsonObjectRequest(
							Request.Method.POST, ServerUrls.ValidateCode,
							new JSONObject(params),
							new CheckCodeResponseListener(this, password),
							new VolleyErrorListener(this));
					MyApplication.getmQueue().add(object_CheckCode);
				}
			}
		}
	}

	final void MToast(String toast) {
		ToastManager.showToast(toast);
	}

	/**
	 * 查询所有银行
	 */
	private void getBank() {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("token", AppPrefs.getToken(this));
		JSONObject object = new JSONObject(params);
		JsonObjectRequest jsr = new JsonObjectRequest(Request.Method.POST,
				ApiEndpoints.getAllBank, object, new AllBankResponseListener(this),
				new VolleyErrorListener(this));
		MyApplication.getmQueue().add(jsr);
	}

	final void getShopBalance() {
		// The dialog goes to both the success and the error listener, and it is shown before the
		// request is queued.
		final WaitingDialog wd = new WaitingDialog(this);
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("token", UserAccount.getInstance().getToken());
		JSONObject object = new JSONObject(params);
		JsonObjectRequest jsr = new JsonObjectRequest(Request.Method.POST,
				ApiEndpoints.GetShopBalance, object, new ShopBalanceResponseListener(this, wd),
				new VolleyErrorListener(this, wd));
		wd.show();
		MyApplication.getmQueue().add(jsr);
	}

	final void getUserBank() {

		Map<String, Object> params = new HashMap<String, Object>();

		params.put("token", AppPrefs.getToken(this));

		// This request uses tokenType "1", while the cash-out in tixian sends "2".
		params.put("tokenType", "1");

		final JSONObject object = new JSONObject(params);

		JsonObjectRequest savePersonalBankResponse = new JsonObjectRequest(
				Request.Method.POST, ApiEndpoints.getUserBank, object,
				new UserBankResponseListener(this, object), new VolleyErrorListener(this));

		MyApplication.getmQueue().add(savePersonalBankResponse);
	}

	/**
	 * Must run after initView, because et_withdrawCount and both radio buttons are looked up there
	 * and would still be null before it.
	 */
	private void initMothod() {
		et_withdrawCount.addTextChangedListener(new WithdrawCountWatcher(this));

		rb_withdraw_card
				.setOnCheckedChangeListener(new CardCheckedChangeListener(this));

		rb_withdraw_Ali.setOnCheckedChangeListener(new AliCheckedChangeListener(this));
	}

	private void initView() {
		findViewById(R.id.back).setOnClickListener(this);
		title = (TextView) findViewById(R.id.title);
		title.setText("提现");
		AutoLinearLayout share = (AutoLinearLayout) findViewById(R.id.share);
		// An inflated "btn_add" label is reused as a text button in the share container; taps on
		// that container open the withdrawal record screen through onClick.
		View inflate = LayoutInflater.from(this).inflate(R.layout.btn_add, null);
		inflate.findViewById(R.id.tv).setBackground(null);
		((TextView) inflate
				.findViewById(R.id.tv)).setText("提现记录");
		((TextView)inflate
				.findViewById(R.id.tv)).setTextSize(20);
		share.addView(inflate);
		share.setOnClickListener(this);
		et_withdrawCount = (EditText) findViewById(R.id.et_withdrawCount);

		ll_rechageAfter_hint = (LinearLayout) findViewById(R.id.ll_rechageAfter_hint);
		// 金额hint
		tv_oPyue_hint = (TextView) findViewById(R.id.tv_OPyue_hint);
		tv_rechargeAfter_yue = (TextView) findViewById(R.id.tv_rechargeAfter_Yue);

		// 支付宝/银行卡的选择radioButton
		rb_withdraw_card = (RadioButton) findViewById(R.id.rb_withdraw_Card);
		rb_withdraw_Ali = (RadioButton) findViewById(R.id.rb_withdraw_Ali);
		tv_allTixian_Hint = (TextView) findViewById(R.id.tv_allTixian_Hint);
		// The after-withdrawal hint row is forced visible at start.
		ll_rechageAfter_hint.setVisibility(View.VISIBLE);
		tv_allTixian_Hint.setOnClickListener(new AllTixianHintClickListener(this));
	}

	/**
	 * 发送验证码成功后解析json
	 * 
	 * @param object
	 */
	final void parseJson(JSONObject object) {
		String rmessage = object.optString("msg");
		String rcode = object.optString("code");
		if (rcode.equals("01")) {
			sendCodeTimer.onFinish();
			sendCodeTimer.cancel();
			ToastManager.showToast(rmessage);
		} else if (rcode.equals("02")) {
			sendCodeTimer.onFinish();
			sendCodeTimer.cancel();
			ToastManager.showToast(rmessage);
		} else if (rcode.equals("03")) {
			sendCodeTimer.onFinish();
			sendCodeTimer.cancel();
			ToastManager.showToast(rmessage);
		} else if (rcode.equals("00")) {
			isGetCode = true;
		} else {
			sendCodeTimer.onFinish();
			sendCodeTimer.cancel();
			ToastManager.showToast(rmessage);
		}
	}

	final void parseSaveResultInfo(String jsonStr) {
		JSONObject object;
		try {
			object = new JSONObject(jsonStr);
			// Reads the key "mes", not "msg". If parsing fails, the reset dialog is not dismissed.
			String mes = object.getString("mes");
			MToast(mes);
			set_dialog.dismiss();
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	final void savePsw(String newpsw) {
		// Token and new password are placed into the URL with String.format. The three-argument
		// StringRequest constructor issues a GET.
		String url = String.format(ServerUrls.SavePayPsw_Url, AppPrefs.getToken(this),
				newpsw);
		StringRequest resetPswRequest = new StringRequest(url, new SaveResultResponseListener(this),
				new VolleyErrorListener(this));
		MyApplication.getmQueue().add(resetPswRequest);
	}

	/**
	 * 点击获取验证码
	 */
	private void sendAuthCode() {
		// Repeat taps while a send is in flight do nothing.
		if (isSending) {
			// 如果已经点过发送验证码
		} else {
			final String mobile = et_mobileMember.getText().toString().trim();
			if (PhoneUtil.isNotMobileNO(mobile)) {
				ToastManager.showToast("请输入正确的手机号");
			} else {
				// The flag and countdown start before the request is queued, so the button shows
				// the countdown at once. sendCodeTimer was created in onClick just before this
				// call.
				isSending = true;
				sendCodeTimer.start();
				final Map<String, Object> params = new HashMap<String, Object>();
				params.put("mobile", mobile);
				params.put("type", authCode_type);
				JsonObjectRequest sendCodRequest = new JsonObjectRequest(
						Request.Method.POST, ServerUrls.SendAuthCodeUrl,
						new JSONObject(params), new SendAuthCodeResponseListener(this),
						new SendAuthCodeErrorListener(this));
				// Queued through MyApplication.addRequestQueue, unlike the other requests in this
				// class, which use getmQueue().add.
				MyApplication.addRequestQueue(sendCodRequest);
			}
		}
	}

	/**
	 * 保存银行卡或者支付宝信息
	 **/
	final void setPersonalBank(final String payName, String bankName,
			String payAcount, String payBankId, final int payType) {

		// Arguments map to keys as follows: payAcount to accountNum, payName to accountName, the
		// bankName argument to accountBank, payBankId to bankName. bankId is taken from the field,
		// not from an argument, and payType becomes accountType as a string.
		Map<String, Object> params = new HashMap<String, Object>();

		params.put("token", AppPrefs.getToken(this));

		params.put("accountType", "" + payType);

		params.put("bankId", "" + bankId);
		params.put("accountBank", bankName);

		params.put("accountNum", payAcount);

		params.put("accountName", payName);

		params.put("bankName", payBankId);

		params.put("tokenType", "1");

		final JSONObject object = new JSONObject(params);

		JsonObjectRequest savePersonalBankResponse = new JsonObjectRequest(
				Request.Method.POST, ApiEndpoints.getPersonalBank, object,
				new PersonalBankResponseListener(this), new VolleyErrorListener(this));

		MyApplication.getmQueue().add(savePersonalBankResponse);
	}

	/**
	 * @param type
	 *            1 银行卡 2 支付宝
	 */
	final void showCusDialog(final int type) {
		// With no bank list yet, no dialog opens. The user sees a toast, the list is fetched
		// again, and they must tap again once it arrives.
		if (allBank_list == null || allBank_list.isEmpty()) {
			allBank_list.clear();
			ToastManager.showToast("网络连接失败，请稍后再试");
			getBank();
		} else {
			View contentView = getLayoutInflater().inflate(
					R.layout.tixian_dialog_view, null);
			// Each call builds a fresh dialog and rebinds every account field to its new views, so
			// tixian reads whichever dialog was opened last.
			dialog = new AlertDialog.Builder(this).setView(contentView)
					.create();
			dialog.show();
			et_tixianAccount = (EditText) contentView
					.findViewById(R.id.et_tixianAccount);

			et_tixianAccountName = (EditText) contentView
					.findViewById(R.id.et_tixianAccountName);

			et_kaihuyinhang = (EditText) contentView
					.findViewById(R.id.et_kaihuyinhang);

			et_kaihuyinhangCus = (EditText) contentView
					.findViewById(R.id.et_kaihuyinhangCus);

			et_yinhangkahao = (EditText) contentView
					.findViewById(R.id.et_card_tixianAccount);

			et_kaihuzhihang = (EditText) contentView
					.findViewById(R.id.et_kaihuzhihang);

			et_kaihuname = (EditText) contentView
					.findViewById(R.id.et_kaihuname);
			// Defaults the bank name to the first bank in the list before any saved account
			// overrides it.
			et_kaihuyinhang.setText(allBank_list.get(0).getName());

			LinearLayout ll_ali_zhanghao = (LinearLayout) contentView
					.findViewById(R.id.ll_ali_zhanghao);
			ll_card_zhanghao = (LinearLayout) contentView
					.findViewById(R.id.ll_card_zhanghao);

			contentView.findViewById(R.id.ll_more).setOnClickListener(this);
			((TextView) contentView.findViewById(R.id.tv_cacel))
					.setOnClickListener(new CusDialogCancelClickListener(this));
			((TextView) contentView.findViewById(R.id.tv_sure))
					.setOnClickListener(new CusDialogSureClickListener(this));
			// The numbering flips here: type 1 (card) gives cashOutWay "2" and type 2 gives "1".
			if (type == 1) {
				cashOutWay = "2";
				ll_card_zhanghao.setVisibility(View.VISIBLE);
				ll_ali_zhanghao.setVisibility(View.GONE);
				// Saved details prefill only when the saved account type matches the dialog:
				// accountType 2 for the card layout, 1 for the other. An empty saved bank name
				// falls back to the first listed bank.
				if (null != UserBankbean
						&& UserBankbean.getAccountType() == 2) {
					if ("".equals(UserBankbean.getBankName())) {
						et_kaihuyinhang.setText(allBank_list.get(0).getName());
					} else {
						et_kaihuyinhang.setText(UserBankbean.getBankName());// 开户银行
					}
					et_yinhangkahao.setText(UserBankbean.getAccountNum());// 银行卡号
					et_kaihuzhihang.setText(UserBankbean.getAccountBank());// 开户支行

					et_kaihuname.setText(UserBankbean.getAccountName());// 开户名

				}
			} else if (type == 2) {
				cashOutWay = "1";
				ll_ali_zhanghao.setVisibility(View.VISIBLE);
				ll_card_zhanghao.setVisibility(View.GONE);
				if (null != UserBankbean
						&& UserBankbean.getAccountType() == 1) {
					// An empty account number or name clears the field instead of keeping earlier
					// text.
					if ("".equals(UserBankbean.getAccountNum())) {
						et_tixianAccount.setText("");
					} else {
						et_tixianAccount.setText(UserBankbean.getAccountNum());
					}
					if (TextUtils.isEmpty(UserBankbean.getAccountName())) {
						et_tixianAccountName.setText("");
					} else {
						et_tixianAccountName.setText(UserBankbean
								.getAccountName());
					}

				}
			}

			/** 对dismiss进行监听**/
			dialog.setOnDismissListener(new CusDialogDismissListener(this));
		}
	}

	/**
	 * 提现密码提示框
	 */
	final void showEditPswDialog() {
		// Built fresh on each call; tixian later reads et_password from this dialog to form
		// payPassword.
		pswDialog = new CustomLayoutDialog(this, R.layout.tixian_psw_dialog,
				0.7f);
		pswDialog.findViewById(R.id.iv_cancel).setOnClickListener(
				new PswDialogCancelClickListener(this));
		et_password = (EditText) pswDialog.findViewById(R.id.et_psw);
		pswDialog.findViewById(R.id.tv_toTixian).setOnClickListener(
				new PswDialogTixianClickListener(this));
		pswDialog.findViewById(R.id.tv_toForgetPsw).setOnClickListener(
				new PswDialogForgetClickListener(this));
		pswDialog.show();

	}

	/**
	 * 重置支付密码对话框
	 */
	final void showResetDialog() {
		// Must be set before the send-code button can be used, because both code requests send it.
		authCode_type = 4;
		set_dialog = new CustomLayoutDialog(this,
				R.layout.forget_zhifu_psw_view, 0.7f);
		((TextView) set_dialog.findViewById(R.id.tv_dialogTitle))
				.setText("重设支付密码");
		et_authCode = (EditText) set_dialog.findViewById(R.id.et_authCode);
		et_mobileMember = (EditText) set_dialog.findViewById(R.id.et_userPhone);
		String mobile = AppPrefs.getMobile(this);
		// A stored mobile is shown and locked; when the stored value is empty, the user types the
		// number, and sendAuthCode checks it.
		if (!"".equals(mobile)) {
			et_mobileMember.setText(mobile);
			et_mobileMember.setEnabled(false);
		}

		et_psw = (EditText) set_dialog.findViewById(R.id.et_password);
		et_psw2 = (EditText) set_dialog.findViewById(R.id.et_psw2);

		tv_sendAuthCode = (TextView) set_dialog
				.findViewById(R.id.tv_sendAuthCode);
		// Both buttons route to this activity's onClick, which tells them apart by ID.
		tv_sendAuthCode.setOnClickListener(this);
		btn_savePsw = (Button) set_dialog.findViewById(R.id.btn_savePsw);
		btn_savePsw.setText("保存修改");
		btn_savePsw.setOnClickListener(this);
		set_dialog.setOnDismissListener(new ResetDialogDismissListener(this));
		set_dialog.show();
	}

	private void showYinhangPopupWindow(View anchor) {
		View popViewList = getLayoutInflater().inflate(R.layout.pop_list, null);
		ListView lv_pop_list = (ListView) popViewList
				.findViewById(R.id.lv_pop_list);
		lv_pop_list.setAdapter(new SimpleTextAdapter(this, allBank_list));
		lv_pop_list.setOnItemClickListener(new BankItemClickListener(this));

		popViewList.setBackgroundColor(Color.WHITE);
		// The popup is as wide as the anchor, which onClick passes as the parent of ll_more, so
		// the bank list lines up with that row.
		popupWindow = new PopupWindow(popViewList, anchor.getWidth(),
				LayoutParams.WRAP_CONTENT);

		popupWindow.setFocusable(true);
		popupWindow.setOutsideTouchable(true);
		// Being focusable and outside-touchable with a background drawable lets a touch outside
		// close the popup.
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		popupWindow.showAsDropDown(anchor);
	}

	final void tixian() {
		// For "1", only account and name are read. For "2", bank name, branch, card number and
		// holder name are read, with the bank name taken from the custom field when isBankCus is
		// set.
		if (cashOutWay.equals("1")) {
			card = et_tixianAccount.getText().toString();
			name = et_tixianAccountName.getText().toString();
		} else if (cashOutWay.equals("2")) {
			if (isBankCus) {
				bankName = et_kaihuyinhangCus.getText().toString();
			} else {
				bankName = et_kaihuyinhang.getText().toString();
			}
			accountBank = et_kaihuzhihang.getText().toString();

			card = et_yinhangkahao.getText().toString();

			name = et_kaihuname.getText().toString();

		}

		// An empty account stops here with a message for the chosen way. After that, way "1" needs
		// a name, and way "2" needs a name, a bank name and a branch, checked in that order.
		if ("".equals(card)) {
			if (cashOutWay.equals("1")) {
				ToastManager.showToast("请输入支付宝账号");
			} else if (cashOutWay.equals("2")) {
				ToastManager.showToast("请输入银行卡号");
			}

		} else {
			if (TextUtils.isEmpty(name) && cashOutWay.equals("1")) {
				ToastManager.showToast("请输入支付宝实名认证的姓名");
				return;
			}
			// 银行卡
			if (cashOutWay.equals("2")) {
				if ("".equals(name)) {
					ToastManager.showToast("请输入开户姓名");
					return;
				}
				if ("".equals(bankName)) {
					ToastManager.showToast("请选择银行名称");
					return;
				}
				if ("".equals(accountBank)) {
					ToastManager.showToast("请填写开户行");
					return;
				}
			}
			Map<String, Object> params = new HashMap<String, Object>();

			params.put("token", UserAccount.getInstance().getToken());
			params.put("tokenType", "2");
			params.put("cashOutWay", cashOutWay);
			params.put("cashOutAccount", card);
			// count is a double turned to text, so 100 becomes "100.0".
			params.put("cashOutMoney", count + "");
			params.put("cashAccountName", name);
			params.put("cashBankName", bankName);
			params.put("cashAccountBank", accountBank);
			params.put("cashSource", "1");

			// The pay password is sent only as the uppercased hex MD5 of the typed text.
			params.put("payPassword", Md5Util.getMessageDigest(et_password
					.getText().toString().getBytes()).toUpperCase());
			Map<String, Object> signParams = new HashMap<String, Object>();

			signParams.put("data", new JSONObject(params).toString());

			// The sign input is the params JSON text followed by the alipay_md5 string resource.
			// That text is digested twice, and the result travels with the same params JSON under
			// "data".
			String md5result = new JSONObject(params)+ getResources()
					.getString(R.string.alipay_md5);
			String sign = Md5Util.getMessageDigestU(Md5Util
					.getMessageDigestU(md5result.getBytes()).getBytes());
			signParams.put("sign", sign);

			Map<String, Object> packetParams = new HashMap<String, Object>();
			String packet = "";
			try {
				// The data-plus-sign JSON is encrypted with the des_key string resource. If
				// encryption throws, packet stays empty and the request is still sent.
				packet = DesCipher.EncryptAsDoNet(new JSONObject(signParams)
						.toString(), getString(R.string.des_key));
			} catch (Exception e) {
				e.printStackTrace();
			}
			packetParams.put("packet", packet);

			JsonObjectRequest jsr = new JsonObjectRequest(Request.Method.POST,
					ServerUrls.CashOut, new JSONObject(packetParams),
					new CashOutResponseListener(this),
					new VolleyErrorListener(this));
			MyApplication.getmQueue().add(jsr);

		}

	}

	@Override
	public void onClick(View v) {
		// Any click for which FastClickGuard.isFastClick(800) reports true is dropped.
		if (!FastClickGuard.isFastClick(800)) {
			switch (v.getId()) {
			case R.id.back:
				this.finish();
				break;
			case R.id.tv_sendAuthCode:
				// 重设置支付密码的CountDownTimer
				sendCodeTimer = new AuthCodeCountDownTimer(this, 90000, 1000);
				sendAuthCode();
				break;
			case R.id.btn_savePsw:
				CheckAuthCode();

				break;

			case R.id.share:
				 startActivity(new Intent(this, Activity_TiXianRecord.class)
                 .putExtra("type", 2).putExtra("token", UserAccount.getInstance().getToken()));
				break;
				case R.id.ll_more:
					// The row's parent serves as the anchor, so the popup matches the width of the
					// parent row.
					showYinhangPopupWindow((View)v.getParent());
					break;
			default:
				break;
			}
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before initView looks up views, and initView must finish before
		// initMothod attaches listeners. The three requests after it run independently, and their
		// replies can arrive in any order.
		setContentView(R.layout.activity_caiwu_tixian);
		getSupportActionBar().hide();
		initView();
		getBank();
		initMothod();
		getUserBank();
		getShopBalance();
	}
}
