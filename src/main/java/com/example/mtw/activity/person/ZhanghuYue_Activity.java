/*
 * Shows the account balance that the caller passed in and links to the recharge, withdrawal and
 * balance-detail screens. onCreate queues two POST requests for the full bank list and the user's
 * bound bank, builds the views, and greys out the withdraw button when the balance string is zero.
 * Replies go to listener classes that receive this activity itself, so its package-private fields
 * and methods are what they can reach. allBank_list is the data the bank popup shows. getYue and
 * setPersonalBank are package-private request builders that this class does not call itself.
 */
package com.example.mtw.activity.person;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.example.mtw.MyApplication;
import com.example.mtw.R;
import com.example.mtw.adapter.SimpleTextAdapter;
import com.example.mtw.bean.BankInfo;
import com.example.mtw.bean.ResultListResponse;
import com.example.mtw.bean.UserBankBean;
import com.example.mtw.customview.dialog.SingleButtonDialog;
import com.example.mtw.util.ApiEndpoints;
import com.example.mtw.util.AppPrefs;
import com.example.mtw.util.ServerUrls;
import com.example.mtw.util.ToastManager;
import com.example.mtw.util.VolleyErrorListener;
import com.zhy.autolayout.AutoLayoutActivity;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class ZhanghuYue_Activity extends AutoLayoutActivity implements OnClickListener{
    TextView tv_zhanghu_yue;
	private TextView tv_hint;
	/**
	 * The raw string from the "yue" extra. It is shown, compared with "0" and "0.0", and passed on
	 * unchanged to the recharge and withdraw screens. It is null when the extra is missing.
	 */
	String yue;
	private Button btn_recharge, btn_tixian;
	
	/**
	 * Must run after setContentView, because every view here is looked up by id in that layout.
	 */
	private void initView() {
		TextView tittle = (TextView) findViewById(R.id.title);
		tittle.setText("账户余额");

		findViewById(R.id.back).setOnClickListener(this);
		AutoLinearLayout ll_more = (AutoLinearLayout) findViewById(R.id.share);

		// The label is built in code and added to the share container. Taps are handled by the
		// container, so they reach onClick as R.id.share.
		TextView tv = new TextView(this);
		tv.setBackgroundResource(0);
		tv.setTextColor(this.getResources().getColor(R.color.colorWhite));
		tv.setTextSize(18);
		tv.setText("明细");
		ll_more.addView(tv);
		ll_more.setOnClickListener(this);
		btn_recharge = (Button) this.findViewById(R.id.btn_recharge);
		btn_recharge.setOnClickListener(this);
		btn_tixian = (Button) this.findViewById(R.id.btn_withdraw);
		btn_tixian.setOnClickListener(this);
	    tv_zhanghu_yue=(TextView) this.findViewById(R.id.tv_zhanghu_yue);
		tv_hint = (TextView) this.findViewById(R.id.tv_hint);
		SpannableStringBuilder style = new SpannableStringBuilder(tv_hint.getText().toString());
		// The span covers characters 0 and 1 of the layout's hint text. The hint must have at
		// least two characters, or setSpan throws.
		style.setSpan(new ForegroundColorSpan(this.getResources().getColor(R.color.colorPrimary)), 0, 2,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		tv_hint.setText(style);
	
	}
    String cashOutWay = "1";//兑现方式1支付宝，2银行卡 
    List<BankInfo> allBank_list = new ArrayList<>();
    ResultListResponse bean = new ResultListResponse();
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back:
			this.finish();
			break;
		case R.id.share:
			// The detail screen receives type 1 and the current token as extras.
			startActivity(new Intent(this, YueDetail_Activity.class).putExtra("type", 1).putExtra("token", AppPrefs.getToken(this)));
			break;
		case R.id.ll_more:
			// The popup is anchored to the parent of the tapped view and gets that parent's width.
			showYinhangPopupWindow((View) v.getParent());
			break;
		case R.id.btn_recharge:
			// yue is forwarded as is, so a null balance arrives as a null extra.
			startActivity(new Intent(this,Recharge_Activity.class).putExtra("yue", yue));
			break;
		case R.id.btn_withdraw:
			startActivity(new Intent(this,Withdraw_Activity.class).putExtra("yue", yue));// 提现
			break;
		}
	}
	
	SingleButtonDialog singledialog;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.zhanghuyue_activity);
		this.getSupportActionBar().hide();
		getBank();
		initView();
		yue = getIntent().getStringExtra("yue");
		// If the extra is missing, string concatenation makes the label read "￥null".
		tv_zhanghu_yue.setText("￥"+yue);
		// This must stay after initView, because setOnClickListener there makes the button
		// clickable again. The senders build yue with Double.parseDouble, so zero arrives as "0.0".
		if ("0".equals(yue) || "0.0".equals(yue)) {
			btn_tixian.setBackgroundResource(R.drawable.tixian_btn_shape_gray);
			btn_tixian.setClickable(false);
		}else {
			btn_tixian.setBackgroundResource(R.drawable.shape_headbar_strike);
		}
		// Unlike getBank, this request also sends tokenType "1". ZhanghuYueUserBankListener
		// handles its reply.
		getUserBank();
	}

	/**
	 * Posts only the token, without tokenType, and hands the reply to ZhanghuYueBankListListener.
	 */
	private void getBank() {
        final Map<String, String> params = new HashMap<String, String>();
		params.put("token", AppPrefs.getToken(this));
		JSONObject jsonObject = new JSONObject(params);
		ZhanghuYueBankListListener responseListener = new ZhanghuYueBankListListener(this);
		VolleyErrorListener errorListener = new VolleyErrorListener(this);
		// The token travels in the JSON body.
		JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, ApiEndpoints.getAllBank, jsonObject, responseListener, errorListener);
		MyApplication.getmQueue().add(request);
	}
	
	
	final void getUserBank() {
        final Map<String, String> params = new HashMap<String, String>();
		params.put("token", AppPrefs.getToken(this));
		params.put("tokenType", "1");
		JSONObject jsonObject = new JSONObject(params);
		ZhanghuYueUserBankListener responseListener = new ZhanghuYueUserBankListener(this);
		VolleyErrorListener errorListener = new VolleyErrorListener(this);
		JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, ApiEndpoints.getUserBank, jsonObject, responseListener,
				errorListener);
		MyApplication.getmQueue().add(request);
	}
	
	/**
	 * Uses TokenStringRequest with method 1 (Volley's POST) against ServerUrls.GetYue. It is given
	 * the activity rather than a prepared JSON body.
	 */
	final void getYue() {
		ZhanghuYueBalanceListener responseListener = new ZhanghuYueBalanceListener(this);
		VolleyErrorListener errorListener = new VolleyErrorListener(this);
		TokenStringRequest request = new TokenStringRequest(this,1, ServerUrls.GetYue, responseListener, errorListener);
		MyApplication.getmQueue().add(request);
	}
	
	
    UserBankBean UserBankbean = new UserBankBean();
    /**
     * Sent by setPersonalBank as a decimal string. It stays 0 until code in the package assigns
     * it.
     */
    int bankId;

    /**
     * Argument order matters because the names are close. accountBankName goes to "accountBank",
     * while bankNameValue goes to "bankName".
     */
    final void setPersonalBank(String accountName,String accountBankName,String accountNum,String bankNameValue,int accountType){
        JSONObject jsonObject = null;
        final Map<String, String> params = new HashMap<String, String>();
        params.put("token", AppPrefs.getToken(this));
        // The ints become strings by concatenation. For example, accountType 2 and bankId 15 are
        // sent as "2" and "15".
        params.put("accountType", accountType+"");//账户类型
        params.put("bankId", bankId+"");
        params.put("accountBank", accountBankName);//开户行
        params.put("accountNum", accountNum);//账号
        params.put("accountName", accountName);//账户姓名
        params.put("bankName", bankNameValue);//开户行名称（银行名称）
        params.put("tokenType", "1");
        jsonObject = new JSONObject(params);
        // ZhanghuYueBusyResponseListener receives this activity, so it can update the screen after
        // the bind request.
        ZhanghuYueBusyResponseListener responseListener = new ZhanghuYueBusyResponseListener(this);
        VolleyErrorListener errorListener = new VolleyErrorListener(this);
        JsonObjectRequest request =
                new JsonObjectRequest(Request.Method.POST, ApiEndpoints.getPersonalBank,jsonObject, responseListener, errorListener);
        MyApplication.getmQueue().add(request);
    }

    PopupWindow popupWindow;

    private void showYinhangPopupWindow(View view) {
        View contentView = getLayoutInflater().inflate(R.layout.pop_list, null);
        ListView lv_categories = (ListView) contentView.findViewById(R.id.lv_pop_list);
        // Adapter and click handler are built each time the popup opens. The list shows
        // allBank_list as it stands at that moment.
        lv_categories.setAdapter(new SimpleTextAdapter(this, allBank_list));
        lv_categories.setOnItemClickListener(new BankItemClickListener2(this));

        contentView.setBackgroundColor(Color.WHITE);
        // Width matches the anchor's measured width; the height wraps the list rows.
        popupWindow = new PopupWindow(contentView, view.getWidth(), LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);// 设置 PopupWindow
        // 外部区域是否可触摸
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.showAsDropDown(view);
    }

    AlertDialog dialog;
    boolean isBankCus = false;
    String card = "";
    String name = "";
    String bankName = "";
    String accountBank = "";

    private void Toast(String str) {
        ToastManager.showToast(str);
    }
    
    private EditText et_tixianAccount;//提现支付宝账号
    private EditText et_tixianAccountName;//提现支付宝名字
    EditText et_kaihuyinhang;//开户银行
    EditText et_kaihuyinhangCus;//开户银行
    private EditText et_yinhangkahao;//银行卡号
    private EditText et_kaihuname;//开户姓名
    private EditText et_kaihuzhihang;//开户支行
    private EditText et_tixianMoney;//提现金额
    
    private EditText et_card_tixianMoney;//提现银联卡金额
    
	private ImageView iv_close, iv_back;
	private LinearLayout ll_card_zhanghao;

    private void tixian() {
        double money = 0;
        if(cashOutWay.equals("1")){
            if ("".equals(et_tixianMoney.getText().toString())) {
                Toast("请输入提现金额");
                return;
            }
            money=Double.parseDouble(et_tixianMoney.getText().toString());
        }else if(cashOutWay.equals("2")){
            if ("".equals(et_card_tixianMoney.getText().toString())) {
                Toast("请输入提现金额");
                return;
            }
            money=Double.parseDouble(et_card_tixianMoney.getText().toString());
        }

        if (money < 100) {
            Toast("提现金额不能小于100元");
        } else {
            if(cashOutWay.equals("1")){
                card=et_tixianAccount.getText().toString();
                name=et_tixianAccountName.getText().toString();
            }else if(cashOutWay.equals("2")){
                if (isBankCus) {
                    bankName = et_kaihuyinhangCus.getText().toString();
                } else {
                    bankName = et_kaihuyinhang.getText().toString();
                }
                accountBank = et_kaihuzhihang.getText().toString();//开户支行
                card = et_yinhangkahao.getText().toString();
                name = et_kaihuname.getText().toString();
            }
            if ("".equals(card)) {
                if(cashOutWay.equals("1")){
                    Toast("请输入支付宝账号");
                }else if(cashOutWay.equals("2")){
                    Toast("请输入银行卡号");
                }
                return;
            }
            if (TextUtils.isEmpty(name)&&cashOutWay.equals("1")) {
                Toast("请输入支付宝实名认证的姓名");
                return;
            }

            if(cashOutWay.equals("2")){
                if ("".equals(name)) {
                    Toast("请输入开户姓名");
                    return;
                }
                if ("".equals(bankName)) {
                    Toast("请选择银行名称");
                    return;
                }
                if ("".equals(accountBank)) {
                    Toast("请填写开户行");
                    return;
                }
            }

            double dbMoney = Double.parseDouble(yue);
            if (money == 0) {
                ToastManager.showToast("请输入提现金额");
                et_tixianMoney.setFocusable(true);
                return;
            }
            if (money > dbMoney) {
                ToastManager.showToast("提现金额不能大于当前余额！！！");
                et_tixianMoney.setFocusable(true);
                return;
            }
            final Map<String, String> params = new HashMap<String, String>();
            params.put("token", AppPrefs.getToken(this));
            params.put("tokenType", "1");
            params.put("cashOutWay",cashOutWay);
            params.put("cashOutAccount", card);//支付宝账号或者银行卡号
            params.put("cashOutMoney", money + "");//提现金额
            params.put("cashAccountName",name);
            params.put("cashBankName",bankName);
            params.put("cashAccountBank", accountBank);
            params.put("cashSource", "1");//提现来源
            JSONObject jsonObject = new JSONObject(params);
            SetPersonalBankResponseListener responseListener = new SetPersonalBankResponseListener(this);
            VolleyErrorListener errorListener = new VolleyErrorListener(this);
            JsonObjectRequest request =
                    new JsonObjectRequest(Request.Method.POST, ServerUrls.CashOut, jsonObject, responseListener, errorListener);
            MyApplication.getmQueue().add(request);
        }
    }
}
