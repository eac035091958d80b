/*
 * Shows a member record from a WoDeShangXian_Bean passed in the starting intent under "data", or,
 * when none is passed, a form for entering a code. onCreate binds the views, reads the bean and
 * calls setData, which makes one of the panels ll_0 and ll_1 visible. The confirm button posts the
 * typed code with the token and hands the reply to ShangXianStatusListener. The share button opens
 * a share dialog built from the bean's logo, and requestMyShangXian fetches the record by token
 * for ShangXianDataListener.
 */
package com.example.mtw.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.mtw.MyApplication;
import com.example.mtw.R;
import com.example.mtw.bean.WoDeShangXian_Bean;
import com.example.mtw.e.share.ShareDialog;
import com.example.mtw.util.AppPrefs;
import com.example.mtw.util.ServerUrls;
import com.example.mtw.util.ToastManager;
import com.example.mtw.util.VolleyErrorListener;
import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.media.UMImage;
import com.zhy.autolayout.AutoLayoutActivity;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 
 * @功能描述:我的上线
 */

public class WoDeShangXian_Activity extends AutoLayoutActivity implements View.OnClickListener {
	private View ll_0, ll_1;
	private EditText et_tuiguangma;
	private TextView tv_name, tv_count, tv_date;
	private ImageView imageView;
	/**
	 * Null when the intent carried no bean; setData and the share action both depend on it.
	 */
	WoDeShangXian_Bean data = null;
	
	 

	private void initView() {
		ll_0 = findViewById(R.id.ll_0);
		ll_1 = findViewById(R.id.ll_1);
		et_tuiguangma = (EditText) findViewById(R.id.et_tuiguangma);
		tv_name = (TextView) findViewById(R.id.tv_cname);   //姓名
		tv_count = (TextView) findViewById(R.id.tv_count);
		tv_date = (TextView) findViewById(R.id.tv_date);   //推广时间
		imageView = (ImageView) findViewById(R.id.iv_touxiang);
		
		findViewById(R.id.btn_ok).setOnClickListener(this);
		((TextView) findViewById(R.id.title)).setText("我的上线");
		ImageView iv = (ImageView) findViewById(R.id.title_more);
		iv.setImageResource(R.mipmap.ico_share);
		iv.setVisibility(View.VISIBLE);
		share = findViewById(R.id.share);
		share.setOnClickListener(this);
		// 返回
		findViewById(R.id.back).setOnClickListener(this);
	}

	/**
	 * Assigned in initView and hidden by setData when data is null, so initView must run before
	 * setData.
	 */
	View share;

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back:
			finish();
			break;
		case R.id.share:
			
			// The share text embeds the stored user name, the link carries the stored UID as
			// parentMemberId, and the image comes from data.getMyLogo().
			ShareDialog.toShare(this,
					"我是 "+AppPrefs.getUserName(this)+",我为优品购代言,消费全返迟早用优品购，点击图片下载优品购！",
					"http://mob.shop.example/UserCenter/CheckMobile?parentMemberId="
							+ AppPrefs.getUID(this),
							"我为优品购代言"
					, new UMImage(getBaseContext(), data.getMyLogo())
);
			
			break;

		case R.id.btn_ok:
			// Blank or whitespace-only input is rejected, but the untrimmed text is what gets sent
			// as promoCode.
			if (TextUtils.isEmpty(et_tuiguangma.getText().toString().trim())) {
				ToastManager.showToast("推广码为空");
				return;
			}
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("token", AppPrefs.getToken(WoDeShangXian_Activity.this));
			map.put("tokenType", 1);
			map.put("promoCode", et_tuiguangma.getText().toString());

			// The map is serialized as the JSON body of the POST.
			JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST,
					ServerUrls.MemberLevelRelationship_CreateByPromoCode,
					new JSONObject(map), new ShangXianStatusListener(this),
					new VolleyErrorListener(this));
			MyApplication.getmQueue().add(request);

			break;

		default:
			break;
		}

	}

	// 请求我的上线
	final void requestMyShangXian() {
		// Posts the token to the get-member-by-token endpoint; ShangXianDataListener receives the
		// reply.
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("token", AppPrefs.getToken(WoDeShangXian_Activity.this));
		map.put("tokenType", 1);

		JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST,
				ServerUrls.MemberLevelRelationship_GetMemberByToken,
				new JSONObject(map), new ShangXianDataListener(this),
				new VolleyErrorListener(this));
		MyApplication.getmQueue().add(request);
	}

	// 更新界面
	final void setData() {
		if (data != null) {
			ll_0.setVisibility(View.GONE);
			ll_1.setVisibility(View.VISIBLE);

			// The name is set only when non-empty, so an empty name leaves the layout's existing
			// text in place.
			if (!TextUtils.isEmpty(data.getMemberName())) {
				tv_name.setText(data.getMemberName() + "");
			}

			// Appending "" turns the value into text, so a null value displays as "null".
			tv_count.setText(data.getNumber() + "");

			tv_date.setText(data.getDateTime() + "");

			MyApplication.setImage(data.getMemberLogo() + "", imageView,
					R.mipmap.person_logo, R.mipmap.person_logo);

		} else {
			// Sharing reads data.getMyLogo(), so the share button is hidden whenever there is no
			// bean.
			share.setVisibility(View.GONE);
			ll_0.setVisibility(View.VISIBLE);
			ll_1.setVisibility(View.GONE);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Passes results on to UMShareAPI so that the Umeng share flow started by ShareDialog gets
		// its callback.
		UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout supplies its own title, back and share views, so the action bar is hidden.
		getSupportActionBar().hide();
		setContentView(R.layout.wode_shangxian_layout);
		initView();
		// Read after initView so that setData finds every view and the share button already bound.
		data = (WoDeShangXian_Bean) getIntent().getSerializableExtra("data");
		setData();
	}

}
