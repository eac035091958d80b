/*
 * Shows and edits a store's registration data: a business license number, an ID card name and
 * number, and four pictures. onCreate inflates an edit layout (updateView) and a display layout
 * (showView), wires the edit layout, and asks the server for the store state. setInfo fills a
 * display view and setDefaultInfo fills the edit view, both from the static register_bean, and
 * each then makes its view the content view. Tapping a picture slot records the slot in `type`
 * and, once read-storage permission is held, opens the picture dialog. The chosen or captured
 * image comes back through onActivityResult, is shrunk and uploaded by shangchuan, and UpdateInfo
 * checks the form and posts everything in register_bean.
 */
package com.example.mtw.myStore.activity;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.toolbox.JsonObjectRequest;
import com.example.mtw.MyApplication;
import com.example.mtw.R;
import com.example.mtw.customview.dialog.TakePictureDialog;
import com.example.mtw.customview.dialog.WaitingDialog;
import com.example.mtw.myStore.account.UserAccount;
import com.example.mtw.myStore.bean.Register_Bean;
import com.example.mtw.util.permission.PermissionHelper;
import com.example.mtw.permission.RequestCallback;
import com.example.mtw.permission.RequestPermission;
import com.example.mtw.util.ApiEndpoints;
import com.example.mtw.util.ImageUtils2;
import com.example.mtw.util.PhoneUtil;
import com.example.mtw.util.PhotoUtils;
import com.example.mtw.util.ToastManager;
import com.example.mtw.util.UrlUtil;
import com.example.mtw.util.VolleyErrorListener;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class Activity_StoreZiliao extends AppCompatActivity implements
		View.OnClickListener {
	/**
	 * initView assigns the four image fields from updateView, and setInfo reassigns them from the
	 * view it is given. setDefaultInfo loads images into whichever set was assigned last.
	 */
	ImageView iv_Mentou;
	ImageView iv_IDCard_Fan;
	ImageView iv_IDCard_Zheng;
	ImageView iv_yingyeZhaopian;
	EditText et_IdCardNumber;
	private TextView tv_IdCardName;
	private TextView tv_IdCardNumber;
	private TextView tv_yingyeNumber;
	private EditText et_IdCardName;
	private EditText et_yingyeNumber;
	private TakePictureDialog dialog;
	private Bitmap bmp;
	/**
	 * Both layouts are inflated once in onCreate. The screen switches between them only through
	 * the setContentView calls in setDefaultInfo and setInfo.
	 */
	View updateView;
	View showView;
	/**
	 * Records the slot tapped last: 1 for iv_yingyeZhaopian, 2 for iv_IDCard_Zheng, 3 for
	 * iv_IDCard_Fan, 4 for iv_Mentou. It is set in onClick before the picture dialog is shown.
	 */
	int type;
	/**
	 * This field is static, so every instance of this activity shares one bean, and it outlives a
	 * finished activity within the same process. It holds the text fields and the picture values
	 * that UpdateInfo checks and the fill methods display.
	 */
	public static Register_Bean register_bean = new Register_Bean();

	final void Toast(String text){
		ToastManager.showToast(text);
	}
	
	/**
	 * Runs the checks in a fixed order and shows only the first failing message. All text checks
	 * come before the three required pictures. The head picture is never checked. For example, a
	 * filled license number with an empty name shows only the name message, and no request is
	 * sent.
	 */
	private void UpdateInfo(){
		String yingyeNumber = et_yingyeNumber.getText().toString();
		String name = et_IdCardName.getText().toString();
		String IdCardNumber = et_IdCardNumber.getText().toString();
		
		if (UrlUtil.isEmpty(yingyeNumber)) {
			Toast("请填写正确的营业执照号码");
		} else if (UrlUtil.isEmpty(name)) {
			Toast("请填写正确的用户姓名");
		} else if (UrlUtil.isEmpty(IdCardNumber)) {
			Toast("请填写正确的身份证号");
		} else if (!PhoneUtil.isChinese(name) ) {
			Toast("请填写正确的姓名(只能输入汉字)");
		} else if (PhoneUtil.isNotShenFenZheng(IdCardNumber)) {
			Toast("请填写正确的身份证号");
		} else if (TextUtils.isEmpty(register_bean
				.getStroeBusinessLicensePicture())) {
			Toast("请上传营业执照");
		} else if (TextUtils.isEmpty(register_bean
				.getIdCardFrontPicture())) {
			Toast("请上传身份证(正面)");
		} else if (TextUtils.isEmpty(register_bean
				.getIdCardBackPicture())) {
			Toast("请上传身份证(反面)");
		} else {
			// The bean is written only after every check passes, so a rejected attempt leaves its
			// text fields as they were.
			register_bean.setStroeBusinessLicenseNum(yingyeNumber);
			register_bean.setIdCardName(name);
			register_bean.setIdCardNum(IdCardNumber);
			
			// The same dialog instance is passed to both the response listener and the error
			// listener.
			final WaitingDialog loading = new WaitingDialog(Activity_StoreZiliao.this);
			loading.setCanceledOnTouchOutside(false);
			loading.setHint("加载中");
			loading.show();
			
			// The token pair (token plus tokenType 2) is sent with every request this class
			// builds.
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("token", UserAccount.getInstance().getToken());
			params.put("tokenType", 2);
			params.put("stroeBusinessLicenseNum", register_bean.getStroeBusinessLicenseNum());
			params.put("stroeBusinessLicensePicture", register_bean.getStroeBusinessLicensePicture());
			params.put("idCardName", register_bean.getIdCardName());
			params.put("idCardNum", register_bean.getIdCardNum());
			params.put("idCardFrontPicture", register_bean.getIdCardFrontPicture());
			params.put("idCardBackPicture", register_bean.getIdCardBackPicture());
			// Sent even when empty, because UpdateInfo does not require this picture.
			params.put("stroeHeadPicture", register_bean.getStroeHeadPicture());
			
			JSONObject jsonObject = new JSONObject(params);
			
			JsonObjectRequest request = new JsonObjectRequest(JsonObjectRequest.Method.POST,
					ApiEndpoints.UpdateStoreZiliao_Url, jsonObject,
					new ZiliaoUpdateResponseListener(Activity_StoreZiliao.this, loading), new ZiliaoRefreshErrorListener(
							Activity_StoreZiliao.this, loading));
			MyApplication.getmQueue().add(request);
		}
	}
	
	
	/**
	 * Posts only the token pair. It forwards the view, the int and the params map to
	 * RegisterBeanResponseListener and does not use them itself.
	 */
	final void downZiliao(View v,int i) {
		WaitingDialog loading = new WaitingDialog(Activity_StoreZiliao.this);
		loading.setCanceledOnTouchOutside(false);
		loading.setHint("加载中");
		loading.show();
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("token", UserAccount.getInstance().getToken());
		params.put("tokenType", 2);
		
		JSONObject jsonObject = new JSONObject(params);

		JsonObjectRequest request = new JsonObjectRequest(JsonObjectRequest.Method.POST,
				ApiEndpoints.GetStoreRegistInfo, jsonObject,
				new RegisterBeanResponseListener(Activity_StoreZiliao.this,
						loading, params,i,v), new ZiliaoSaveErrorListener(
						Activity_StoreZiliao.this, loading));
		MyApplication.getmQueue().add(request);
	}
	
	/**
	 * Called from onCreate. The reply is handled by ZiliaoResponseListener, and failures by
	 * ZiliaoErrorListener.
	 */
	private void getStoreState(){
		WaitingDialog loading = new WaitingDialog(Activity_StoreZiliao.this);
		loading.setCanceledOnTouchOutside(false);
		loading.setHint("加载中");
		loading.show();
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("token", UserAccount.getInstance().getToken());
		params.put("tokenType", 2);
		
		JSONObject jsonObject = new JSONObject(params);

		JsonObjectRequest request = new JsonObjectRequest(JsonObjectRequest.Method.POST,
				ApiEndpoints.GetStoreZiliaoState_Url, jsonObject,
				new ZiliaoResponseListener(
						Activity_StoreZiliao.this, loading), new ZiliaoErrorListener(
						Activity_StoreZiliao.this, loading));
		MyApplication.getmQueue().add(request);
	}
	
	/**
	 * Needs updateView and showView to be inflated already, which onCreate does first. It wires
	 * only the title and back views of showView; everything else comes from updateView.
	 */
	@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
	private void initView() {
		TextView title = (TextView) updateView.findViewById(R.id.title);
		title.setText("修改资料");
		TextView showTitile = (TextView) showView.findViewById(R.id.title);
		showTitile.setText("店铺资料");
		updateView.findViewById(R.id.back).setOnClickListener(this);
		showView.findViewById(R.id.back).setOnClickListener(this);
		
		// A "完成" button is inflated into the R.id.share container, and the listener is attached to
		// that container. Its clicks therefore arrive in onClick as R.id.share and run UpdateInfo.
		AutoLinearLayout btn = (AutoLinearLayout) updateView.findViewById(R.id.share);
		View view = LayoutInflater.from(Activity_StoreZiliao.this).inflate(
				R.layout.btn_add, null);
		view.findViewById(R.id.tv).setBackground(null);
		((TextView)view.findViewById(R.id.tv)).setText("完成");
		((TextView)view.findViewById(R.id.tv)).setTextSize(20);
		btn.addView(view);
		btn.setOnClickListener(this);

		iv_yingyeZhaopian = (ImageView) updateView
				.findViewById(R.id.iv_yingyeZhaopian);
		iv_yingyeZhaopian.setOnClickListener(this);
		iv_IDCard_Zheng = (ImageView) updateView
				.findViewById(R.id.iv_IDCard_Zheng);
		iv_IDCard_Zheng.setOnClickListener(this);
		iv_IDCard_Fan = (ImageView) updateView.findViewById(R.id.iv_IDCard_Fan);
		iv_IDCard_Fan.setOnClickListener(this);
		iv_Mentou = (ImageView) updateView.findViewById(R.id.iv_Mentou);
		iv_Mentou.setOnClickListener(this);

		et_yingyeNumber = (EditText) updateView
				.findViewById(R.id.et_yingyeNumber);
		et_IdCardName = (EditText) updateView.findViewById(R.id.et_IdCardName);
		et_IdCardNumber = (EditText) updateView
				.findViewById(R.id.et_IdCardNumber);

		IdCardTextWatcher2 idCard = new IdCardTextWatcher2(
				Activity_StoreZiliao.this);

		et_IdCardNumber.addTextChangedListener(idCard);
	}

	/**
	 * Each setImage call passes the same placeholder resource twice, so a slot with no picture
	 * value shows its placeholder.
	 */
	final void setDefaultInfo() {
		et_yingyeNumber.setText(register_bean.getStroeBusinessLicenseNum());
		et_IdCardNumber.setText(register_bean.getIdCardNum());
		et_IdCardName.setText(register_bean.getIdCardName());

		MyApplication.setImage(register_bean.getStroeBusinessLicensePicture(),
				iv_yingyeZhaopian, R.mipmap.add_yingye, R.mipmap.add_yingye);
		MyApplication.setImage(register_bean.getIdCardFrontPicture(),
				iv_IDCard_Zheng, R.mipmap.add_idcard, R.mipmap.add_idcard);
		MyApplication.setImage(register_bean.getIdCardBackPicture(),
				iv_IDCard_Fan, R.mipmap.add_idcard, R.mipmap.add_idcard);
		MyApplication.setImage(register_bean.getStroeHeadPicture(), iv_Mentou,
				R.mipmap.add_mentou, R.mipmap.add_mentou);
		setContentView(updateView);
	}

	/**
	 * Looks up views with the same ids as the edit layout, including the et_ ids cast to TextView,
	 * which also works for EditText. It reassigns the four image fields to this view's images.
	 */
	final void setInfo(View v) {
		tv_yingyeNumber = (TextView) v.findViewById(R.id.et_yingyeNumber);
		tv_IdCardNumber = (TextView) v.findViewById(R.id.et_IdCardNumber);
		tv_IdCardName = (TextView) v.findViewById(R.id.et_IdCardName);
		iv_yingyeZhaopian = (ImageView) v.findViewById(R.id.iv_yingyeZhaopian);
		iv_IDCard_Zheng = (ImageView) v.findViewById(R.id.iv_IDCard_Zheng);
		iv_IDCard_Fan = (ImageView) v.findViewById(R.id.iv_IDCard_Fan);
		iv_Mentou = (ImageView) v.findViewById(R.id.iv_Mentou);

		tv_yingyeNumber.setText(register_bean.getStroeBusinessLicenseNum());
		tv_IdCardNumber.setText(register_bean.getIdCardNum());
		tv_IdCardName.setText(register_bean.getIdCardName());

		MyApplication.setImage(register_bean.getStroeBusinessLicensePicture(),
				iv_yingyeZhaopian, R.mipmap.add_yingye, R.mipmap.add_yingye);
		MyApplication.setImage(register_bean.getIdCardFrontPicture(),
				iv_IDCard_Zheng, R.mipmap.add_idcard, R.mipmap.add_idcard);
		MyApplication.setImage(register_bean.getIdCardBackPicture(),
				iv_IDCard_Fan, R.mipmap.add_idcard, R.mipmap.add_idcard);
		MyApplication.setImage(register_bean.getStroeHeadPicture(), iv_Mentou,
				R.mipmap.add_mentou, R.mipmap.add_mentou);
		setContentView(v);
	}

	/**
	 * The bitmap is turned into a string under the key "image" and posted to RegisterInfoImg.
	 * setCancelable(false) also blocks the back key, unlike the other loading dialogs, which only
	 * block outside touches. The bitmap is passed along to ImageUploadResponseListener2.
	 */
	private void shangchuan(Bitmap bitmap) {
		WaitingDialog loading = new WaitingDialog(Activity_StoreZiliao.this);
		loading.setCancelable(false);
		loading.setHint("上传中");
		loading.show();
		Map<String, Object> photoMap = new HashMap<String, Object>();
		photoMap.put("image", ImageUtils2.bitmapToString(bitmap));
		JSONObject photo = new JSONObject(photoMap);
		MyApplication.addRequestQueue(new JsonObjectRequest(JsonObjectRequest.Method.POST,
				ApiEndpoints.RegisterInfoImg, photo,
				new ImageUploadResponseListener2(Activity_StoreZiliao.this,
						loading, bitmap), new VolleyErrorListener(
						Activity_StoreZiliao.this, loading)));
	}

	@Override
	public void onClick(View v) {
		// The four picture cases differ only in the value written to type. When needPermission
		// returns false the dialog opens at once; otherwise PermissionSuccess opens it later under
		// request code 4.
		switch (v.getId()) {
		case R.id.share:
			UpdateInfo();
			break;
		case R.id.iv_yingyeZhaopian:
			type = 1;
			if (!PermissionHelper.needPermission(this, 4, Manifest.permission.READ_EXTERNAL_STORAGE)) {
				dialog.show();
			}
			break;
		case R.id.iv_IDCard_Zheng:
			type = 2;
			if (!PermissionHelper.needPermission(this, 4, Manifest.permission.READ_EXTERNAL_STORAGE)) {
				dialog.show();
			}
			break;
		case R.id.iv_IDCard_Fan:
			type = 3;
			if (!PermissionHelper.needPermission(this, 4, Manifest.permission.READ_EXTERNAL_STORAGE)) {
				dialog.show();
			}
			break;
		case R.id.iv_Mentou:
			type = 4;
			if (!PermissionHelper.needPermission(this, 4, Manifest.permission.READ_EXTERNAL_STORAGE)) {
				dialog.show();
			}
			break;
		case R.id.back:
			finish();
			break;

		default:
			break;
		}
	}

	/**
	 * Hands the result to PermissionHelper. The annotated methods below carry request codes 4 and
	 * 257, matching the codes used with needPermission and the camera.
	 */
	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        PermissionHelper.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The dialog must exist before any tap reaches onClick. No content view is set here, so
		// the screen stays blank until setInfo or setDefaultInfo runs.
		super.onCreate(savedInstanceState);
		getSupportActionBar().hide();
		dialog = new TakePictureDialog(this, this);
		updateView = getLayoutInflater().inflate(R.layout.store_activity_info_update, null);
		showView = getLayoutInflater().inflate(R.layout.store_activity_info_show, null);
		initView();
		getStoreState();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Results other than RESULT_OK are ignored, and super.onActivityResult is then never
		// called.
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			// Code 2 takes the image Uri from the returned data, resolves it to a file path,
			// shrinks the bitmap and uploads it.
			case 2:
				if (data != null) {
					String path = ImageUtils2.getRealFilePath(this, data.getData());
					bmp = ImageUtils2.getSmallBitmap(path);
					shangchuan(bmp);
				}
				break;

			// Code 257 ignores data and reads the image from PhotoUtils.tempFile. The camera
			// permission callbacks use the same code.
			case 257:
				bmp = ImageUtils2.getSmallBitmap(ImageUtils2.getRealFilePath(this, Uri.fromFile(PhotoUtils.tempFile)));
				shangchuan(bmp);
				break;
			}
			super.onActivityResult(requestCode, resultCode, data);
		}
	}
	
	/**
     * 相机权限获取失败
     */
	@RequestPermission(requestCode = 257)
    public void failOpenCamera() {
		Toast("相机权限已被禁用，请到<设置>里把权限打开");
    }
    
    /**
     * 相机权限获取成功
     */
    @RequestCallback(requestCode = 257)
    public void openCamera() {
    	// The captured image is read back from PhotoUtils.tempFile by onActivityResult under code
    	// 257.
    	PhotoUtils.doTakePhoto(this);
    }
    
    /**
     * 图片权限获取失败
     */
	@RequestPermission(requestCode = 4)
    public void PermissionFail() {
		Toast("读取图片权限已被禁用，请到<设置>里把权限打开");
    }
    
    /**
     * 图片权限获取成功
     */
    @RequestCallback(requestCode = 4)
    public void PermissionSuccess() {
    	// This is the same dialog.show() that onClick calls directly when the permission is
    	// already held.
    	dialog.show();
    }
    
}
