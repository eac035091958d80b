/*
 * Runs the login screen. Account login sends the typed credentials through the app-wide Volley
 * queue while a waiting dialog shows, and the response comes back to parseJson. On success,
 * parseJson saves the session in the "userInfo" preferences, requests the cart count, opens a
 * screen chosen by the "type" extra read in onCreate, and finishes. Third-party login starts an
 * OAuth check through the Umeng share API, and test and thirdLogin continue that flow by fetching
 * the platform's user info and posting its openid to the server. Tapping empty space hides the
 * soft keyboard.
 */
package com.example.mtw.activity.person;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.os.Bundle;
import android.text.InputType;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.Request.Method;
import com.android.volley.toolbox.JsonObjectRequest;
import com.example.mtw.MainActivity;
import com.example.mtw.MyApplication;
import com.example.mtw.R;
import com.example.mtw.activity.RegisterActivity;
import com.example.mtw.bean.Login_Bean;
import com.example.mtw.bean.Login_Bean.ResEntity;
import com.example.mtw.customview.dialog.WaitingDialog;
import com.example.mtw.util.ServerUrls;
import com.example.mtw.util.ToastManager;
import com.example.mtw.util.TokenParams;
import com.example.mtw.util.VolleyErrorListener;
import com.google.gson.Gson;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.zhy.autolayout.AutoLayoutActivity;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginActivity extends AutoLayoutActivity
		implements OnClickListener {
	/**
	 * Created once in initView and reused by every login attempt, so each call resets its hint,
	 * cancel behaviour and dismiss listener.
	 */
	WaitingDialog loging_dialog;
	private Button btn_login;
	private EditText etUsername;
	private EditText etPassword;
	private TextView login_ToRegist;
	/**
	 * Taken from the launching intent, defaulting to 0 when absent, and read only after a
	 * successful login to pick the next screen.
	 */
	private int type;
	/**
	 * Only used when type is 5, where it is forwarded to the list screen.
	 */
	private String storeId;
	private TextView login_forgetPsw;
	private ImageView iv_showPsw;
	private InputMethodManager manager;
	private UMShareAPI mShareAPI;
	/** 友盟授权监听器 */
	private UMAuthListener umAuthListener = new LoginAuthListener(this);

	/**
	 * 登陆请求
	 */
	private void login(final String username, final String password) {
		loging_dialog.setHint("登陆中");
		loging_dialog.setCanceledOnTouchOutside(false);
		loging_dialog.show();
		// The credentials go both to the request itself and to the success listener, which needs
		// them later to call parseJson.
		LoginRequest loginRequest = new LoginRequest(LoginActivity.this,
				Request.Method.POST, ServerUrls.LoginUrl,  new LoginStringResponseListener(LoginActivity.this,
						username, password), new LoginErrorListener(LoginActivity.this),
				username, password);
		MyApplication.getmQueue().add(loginRequest);
		// The dismiss listener is set after queuing and replaced on every login, so it always
		// holds the most recent request.
		loging_dialog.setOnDismissListener(new CancelRequestOnDismissListener(
				LoginActivity.this, loginRequest));

	}

	// 请求购物车商品数量
	private void downCartCout() {
		// The body comes from TokenParams.PMap(), which runs after savaToken has already committed
		// the new session values.
		JSONObject jsonObject = new JSONObject(TokenParams.PMap());
		JsonObjectRequest request = new JsonObjectRequest(Method.POST,
				ServerUrls.Gouwuche_Count_Url, jsonObject,
				new CartCountResponseListener(LoginActivity.this),
				new VolleyErrorListener(LoginActivity.this));
		MyApplication.getmQueue().add(request);
	}

	/**
	 * 解析json，并保存到本地
	 */
	final void parseJson(String result, String username, String password) {
		try {
			JSONObject jsonObject = new JSONObject(result);
			// Status 0 means success. Any other value is treated as a failure, and the server's
			// reason is read from "mes".
			int status = jsonObject.getInt("status");
			if (status == 0) {
				ToastManager.showToast("登录成功");
				Gson gson = new Gson();
				Login_Bean loginBean = gson.fromJson(result, Login_Bean.class);
				ResEntity res = loginBean.getRes();
				// The "username" saved is the mobile number returned by the server, not the typed
				// text. The password saved is the typed one.
				savaToken(res,res.getMobile(),password);
				downCartCout();
				// 解析完毕后挑转页面
				if (type == 1) {
					startActivity(new Intent(LoginActivity.this,
							MainActivity.class).putExtra("type", 2));
				} else if (type == 3) {
					startActivity(new Intent(LoginActivity.this,
							MainActivity.class).putExtra("type", 3));
				} else if (type == 4) { // 不跳转
				} else if (type == 5) {
					startActivity(new Intent(LoginActivity.this,
							Activity_XiaoFeiQuanFan_List.class).putExtra(
							"storeId", storeId));
				} else { // 其它
					startActivity(new Intent(LoginActivity.this,
							MainActivity.class).putExtra("type", 1));
				}

				// Reached on every success branch, so the login screen never stays on the back
				// stack after a successful login.
				finish();
			} else {
				String mes = jsonObject.getString("mes");
				ToastManager.showToast("登录失败:" + mes);
			}
		} catch (JSONException e) {
			// A malformed body is only logged, so the user sees neither toast.
			e.printStackTrace();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Every result is passed on so the platform authorization screens opened by doOauthVerify
		// can report back to the share API.
		mShareAPI.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.login_activity);
		getSupportActionBar().hide();
		mShareAPI = UMShareAPI.get(this);
		initView();
		type = getIntent().getIntExtra("type", 0);
		storeId = getIntent().getStringExtra("storeId");
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_login:
			String username = etUsername.getText().toString().trim();
			String password = etPassword.getText().toString().trim();
			// Both fields are trimmed first, so input made only of spaces counts as empty and no
			// request is sent.
			if ("".equals(username) | "".equals(password)) {
				ToastManager.showToast("账号或密码不能为空");
			} else {
				login(username, password);
			}
			break;

		case R.id.login_ToRegist:
			// finish() only marks the activity to close, so the startActivity on the next line
			// still runs.
			finish();
			startActivity(new Intent(LoginActivity.this, RegisterActivity.class));
			break;

		case R.id.login_forgetPsw:
			startActivity(new Intent(LoginActivity.this,
					ForgetPsw_Activity.class));
			break;
		case R.id.iv_showPsw:
			// This local type is an input-type constant and leaves the type field untouched. Each
			// tap applies the same visible-password variation.
			int type = InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD;
			etPassword.setInputType(type);
			break;
		case R.id.iv_login_weixin:
			weixin_login();
			break;
		case R.id.iv_login_qq:
			qq_login();
			break;
		case R.id.iv_login_weibo:
			Weibo_login();
			break;

		default:
			break;
		}
	}

	private void initView() {
		btn_login = (Button) findViewById(R.id.btn_login);
		btn_login.setOnClickListener(this);
		etUsername = (EditText) findViewById(R.id.et_username);
		etPassword = (EditText) findViewById(R.id.et_password);
		login_ToRegist = (TextView) findViewById(R.id.login_ToRegist);
		login_ToRegist.setOnClickListener(this);
		findViewById(R.id.iv_back).setVisibility(View.INVISIBLE);
		findViewById(R.id.iv_close).setVisibility(View.INVISIBLE);
		((TextView) findViewById(R.id.tv_title)).setText("登录乐购");
		login_forgetPsw = (TextView) findViewById(R.id.login_forgetPsw);
		login_forgetPsw.setOnClickListener(this);
		iv_showPsw = (ImageView) findViewById(R.id.iv_showPsw);
		iv_showPsw.setOnClickListener(this);
		((ImageView) findViewById(R.id.iv_login_weixin))
				.setOnClickListener(this);
		((ImageView) findViewById(R.id.iv_login_qq)).setOnClickListener(this);
		((ImageView) findViewById(R.id.iv_login_weibo))
				.setOnClickListener(this);
		loging_dialog = new WaitingDialog(this);
		// Kept for onTouchEvent, which uses it to hide the keyboard.
		manager = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
	}

	/** 保存用户信息 */
	private void savaToken(ResEntity resEntity,String username,String password) {
		SharedPreferences userInfo = getSharedPreferences("userInfo", Context.MODE_PRIVATE);
		Editor edit = userInfo.edit();
		String token = resEntity.getToken();
		edit.putString("token", token);
		edit.putString("username", username);
		edit.putString("password", password);
		edit.putString("name", resEntity.getName());
		edit.putString("uid", resEntity.getId());
		// commit() writes synchronously, so the values are saved before the cart request and
		// navigation in parseJson.
		edit.commit();
	}

	/** 隐藏软键盘 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Only reaches here for touches no child view consumed, so a tap on blank space drops
		// keyboard focus while taps on fields do not.
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			if (getCurrentFocus() != null
					&& getCurrentFocus().getWindowToken() != null) {
				manager.hideSoftInputFromWindow(getCurrentFocus()
						.getWindowToken(),
						InputMethodManager.HIDE_NOT_ALWAYS);
			}
		}
		return super.onTouchEvent(event);
	}

	/** 新浪微博登录 */
	private void Weibo_login() {
		final SHARE_MEDIA platform = SHARE_MEDIA.SINA;
		// All three platform logins share umAuthListener and differ only in the SHARE_MEDIA value.
		mShareAPI.doOauthVerify(LoginActivity.this, platform, umAuthListener);
	}

	/** qq登录 */
	private void qq_login() {
		final SHARE_MEDIA platform = SHARE_MEDIA.QQ;
		mShareAPI.doOauthVerify(LoginActivity.this, platform, umAuthListener);
	}

	/** 微信登录 */
	private void weixin_login() {
		final SHARE_MEDIA platform = SHARE_MEDIA.WEIXIN;
		mShareAPI.doOauthVerify(LoginActivity.this, platform, umAuthListener);
	}

	/** 获取第三方平台用户信息 */
	final void test(SHARE_MEDIA platform) {
		mShareAPI.getPlatformInfo(LoginActivity.this, platform,
				new LoginThirdPartyAuthListener(LoginActivity.this));
	}

	/** 第三方登录请求 */
	final void thirdLogin(String openid, final int type) {
		// The type parameter shadows the field and is the login-source code sent to the server,
		// not the navigation type.
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("openid", openid);
		map.put("type", type);
		JSONObject jsonObject = new JSONObject(map);
		// The openid and type are also given to the response listener so it has them when the
		// reply arrives.
		JsonObjectRequest jsonRequest = new JsonObjectRequest(Method.POST,
				ServerUrls.ThirdLogin, jsonObject,
				new LoginResponseListener(LoginActivity.this,openid,type),
				new VolleyErrorListener(LoginActivity.this));
		MyApplication.getmQueue().add(jsonRequest);
	}
}
