/*
 * Shows the member's QR code page. onCreate reads the tokenType and token extras, wires the views,
 * then queues a POST request; parseJson turns the reply into the head image, QR image, name and
 * member code. The share icon opens a share dialog built from the name and QR image URL that
 * parseJson stored, and onActivityResult passes results on to the share SDK. Saving the QR image
 * to storage runs from the permission success callback for request code 1, which calls saveImage.
 */
package com.example.mtw.activity.person;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.mtw.MyApplication;
import com.example.mtw.R;
import com.example.mtw.myStore.account.UserAccount;
import com.example.mtw.util.permission.PermissionHelper;
import com.example.mtw.permission.RequestCallback;
import com.example.mtw.permission.RequestPermission;
import com.example.mtw.util.AppPrefs;
import com.example.mtw.util.FileUtils2;
import com.example.mtw.util.ServerUrls;
import com.example.mtw.util.ToastManager;
import com.example.mtw.util.VolleyErrorListener;
import com.example.mtw.e.share.ShareDialog;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.media.UMImage;
import com.zhy.autolayout.AutoLayoutActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class MyErweima_Activity extends AutoLayoutActivity implements View.OnClickListener {

	private ImageView iv_QRCode;
	private ImageView iv_UserHead;

	private TextView tv_UserName;
	private TextView tv_tuijianCode;

	/**
	 * Empty until parseJson succeeds; the share text in onClick reads it, so sharing before the
	 * reply arrives uses an empty name.
	 */
	private String userName = "";

	/**
	 * URL of the QR picture itself, taken from the reply's filePath and reused as the share image.
	 */
	private String CodeImgUrl = "";

	/**
	 * Set from intent extras in onCreate; tokenType decides both the "01" handling in parseJson
	 * and which id goes into the share link.
	 */
	String tokenType;
	String myToKen;

	private void downData() {
		String url = String.format(ServerUrls.GetErWeiMa);
		// 请求方式 1 (POST)
		ErweimaRequest errq = new ErweimaRequest(this, 1, url,
				new ErweimaResponseListener(this), new VolleyErrorListener(this));
		// Adding to the application-wide queue sends the request without waiting, so the views
		// stay empty until a reply is handled.
		MyApplication.getmQueue().add(errq);
	}

	private void initView() {
		findViewById(R.id.iv_back).setOnClickListener(this);
		((ImageView) findViewById(R.id.iv_close)).setImageResource(R.mipmap.ico_share);
		findViewById(R.id.iv_close).setOnClickListener(this);
		((TextView) findViewById(R.id.tv_title)).setText("我的二维码");

		iv_QRCode = (ImageView) findViewById(R.id.iv_QRCode);
		iv_UserHead = (ImageView) findViewById(R.id.iv_UserHead);

		tv_UserName = (TextView) findViewById(R.id.tv_UserName);
		tv_tuijianCode = (TextView) findViewById(R.id.tv_tuijianCode);

		iv_QRCode.setOnLongClickListener(new ErweimaLongClickListener(this));

	}

	final void parseJson(String jsonString) {
		try {
			JSONObject json = new JSONObject(jsonString);
			String code = json.optString("code");
			// All four success fields are read with getString, so a missing key throws into the
			// catch below, which closes the screen.
			if (code.equals("00")) {
				CodeImgUrl = json.getString("filePath");
				String memberCode = json.getString("memberCode");
				String codeImgUrl = json.getString("codeImgUrl");
				userName = json.getString("userName");
				// The codeImgUrl key feeds the round head image, while filePath (kept in
				// CodeImgUrl) is the QR picture.
				MyApplication.setCircleImage(codeImgUrl, iv_UserHead, R.drawable.empty);
				MyApplication.setImage(CodeImgUrl, iv_QRCode, R.drawable.empty, R.drawable.empty);
				tv_tuijianCode.setText(memberCode);
				tv_UserName.setText(userName);

			} else if (code.equals("01")) {
				// Code "01" with tokenType "1" only shows a toast and closes the screen; any other
				// tokenType logs the account out instead. For example, MyMaterialActivity opens
				// this screen with "1".
				if (tokenType.equals("1")) {
					ToastManager.showToast("系统繁忙，请稍后再试");
					finish();
				} else {
					UserAccount.getInstance().onLogout();
				}

			} else {
				ToastManager.showToast("系统繁忙，请稍后再试");
				finish();

			}

		} catch (JSONException e) {
			e.printStackTrace();
			ToastManager.showToast("系统繁忙，请稍后再试");
			finish();
		}

	}

	/*
	 * 保存二维码到本地
	 */
	final void saveImage() {
		// The drawing cache must be on for getDrawingCache to return the view's pixels; turning it
		// off afterwards drops the cached bitmap.
		iv_QRCode.setDrawingCacheEnabled(true); // 开启
		int saveBitmap = FileUtils2.saveBitmap(iv_QRCode.getDrawingCache(), "lexianggou.jpg"); // 保存图片
		iv_QRCode.setDrawingCacheEnabled(false);
		// saveBitmap reports success as 1; any other value is shown as a failure.
		if (saveBitmap == 1) {
			ToastManager.showToast("保存成功");
		} else {
			ToastManager.showToast("保存失败");
		}
	}

	/**
	 * Refusal path for request code 1: the toast says storage write permission is off, and
	 * saveImage is not called.
	 */
	@RequestPermission(requestCode = 1)
	public void PermissionFail() {
		ToastManager.showToast("写入内存卡权限已被禁用，如需下载，请到<设置>里把权限打开");
	}

	/**
	 * Grant path for the same request code 1, so the file is written only after permission comes
	 * back granted.
	 */
	@RequestCallback(requestCode = 1)
	public void PermissionSuccess() {
		saveImage();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Forwarding lets the share SDK finish a share flow that returned to this activity.
		UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		case R.id.iv_back:
			finish();
			break;

		case R.id.iv_close:


			// The link's parentMemberId is the account member id when tokenType is "2", otherwise
			// the uid stored in AppPrefs.
			ShareDialog.toShare(
					this,
					"我是 " + this.userName + ",我为乐享购代言,消费全返迟早用乐享购，点击图片下载乐享购！",
					"http://mob.lexianggou.example/UserCenter/CheckMobile?parentMemberId="
							+ (this.tokenType.equals("2") ? UserAccount.getInstance().getMemberId() : AppPrefs.getUID(this)),
					"我为乐享购代言", new UMImage(getBaseContext(), this.CodeImgUrl));

			break;

		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.myerweima_activity);
		getSupportActionBar().hide();
		// Both extras are read before downData and before any click, because parseJson and onClick
		// both call tokenType.equals.
		tokenType = getIntent().getStringExtra("tokenType");
		myToKen = getIntent().getStringExtra("token");
		initView();
		downData();
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		PermissionHelper.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
	}
}
