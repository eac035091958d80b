/*
 * Shows a store's finance screen. It requests the store's balance through TixianInfo on every
 * resume, fetches the store logo URL once on creation, and turns an amount typed in the 收款 dialog
 * into a QR code. Each server call is a Volley JSON POST that carries only the session token and
 * is handed to a listener class along with this activity. The QR path runs from onClick to
 * getLogoImg to showEqrCodeCustomDialog, and it relies on the shared fields shouqujine, logoImgUrl
 * and bitmap.
 */
package com.example.mtw.myStore.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.Request.Method;
import com.android.volley.toolbox.ImageRequest;
import com.android.volley.toolbox.JsonObjectRequest;
import com.example.mtw.MyApplication;
import com.example.mtw.R;
import com.example.mtw.customview.dialog.CustomLayoutDialog;
import com.example.mtw.customview.dialog.WaitingDialog;
import com.example.mtw.myStore.account.UserAccount;
import com.example.mtw.util.ApiEndpoints;
import com.example.mtw.util.ImageUtils;
import com.example.mtw.util.NumberUtil;
import com.example.mtw.util.ToastManager;
import com.example.mtw.util.UrlUtil;
import com.example.mtw.util.VolleyErrorListener;
import com.zhy.autolayout.AutoLayoutActivity;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 商家用户财务页面
 *
 */
public class Activity_StoreMain_Caiwu extends AutoLayoutActivity implements
		OnClickListener {
	/**
	 * Bound anew to the amount field of each 收款 dialog that onClick builds, and read only when
	 * that dialog's confirm button is pressed.
	 */
	private EditText etShouQuJinE;
	/**
	 * Trimmed amount text exactly as typed; showEqrCodeCustomDialog formats it for display but
	 * puts it unformatted into the QR payload.
	 */
	private String shouqujine;
	TextView tv_zongjine, tv_dongjiejine, tv_shangpinxiaoshou, tv_Jianglijine;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getSupportActionBar().hide();
		setContentView(R.layout.store_new_caiwu_layout);
		initView();
		
		// The logo URL is asked for once per activity instance, while the balance is requested
		// again in every onResume.
		getLogo();
	}

	/**
	 * 获取门店LOGOURL
	 */
	private void getLogo() {
		Map<String, String> param = new HashMap<String, String>();
		// The token is the only parameter; the response goes to LogoUrlResponseListener together
		// with this activity.
		param.put("token", UserAccount.getInstance().getToken());
		JSONObject paramJson = new JSONObject(param);
		JsonObjectRequest request = new JsonObjectRequest(Method.POST,
				ApiEndpoints.GetShopLogo, paramJson, new LogoUrlResponseListener(this),
				new VolleyErrorListener(this));
		MyApplication.getmQueue().add(request);
	}

	private void initView() {
		findViewById(R.id.back).setOnClickListener(this);
		((TextView) findViewById(R.id.title)).setText("财务");
		
		tv_zongjine = (TextView) findViewById(R.id.tv_zongjine);//总金额
		tv_dongjiejine = (TextView) findViewById(R.id.tv_dongjiejine);//冻结金额
		tv_shangpinxiaoshou = (TextView) findViewById(R.id.tv_shangpinxiaoshou);//商品销售额
		
		tv_Jianglijine = (TextView) findViewById(R.id.tv_jiangliJine);//奖励扣款
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Runs on first start and again on every return from pages such as 提现详情 or 财务记录, so the
		// figures are requested each time the screen comes back.
		downData();
	}
	
	/**
	 * Holds the literal text "null" until a URL is stored; getLogoImg treats that exact text as no
	 * URL yet and requests the URL instead of building a QR code.
	 */
	String logoImgUrl = "null";
	
	/**
	 * 获取门店的余额
	 */
	private void downData() {
		// The same dialog goes to both the response and the error listener, so whichever one runs
		// receives it; the dialog is shown before the request is queued.
		WaitingDialog waitingDialog = new WaitingDialog(this);
		Map<String, String> param = new HashMap<String, String>();
		param.put("token", UserAccount.getInstance().getToken());
		JSONObject paramJson = new JSONObject(param);
		JsonObjectRequest request = new JsonObjectRequest(Method.POST, ApiEndpoints.TixianInfo,
				paramJson, new StoreMoneyResponseListener(this, waitingDialog),
				new VolleyErrorListener(this, waitingDialog));
		waitingDialog.show();
		MyApplication.getmQueue().add(request);
	}
	double YuE;
	double yue;
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back:
			finish();
			break;
		case R.id.ll_chongzhi://充值
			getShopBalance();
			
			break;
		case R.id.ll_tixian://提现
			startActivity(new Intent(this, Activity_Caiwu_Tixianxxx.class));//跳到提现详情
			break;
		case R.id.ll_shoukuan://收款
			// A new dialog is built on every 收款 click, so etShouQuJinE always points at the field
			// in the latest dialog.
			customDialog = 
					new CustomLayoutDialog(this,R.layout.store_shouqujine_dialog, -2.0F);
			       customDialog.findViewById(R.id.back).setOnClickListener(new DismissDialogClickListener4(this));
			       ((TextView) customDialog.findViewById(R.id.title)).setText("收款");
			       
			       etShouQuJinE = (EditText) customDialog.findViewById(R.id.et_shouqujinbi);
			       
			// The confirm button routes back into this same onClick under R.id.btn_shouqujine.
			customDialog.findViewById(R.id.btn_shouqujine).setOnClickListener(this);
			customDialog.show();
			break;
		case R.id.ll_caiwujilu://财务记录
			startActivity(new Intent(this, Activity_Caiwu_Record.class));//收款记录
			break;
			
		case R.id.btn_shouqujine://收取金额二维码
			  // Reachable only from the 收款 dialog, so etShouQuJinE has been set by then. Empty
			  // text and exactly "0" are refused; a trailing dot such as "12." or another zero such
			  // as "0.00" is refused with its own message.
			  shouqujine = etShouQuJinE.getText().toString().trim();
		    if(   !shouqujine.equals("") &&!shouqujine .equals("0"))
		      {
		    	if(shouqujine.endsWith(".") || Double.parseDouble(shouqujine) == 0)
		    	{
		    		ToastManager.showToast("请输入正确金额");
		    		break;
		    	}
			     // requestType 0 asks getLogoImg to show the QR dialog even when no logo can be
			     // loaded.
			     getLogoImg(0);
		      }else{
		    	  ToastManager.showToast("请输入收取金额");
		      }
		    
			break;
		}
	}
	
	CustomLayoutDialog customDialog = null;
	/**
	 * 查询支付余额
	 */
	private void getShopBalance() {
		// Same pattern as downData: one waiting dialog is shared by the response and the error
		// listener, and it is shown before the request is queued.
		WaitingDialog waitingDialog = 
				new WaitingDialog(Activity_StoreMain_Caiwu.this);
		Map<String, String> param = new HashMap<String, String>();
		param.put("token", UserAccount.getInstance().getToken());
		JSONObject paramJson = new JSONObject(param);
		JsonObjectRequest request = new JsonObjectRequest(Method.POST,
				ApiEndpoints.GetShopBalance, paramJson, new CaiwuBalanceResponseListener(
						Activity_StoreMain_Caiwu.this, waitingDialog),
				new VolleyErrorListener(Activity_StoreMain_Caiwu.this, waitingDialog));
		waitingDialog.show();
		MyApplication.getmQueue().add(request);
	}
	
	
	/**
	 * Logo cached after the first load; while it is non-null, getLogoImg builds the QR code at
	 * once without a network call, and onDestroy recycles it.
	 */
	Bitmap bitmap = null;

	/**
	 * 加载LOGO后显示收款二维码
	 */
	final void getLogoImg(int requestType) {
		// 获取到LOGO的URL
		if (bitmap != null) {
			// 图片已加载，显示图片
			showEqrCodeCustomDialog();
		} else if (logoImgUrl.equals("null")) {
			// No URL is known yet, so only the URL request is sent and no dialog appears on this
			// press.
			getLogo();
		} else if (UrlUtil.isUrl(logoImgUrl)) {
			// 发送网络请求得到图片
			ImageRequest imageRequest = new ImageRequest(logoImgUrl,
					new QrBitmapResponseListener(this, requestType), 0, 0,
					Config.RGB_565,
					new QrErrorListener(Activity_StoreMain_Caiwu.this));
			// Width and height limits of 0 let Volley decode the logo at full size, and RGB_565
			// stores two bytes per pixel with no alpha; requestType is passed on to
			// QrBitmapResponseListener.
			MyApplication.getmQueue().add(imageRequest);
			// Nothing is shown on this call; the loaded image arrives later through the response
			// listener.
			return;
		} else {
			// A URL that isn't valid still gives a QR code, built with a null logo, when one was
			// asked for (requestType 0).
			bitmap = null;
			if (requestType == 0)
				showEqrCodeCustomDialog();
		}
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();

		// recycle frees the cached logo's pixel memory, and nulling the field stops any later use
		// of the recycled bitmap.
		if (bitmap != null) {
			bitmap.recycle();
			bitmap = null;
			System.gc();
		}
	}

	/**
	 * 转入二维码收款的显示
	 */
	final void showEqrCodeCustomDialog() {
		// 显示二维码
		CustomLayoutDialog shoukuan_custom_dialog = 
				new CustomLayoutDialog(this, R.layout.store_shoukuan_qr_code_dialog, -1.0F);
		((TextView) shoukuan_custom_dialog.findViewById(R.id.tv_jine))
				.setText("¥"
						+ NumberUtil.DoubleToString2(Double
								.parseDouble(shouqujine)));
		// The payload is "GetMoney:" followed by store name, shop id, raw amount and member id
		// joined by commas. For example, an amount of 12.5 gives GetMoney:S,7,12.5,9, while the
		// on-screen price instead goes through NumberUtil.DoubleToString2.
		String encode = "GetMoney:" + UserAccount.getInstance().getStoreName()
				+ "," + UserAccount.getInstance().getShopid() + ","
				+ shouqujine + ","
				+ UserAccount.getInstance().getMemberId();
		((ImageView) shoukuan_custom_dialog.findViewById(R.id.iv_qr_code))
				.setImageBitmap(ImageUtils.createQRImage(encode, bitmap));
		shoukuan_custom_dialog.show();
		
	}

}
