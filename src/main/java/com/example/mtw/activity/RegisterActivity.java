/*
 * Runs the sign-up screen, which also serves as the password-change screen and as the step that
 * binds a third-party login to a phone number. The send-code tap starts a countdown timer and
 * posts an SMS code request, and parseJson sets isGetCode only when that request answers "00".
 * Both submit paths validate the password fields and then post the code for checking, but only
 * once isGetCode is true. parseJsonAndSave stores the returned token in the "userInfo" preferences
 * and then binds the third-party account or opens CompleteInfoActivity. The SMS receiver
 * registered in initView is unregistered in onDestroy.
 */
package com.example.mtw.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.Request.Method;
import com.android.volley.toolbox.JsonObjectRequest;
import com.example.mtw.BroadcastReceiver.SMSReceiver;
import com.example.mtw.MyApplication;
import com.example.mtw.R;
import com.example.mtw.customview.dialog.WaitingDialog;
import com.example.mtw.util.ApiEndpoints;
import com.example.mtw.util.AppPrefs;
import com.example.mtw.util.PhoneUtil;
import com.example.mtw.util.ResponseParser;
import com.example.mtw.util.ServerUrls;
import com.example.mtw.util.ToastManager;
import com.example.mtw.util.VolleyErrorListener;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fields are mostly package-private and several methods are final package-private; the listener
 * objects built in this class are each handed this activity.
 */
public class RegisterActivity  extends AppCompatActivity implements View.OnClickListener{

	Button btn_register_next;
	EditText et_authCode,et_psw;
	private EditText et_mobileMember,et_psw2;
	private EditText et_tuijianCode;
	TextView tv_sendAuthCode;
	WaitingDialog waitingDialog;
	/**
	 * Built anew on every send-code tap, before sendAuthCode runs, so it is non-null whenever a
	 * code request is in flight and parseJson touches it.
	 */
	RegisterCountdownTimer mc;
	/**
	 * Read from the "source" extra; 3 makes a successful registration go on to bindLogin instead
	 * of CompleteInfoActivity.
	 */
	private int source;
	private InputMethodManager manager;
	private String resCode="";
	boolean isSending=false;//用来标记是否开始发送验证码
	private boolean isGetCode=false;//用来标记验证码的获取 是否成功
	private static final String ACTION = "android.provider.Telephony.SMS_RECEIVED";
	private SMSReceiver smsReceiver = new SMSReceiver();
	private String token="";
	private int type=1;
	private String openid="";
	private int souceLogin=0;//0表示注册  1 表示三方登录 
	int op=0;//注册的标识
	private int authCodeType=1;//验证码
	private int ThirdType = 0; 
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.register_activity);
		getSupportActionBar().hide();
		initView();
		
		 // Extras are read after initView, so the views already exist when the phone watcher is
		 // attached below; getStringExtra gives null for token or openid when the extra is absent.
		 Intent intent=getIntent();
		 token = intent.getStringExtra("token");
		 type =  intent.getIntExtra("type", 1);
		 openid = intent.getStringExtra("openid");
		 souceLogin = intent.getIntExtra("souceLogin", 0);
		 source = intent.getIntExtra("source", 0);
		 ThirdType = intent.getIntExtra("ThirdType", 0);
		 if(souceLogin==1){
			 //控制输入框的内容
			 et_mobileMember.addTextChangedListener(new PhoneTextWatcher(RegisterActivity.this));
		 }
	}
	
	private void initView(){
		findViewById(R.id.iv_close).setVisibility(View.INVISIBLE);
		findViewById(R.id.iv_back).setVisibility(View.INVISIBLE);
		((TextView)findViewById(R.id.tv_title)).setText("注册示例应用");
		btn_register_next=(Button) findViewById(R.id.btn_register_next);
		btn_register_next.setOnClickListener(this);
		et_mobileMember=(EditText) findViewById(R.id.et_mobileMember);
		et_authCode=(EditText) findViewById(R.id.et_authCode);
		et_psw=(EditText) findViewById(R.id.et_psw);
		et_psw2=(EditText) findViewById(R.id.et_psw2);
		et_tuijianCode=(EditText)findViewById(R.id.et_tuijianCode);
		tv_sendAuthCode=(TextView) findViewById(R.id.tv_sendAuthCode);
		tv_sendAuthCode.setOnClickListener(this);
		smsReceiver.registerReceiver(RegisterActivity.this).setOnReceivedMessageListener(new RegisterAuthCodeReceiver(this));
		waitingDialog=new WaitingDialog(this);
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_sendAuthCode://发送验证码
			//发送验证码的同时  倒计时
			mc = new RegisterCountdownTimer(RegisterActivity.this, 90000, 1000);
			if(op==0){
				authCodeType=1;//注册的验证码类型
			}else{
				authCodeType=7;//修改密码的验证码
			}
			sendAuthCode();
			break;
		case R.id.btn_register_next://注册
			if(op==0){
				register();
			}else{
				updatePsw();
			}
			break;
		}
	}

	/**
	 * 注册时 使用post请求 把验证码
	 * 传递到服务器
	 */
	private void CheckAuthCode(String psw) {
		// When no code has been confirmed as sent, nothing is posted and no message is shown.
		if(isGetCode){
			String mobile =et_mobileMember.getText().toString().trim();
			String code = et_authCode.getText().toString().trim();
			String tuijianCode=et_tuijianCode.getText().toString().trim();
			Map<String,Object> map=new HashMap<String,Object>();
			map.put("mobile", mobile);
			map.put("code", code);
				map.put("type", authCodeType);
			// The check request carries authCodeType, so the server validates against the same
			// type the code was sent with (1 here while op is 0).
			JsonObjectRequest request=new JsonObjectRequest(Request.Method.POST, ServerUrls.ValidateCode, new JSONObject(map), new RegisterCheckListener(this,mobile,psw,tuijianCode),new VolleyErrorListener(this));
			MyApplication.getmQueue().add(request);
		}
	}
	/**
	 * 修改 密码
	 * 使用post请求 把验证码
	 * 传递到服务器
	 */
	private void CheckAuthCode(String mobile,String code,String psw) {
		if(isGetCode){
			waitingDialog.show();
			Map<String,Object> map=new HashMap<String,Object>();
			map.put("mobile", mobile);
			map.put("code", code);
			map.put("type", authCodeType);
			// Unlike the registration check, this path shows waitingDialog first and uses
			// RegisterNetworkErrorListener for failures.
			JsonObjectRequest request=new JsonObjectRequest(Request.Method.POST, ServerUrls.ValidateCode, new JSONObject(map), new ForgetPswCheckListener(this,mobile,psw),new RegisterNetworkErrorListener(this));
			MyApplication.getmQueue().add(request);
		}
	}
	
	/**
	 * Posts the given text as "mobile" to the GetByMobile endpoint and leaves the reply to
	 * AccountExistsListener.
	 */
	final	void  GetByMobile( Editable s){
				Map<String,Object> map=new HashMap<String,Object>();
				map.put("mobile", s.toString());
				JSONObject object=new JSONObject(map);
				JsonObjectRequest getByMobileRequest=new JsonObjectRequest(Method.POST,ApiEndpoints.GetByMobile, object, new AccountExistsListener(RegisterActivity.this), new  VolleyErrorListener(RegisterActivity.this));
				MyApplication.getmQueue().add(getByMobileRequest);
	}
	
	final	void Toast(String info){
		ToastManager.showToast(info);
	}
	
	final	void  bindLogin(){
		String mobile =et_mobileMember.getText().toString().trim();
		Map<String,Object> map=new HashMap<String,Object>();
		map.put("openid", openid);
		map.put("mobile",mobile);
		map.put("password", et_psw.getText().toString().trim());
		// ThirdType goes out as a string, e.g. 2 becomes "2", while the code requests send type as
		// a number.
		map.put("type", ""+ThirdType);
		JSONObject object=new JSONObject(map);
		JsonObjectRequest request=new JsonObjectRequest(Method.POST, ServerUrls.BindThirdLogin, object, new BindAccountListener(this, mobile), new VolleyErrorListener(this));
		MyApplication.getmQueue().add(request);
	}
	
	/**
	 * Handles the send-code reply: only code "00" marks the code as obtained; "01", "02", "03" and
	 * any other value, including "" when the key is missing, stop the countdown by calling
	 * onFinish and then cancel and show the server's "msg".
	 */
	final	void parseJson(JSONObject response){
		String msg;
		msg = response.optString("msg");
		String code = response.optString("code");
		if (code.equals("01")) {
			mc.onFinish();
			mc.cancel();
			Toast(msg);
		} else if (code.equals("02")) {
			mc.onFinish();
			mc.cancel();
			Toast(msg);
		} else if (code.equals("03")) {
			mc.onFinish();
			mc.cancel();
			Toast(msg);
		} else if (code.equals("00")) {
			isGetCode = true;
		} else {
			mc.onFinish();
			mc.cancel();
			Toast(msg);
		}
		
	}
	
	/**
	 * The password is stored as given after trimming, next to the token from res.token and the
	 * mobile as username; commit writes it before the next step runs.
	 */
	final	void parseJsonAndSave(String json,String mobile,String password){
		if(souceLogin==0){
			// Success is ResponseParser.parseSatus(json) returning 0; any other status shows the
			// "mes" field of the reply instead.
			if(0==(ResponseParser.parseSatus(json))){
				final JSONObject jsonObject;
				JSONObject dataObject = null;
				try {
					jsonObject = new JSONObject(json);
					dataObject = jsonObject.getJSONObject("res");
					String tuken = dataObject.getString("token");
					SharedPreferences info=getSharedPreferences("userInfo", MODE_PRIVATE);
					Editor saveSp = info.edit();
					saveSp.putString("token", tuken);
					saveSp.putString("username",mobile);
					saveSp.putString("password",password);
					saveSp.commit();
					// finish() only queues the close, so bindLogin or startActivity below still
					// run in this call.
					finish();
					if(source==3){
						//绑定第三方账号 
						bindLogin();
						
					}else{
						//默认去填写完善账号信息页面
						startActivity( new Intent(this, CompleteInfoActivity.class	));
					}
					
				} catch (JSONException e) {
					e.printStackTrace();
				}
			
		}else{ 
			try {
				final JSONObject jsonObject;
				jsonObject = new JSONObject(json);
				String msg=jsonObject.optString("mes");
				Toast(msg);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		}else if(souceLogin ==1){
			// For the third-party path no token is parsed from json; the openid, type and token
			// taken from the intent are saved, then the binding request is sent.
			AppPrefs.saveInfo(this, openid, type, token, "");
			bindLogin();
		}else{
			try {
				final JSONObject jsonObject;
				jsonObject = new JSONObject(json);
				String msg=jsonObject.optString("mes");
				Toast(msg);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}
	/**
	 * 执行注册
	 */
	private void register() {
		String psw = et_psw.getText().toString().trim();
		String psw2 = et_psw2.getText().toString().trim();
		// Checks run in order: empty, shorter than 6, mismatch; e.g. "abc12" with "abc12" fails on
		// length before the match is checked.
		if ("".equals(psw) | "".equals(psw2)) {
			Toast("密码不能为空");
		}else if(psw.length()<6){
			ToastManager.showToast("密码最少设置6位");
		}else if (!(psw.equals(psw2))) {
			Toast("两次密码不一样哦!");
		}else {
			CheckAuthCode(psw);
		}

	}

	/**
	 * 发送验证码请求
	 */
	private void sendAuthCode() {
		// isSending becomes true on the first valid send, so later taps still rebuild mc but send
		// no new request.
		if(isSending==false){//首先判断是否已经在发送验证码
			String mobile_service = et_mobileMember.getText().toString().trim();
			// An invalid number shows a toast and leaves isSending false, so the user can correct
			// it and tap again.
			if (PhoneUtil.isNotMobileNO(mobile_service)) {
				Toast("请输入正确手机号");
			} else {
				mc.start();
				isSending=true;//则修改布尔值 下次不再发送短信
				Map<String, Object> map = new HashMap<String, Object>();
				map.put("mobile", mobile_service);
				map.put("type", authCodeType);
				JSONObject object = new JSONObject(map);
				JsonObjectRequest sendRequest = new JsonObjectRequest(
						Request.Method.POST, ServerUrls.SendAuthCodeUrl, object,
						new RegisterJsonListener(this), new RegisterJsonErrorListener(
								this));
				MyApplication.addRequestQueue(sendRequest);
			}
		}

	}

	/**
	 * 修改密码
	 */
	private void updatePsw() {
		// 验证码是否正确

		String mobile =et_mobileMember.getText().toString().trim();
		String code = et_authCode.getText().toString().trim();
		String newPsw = et_psw.getText().toString().trim();
		// Length is tested first, so a password under 6 characters, an empty one included, gets
		// the length message before the code or confirmation is looked at.
		if(newPsw.length()<6){
			Toast("密码最少设置6位");
		}else {
		String confPsw = et_psw2.getText().toString().trim();
		
		if ("".equals(code)) {
			Toast("请输入手机接收到的验证码");
		} else if ("".equals(newPsw) | "".equals(confPsw)) {
			Toast("密码不能为空");
		}else  if(newPsw.length()<6){
			ToastManager.showToast("密码最少设置6位");
		}  else if (!(newPsw.equals(confPsw))) {
			Toast("两次密码不一样哦!");
		}else {
			CheckAuthCode(mobile,code,newPsw);
		}}
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Balances smsReceiver.registerReceiver in initView; mc is null if the send-code text was
		// never tapped.
		unregisterReceiver(smsReceiver);
		if (mc != null)
			mc.cancel();
	}
}
