/*
 * Runs a QR code scanner screen that reads codes from the live camera preview or from a gallery
 * image, then acts on the decoded text. Camera decoding starts only after both onResume and
 * surfaceCreated have run; CaptureActivityHandler then drives decoding and results come back
 * through handleDecode. Gallery images are decoded off the main thread by scanningImage.
 * handleDecode picks a flow from the text's prefix: gold payment (with pay-password setup),
 * joining a store, opening a web address, settlement or receiving gold. Fields such as shopId,
 * Number, isGetCode and the dialog views carry state between these steps and their network
 * callbacks.
 */
package com.example.mtw.zxing;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.StringRequest;
import com.example.mtw.BroadcastReceiver.SMSReceiver;
import com.example.mtw.MyApplication;
import com.example.mtw.R;
import com.example.mtw.activity.Shake_Gif_Acitivity;
import com.example.mtw.activity.person.Activity_XiaoFeiQuanFan_List;
import com.example.mtw.activity.person.LoginActivity;
import com.example.mtw.customview.dialog.WaitingDialog;
import com.example.mtw.myStore.account.UserAccount;
import com.example.mtw.myStore.activity.Activity_Registered;
import com.example.mtw.util.AppPrefs;
import com.example.mtw.util.ResponseParser;
import com.example.mtw.util.ServerUrls;
import com.example.mtw.util.ToastManager;
import com.example.mtw.util.VolleyErrorListener;
import com.example.mtw.util.permission.PermissionHelper;
import com.example.mtw.permission.RequestCallback;
import com.example.mtw.permission.RequestPermission;
import com.example.mtw.zxing.camera.CameraManager;
import com.example.mtw.zxing.decoding.BitmapLuminanceSource;
import com.example.mtw.zxing.decoding.CaptureActivityHandler;
import com.example.mtw.zxing.decoding.InactivityTimer;
import com.example.mtw.zxing.view.ViewfinderView;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.ChecksumException;
import com.google.zxing.DecodeHintType;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.Result;
import com.google.zxing.qrcode.QRCodeReader;

import java.io.IOException;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;
import java.util.Vector;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Initial the camera
 * 
 */
public class MipcaActivityCapture extends AppCompatActivity implements SurfaceHolder.Callback,View.OnClickListener {
	/**
	 * Built in initCamera only when null and cleared in onPause after quitSynchronously, so each
	 * resume gets a fresh decode handler.
	 */
	private CaptureActivityHandler handler;
	private ViewfinderView viewfinderView;
	private SurfaceView preview_view;
	/**
	 * True from surfaceCreated until surfaceDestroyed; onResume uses it to open the camera at once
	 * when the surface outlived a pause, or else to wait for the callback.
	 */
	private boolean hasSurface;
	/**
	 * Reset to null with characterSet on every onResume and handed unchanged to the new
	 * CaptureActivityHandler.
	 */
	private Vector<BarcodeFormat> decodeFormats;
	private String characterSet;
	private InactivityTimer inactivityTimer;
	private MediaPlayer mediaPlayer;
	private boolean playBeep;
	/**
	 * Used for both left and right channels, so the beep plays at one tenth of full stream volume.
	 */
	private static final float BEEP_VOLUME = 0.10f;
	private boolean vibrate;
	private static final long VIBRATE_DURATION = 200L;
	private AlertDialog dialog;
	/**
	 * Tags the gallery pick started in doPickPhotoFromGallery so onActivityResult can recognise
	 * its result.
	 */
	private static final int REQUEST_CODE = 100;
	private static final int PARSE_BARCODE_FAIL = 303;
	private static final int PARSE_BARCODE_SUC = 300;
	/**
	 * Set true only by parseJson when the server answers code "00"; until then CheckAuthCode
	 * refuses to validate anything.
	 */
	private boolean isGetCode = false;
	String photo_path;
	/**
	 * Filled from a "get" code by handleDecode; Number is later shown as the amount in
	 * showPswDialog.
	 */
	String shopId;
	String Number;
	ProgressDialog mProgress;
	private SMSReceiver smsReceiver = new SMSReceiver();
	Handler mHandler = new ScanResultHandler(this);

	/**
	 * Overwritten on each scanningImage call with the downsampled image being decoded.
	 */
	private Bitmap scanBitmap;

	// 设置支付密码--- 发送验证码
	EditText et_authCode;
	private EditText et_mobileMember;
	private EditText et_psw;
	private EditText et_psw2;
	Button btn_savePsw;
	private AlertDialog set_dialog;
	TextView tv_sendAuthCode;
	/**
	 * Replaced by a new 60-second, 1-second-tick timer on every send-code click; parseJson stops
	 * it on any failure code.
	 */
	AuthCodeCountDownTimer mc;
	/**
	 * sendAuthCode ignores clicks while this is true; it is set as the code request goes out.
	 */
	boolean isSending = false;

	// 判断从哪到这
	int source=0;
	private TextView tv_zhanghu_yue;
	private TextView tv_settlementCash;

	@Override
	public void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		// Matches the registration in onCreate.
		unregisterReceiver(smsReceiver);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getSupportActionBar().hide();
		try {
			// handleDecode only acts on "GetMoney" codes when this extra is absent or 0.
			source =this.getIntent().getIntExtra("source",0);
			// Must run before any CameraManager.get() call in onResume, onPause or initCamera.
			CameraManager.init(this,this);
			setContentView(R.layout.activity_capture);
			viewfinderView = (ViewfinderView) findViewById(R.id.viewfinder_view);
			preview_view = (SurfaceView) findViewById(R.id.preview_view);
			CheckBox cb= (CheckBox) findViewById(R.id.iv_close);
			cb.setOnCheckedChangeListener(new FlashCheckedChangeListener(this));
			findViewById(R.id.iv_back).setOnClickListener(new BackClickListener(this));
			findViewById(R.id.tv_payFromcamera).setOnClickListener(this);
			hasSurface = false;
			inactivityTimer = new InactivityTimer(this);
			smsReceiver.registerReceiver(this).setOnReceivedMessageListener(new SmsCodeListener(this));
		} catch (Exception e) {
			// Any setup failure is logged and the screen closes rather than showing a broken
			// preview.
			Log.e("ERROR", e.getMessage());
			finish();
		}
	}



	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Results other than RESULT_OK, such as backing out of the picker, are ignored.
		if (Activity.RESULT_OK == resultCode) {
			switch (requestCode) {
			case REQUEST_CODE:

				// 获取选中图片的路径
				Uri uri = data.getData();
				// A URI with an authority is resolved through MediaStore's DATA column to a file
				// path; one without an authority is treated as a plain file path.
				if (!TextUtils.isEmpty(uri.getAuthority())) {
					// 查询选择图片
					Cursor cursor = managedQuery(uri, new String[] { MediaStore.Images.Media.DATA }, null, null, null);
					// 光标移动至开头 获取图片路径
					int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
					cursor.moveToFirst();
					photo_path = cursor.getString(column_index);
				} else {
					photo_path = uri.getPath();
				}

				// Shown non-cancelable while the image is decoded.
				mProgress = new ProgressDialog(this);
				mProgress.setMessage("正在扫描...");
				mProgress.setCancelable(false);
				mProgress.show();

				// Decoding reads and scales the file, so it runs on its own thread to keep the UI
				// responsive.
				Thread scanQRCodeThread = new Thread(new ScanImageTask(
						MipcaActivityCapture.this));
				scanQRCodeThread.start();

				break;
			}
		}
	}

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_payFromcamera:
                // Request code 4 pairs with PermissionSuccess_1 and PermissionFail_1; when
                // permission is already held the picker opens at once.
                if (!PermissionHelper.needPermission(MipcaActivityCapture.this,4,Manifest.permission.READ_EXTERNAL_STORAGE)){
                    doPickPhotoFromGallery();
                }
                break;
            case R.id.tv_sendAuthCode:
                // 60000 ms total with 1000 ms ticks; the timer is started inside sendAuthCode only
                // if the phone field is filled.
                mc=new AuthCodeCountDownTimer(this,1000*60,1000);
                sendAuthCode();
                break;
            case R.id.btn_savePsw:

                CheckAuthCode();

                break;

        }
    }

    /**
	 * 扫描二维码图片的方法
	 */
	public Result scanningImage(String path) {
		// An empty or null path returns null, the same result as a failed decode.
		if (TextUtils.isEmpty(path)) {
			return null;
		}
		Hashtable<DecodeHintType, String> hints = new Hashtable<DecodeHintType, String>();
		// Tells the reader to treat byte-mode text as UTF-8.
		hints.put(DecodeHintType.CHARACTER_SET, "UTF8");

		// 获取到待解析的图片
		BitmapFactory.Options options = new BitmapFactory.Options();
		// 如果我们把inJustDecodeBounds设为true，那么BitmapFactory.decodeFile(String path,
		// Options opt)
		// 并不会真的返回一个Bitmap给你，它仅仅会把它的宽，高取回来给你
		options.inJustDecodeBounds = true;
		// 此时的bitmap是null，这段代码之后，options.outWidth 和
		// options.outHeight就是我们想要的宽和高了
		scanBitmap = BitmapFactory.decodeFile(path, options);
		// inJustDecodeBounds设为false表示把图片读进内存中
		options.inJustDecodeBounds = false;
		// 计算缩放比
		int be = (int) (options.outHeight / (float) 200);
		// Scales the image so it is roughly 200 pixels tall: a 1000-pixel-tall image gives be = 5,
		// while anything under 200 pixels gives 0, which is clamped to 1 (no scaling).
		// BitmapFactory may round the sample size down to a power of two.
		if (be <= 0)
			be = 1;
		options.inSampleSize = be;
		// 重新读入图片，读取缩放后的bitmap，注意这次要把options.inJustDecodeBounds 设为 false
		scanBitmap = BitmapFactory.decodeFile(path, options);
		BitmapLuminanceSource source = new BitmapLuminanceSource(scanBitmap);

		// HybridBinarizer turns the luminance values into the black-and-white matrix the reader
		// expects.
		BinaryBitmap bitmap1 = new BinaryBitmap(
				new com.google.zxing.common.HybridBinarizer(source));
		QRCodeReader reader = new QRCodeReader();
		try {
			// Only QR codes are tried; the not-found, checksum and format failures are all caught
			// below, so the caller just sees null.
			return reader.decode(bitmap1, hints);

		} catch (NotFoundException e) {
			e.printStackTrace();
		} catch (ChecksumException e) {
			e.printStackTrace();
		} catch (FormatException e) {
			e.printStackTrace();
		}
		return null;
	}

	protected void onResume() {
		super.onResume();
		SurfaceView surfaceView = (SurfaceView) findViewById(R.id.preview_view);
		SurfaceHolder surfaceHolder = surfaceView.getHolder();
		// The surface survives some pauses; when it does, no surfaceCreated call will come, so the
		// camera must be opened here.
		if (hasSurface) {
			initCamera(surfaceHolder);
		} else {
			surfaceHolder.addCallback(this);
			// Push-buffer type is set for the camera preview surface.
			surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
		}
		decodeFormats = null;
		characterSet = null;

		playBeep = true;
		AudioManager audioService = (AudioManager) getSystemService(AUDIO_SERVICE);
		// Silent and vibrate ringer modes turn the beep off; vibration stays on either way.
		if (audioService.getRingerMode() != AudioManager.RINGER_MODE_NORMAL) {
			playBeep = false;
		}
		// Builds the beep player only if it does not already exist.
		initBeepSound();
		vibrate = true;

	}

	@Override
	protected void onPause() {
		super.onPause();
		if (handler != null) {
			// Stops the decode loop before the camera driver closes so no frame request reaches a
			// closed camera.
			handler.quitSynchronously();
			handler = null;
		}
		CameraManager.get().closeDriver();
	}

	@Override
	protected void onDestroy() {
		if (inactivityTimer != null) {
			inactivityTimer.shutdown();
		}
		if (CameraManager.get() != null) {
			CameraManager.get().closeDriver();
			CameraManager.get().stopPreview();
		}
		if (mediaPlayer != null) {
			mediaPlayer.release();
			mediaPlayer = null;
		}
		super.onDestroy();
	}

	/**
	 * Handler scan result
	 */
	public void handleDecode(Result result, Bitmap barcode) {

		// Resets the inactivity timer, since a scan counts as activity.
		inactivityTimer.onActivity();
		playBeepSoundAndVibrate();
		String tag = result.getText();
		// Prefix order matters: the two specific web addresses must be tested before the generic
		// "http" branch. startsWith is case-sensitive, so "GetMoney" never matches "get". Example:
		// "get:12,50" gives shopId "12" and Number "50".
		if(tag.startsWith("get")){
			String[] split = tag.split(":");
			if(split.length < 2) return;
			String vlaue = split[1];
			String[] split2 = vlaue.split(",");
			if(split2.length < 2) return;
			shopId = split2[0];
			Number=split2[1];
			isLogin();
		}
		else if(tag.startsWith("add")){
			// Needs three fields after the colon, e.g. "add:x,Shop,7" gives name "Shop" and site
			// "7"; "add:Shop,7" has only two and is dropped.
			String[] split = fieldsAfterColon(tag);
			if(split.length < 3) return;
			// An empty stored token sends the user to login and closes the scanner.
			if("".equals(AppPrefs.getToken(this))){
				startActivity(new Intent(this, LoginActivity.class));
				this.finish();
			}else {
				addDialog(split[1],split[2]);
			}
		}
		else if(tag.startsWith("http://mob.mall.example/ShakeToTo/?activityId=")){
			// The text after the first '=' becomes the activity id passed to the shake screen.
			String[] split = tag.split("=");
			String storeId=split[1];
			Intent intent = new Intent(this, Shake_Gif_Acitivity.class);
			intent.putExtra("activityId",storeId);
			this.startActivity(intent);
		}
		else if(tag.startsWith("http://wx.mall.example/GlodProduct/List?storeId=")){
			String[] split = tag.split("=");
			String storeId=split[1];
			if("".equals(AppPrefs.getToken(this))){
				Intent intent = new Intent(this, LoginActivity.class).putExtra("storeId",storeId).putExtra("type",5);
				this.startActivity(intent);
				finish();
			}else {
				SpendReturn(storeId);
			}

		}
		else if(tag.startsWith("http")){
			// Any other web address is only opened after the user confirms it in a dialog.
			fangWenDialog(tag);

		}else if(tag.startsWith("Tadd")){
			String[] split = fieldsAfterColon(tag);
			if(split.length < 3) return;
			// This branch checks the token in UserAccount rather than AppPrefs; with no token the
			// user goes to registration, carrying the third field as an integer store id.
			if (UserAccount.getInstance().getToken()==null || "".equals(UserAccount.getInstance().getToken())){
				Intent intent = new Intent(this, Activity_Registered.class);
				intent.putExtra("storeId",Integer.parseInt(split[2]));
				startActivity(intent);
			}else {
				YouhaoDialog(split[1],split[2]);
			}

		}else if(tag.startsWith("GetMoney")){
			// Ignored entirely when the screen was opened with a non-zero source.
			if(source==0){

				// Four fields map in order to store name, amount, total and shop id, e.g.
				// "GetMoney:Shop,10,12,3".
				String[] urlSplit = fieldsAfterColon(tag);
				if(urlSplit.length < 4) return;
				if("".equals(AppPrefs.getToken(this))){
					startActivity(new Intent(this, LoginActivity.class));
					this.finish();
				}else {
					zhifuMoneyDialog(urlSplit[0],urlSplit[1],urlSplit[2],urlSplit[3]);
				}
			}


		}else if(tag.startsWith("identity:ScanSendGold")){
			// Example: "identity:ScanSendGold,type:2,gold:30" splits into three comma parts; the
			// text after each colon gives sendType "2" and sendGold "30". The keys before those
			// colons are not checked.
			String[] split = tag.split(",");
			if(split.length < 3) return;
			String sendType= split[1];
			String[] sst = sendType.split(":");
			String sendGold= split[2];
			String[] sg = sendGold.split(":");
			if(sst.length < 2 || sg.length < 2) return;
			if("".equals(AppPrefs.getToken(this))){
				startActivity(new Intent(this, LoginActivity.class));
				this.finish();
			}else {
				receiverGold(sst[1],sg[1]);
			}
		}
	}

	   private void CheckAuthCode( ) {

	    	// Blocks validation until parseJson has seen a successful send-code reply.
	    	if (!isGetCode){
	    		ToastManager.showToast("请先点击获取验证码");

	    	}else{
	        	String userPhone=et_mobileMember.getText().toString().trim();
	    		String authCode=et_authCode.getText().toString().trim();
	    		
	    	   		Map<String, Object> params = new HashMap<String, Object>();

					params.put("mobile", userPhone);
					params.put("code", authCode);
					// Same type value that sendAuthCode sends, so both requests refer to the same
					// code purpose.
					params.put("type", 5);
	    		
					JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, ServerUrls.ValidateCode,
		    				new JSONObject(params), new SavePswResponseListener(MipcaActivityCapture.this),new VolleyErrorListener(MipcaActivityCapture.this));
		        	
		        	MyApplication.getmQueue().add(jsonObjectRequest);
	    	}

	    }

		private void PayPswInfoData( ) {

	    	
	    		// The stored token is formatted into the info URL.
	    		String url=String.format(ServerUrls.PayPsw_Info_Url, AppPrefs.getToken(this));
	    		StringRequest oreq = new StringRequest(url,
	    				new PayInfoResponseListener(MipcaActivityCapture.this), new VolleyErrorListener(
	    						MipcaActivityCapture.this));

	    		MyApplication.getmQueue().add(oreq);
	    	
	    

	    }

    private void ShowSetPswDialog() {
    	View view= getLayoutInflater().inflate(R.layout.forget_zhifu_psw_view, null);
    	TextView tv_dialogTitle=(TextView) view.findViewById(R.id.tv_dialogTitle);
        tv_dialogTitle.setText("设置支付密码");
    	et_authCode=(EditText) view.findViewById(R.id.et_authCode);
    	
    	et_mobileMember=(EditText) view.findViewById(R.id.et_userPhone);
    	String mobile = AppPrefs.getMobile(this);

    	// A stored mobile number is filled in and locked; otherwise the user types one.
    	if(!TextUtils.isEmpty(mobile)){
    		et_mobileMember.setText(mobile);
    		et_mobileMember.setEnabled(false);
    	}
    	
    	et_psw=(EditText) view.findViewById(R.id.et_password);
    	et_psw2=(EditText) view.findViewById(R.id.et_psw2);
    	
    	
    	tv_sendAuthCode=(TextView) view.findViewById(R.id.tv_sendAuthCode);
    	// Both the send-code text and the save button route to this activity's onClick.
    	tv_sendAuthCode.setOnClickListener(this);
    	btn_savePsw=(Button) view.findViewById(R.id.btn_savePsw);
    	btn_savePsw.setText("保存");
    	btn_savePsw.setOnClickListener(this);
    	
    	 set_dialog=new AlertDialog.Builder(this).create();
    	 
    	 set_dialog.setView(view);
    	 
    	 set_dialog.show();
    	
	}

	/**
	 * Returns the comma fields between the first and second colon, e.g. "add:a,b,c" gives [a, b,
	 * c]; text with no colon gives an empty array, so callers' length checks reject it.
	 */
	static String[] fieldsAfterColon(String tag) {
		String[] parts = tag.split(":");
		return parts.length > 1 ? parts[1].split(",") : new String[0];
	}

	final void SpendReturn(String site) {
		Intent intsendreturn = new Intent(MipcaActivityCapture.this,
				Activity_XiaoFeiQuanFan_List.class);
		intsendreturn.putExtra("storeId", site);
		startActivity(intsendreturn);
	}

	/**
	 * The confirm listener receives the site id; the dialog is kept in the shared dialog field,
	 * replacing any earlier reference.
	 */
	final void YouhaoDialog(String storeName, String site){
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("提示").setMessage("是否成为-" + storeName + "-店铺的友好店铺？")
		.setPositiveButton("确定", new StoreRelationshipClickListener(MipcaActivityCapture.this, site))
		.setNegativeButton("取消", null);
		dialog = builder.create();
		dialog.show();
	}

	/**
	 * Same pattern as YouhaoDialog, asking about membership instead of a friendly-store link.
	 */
	final void addDialog(String storeName, String site){
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("提示").setMessage("是否成为-" + storeName + "-店铺的会员？")
				.setPositiveButton("确定", new StoreMemberClickListener(MipcaActivityCapture.this, site))
				.setNegativeButton("取消", null);
		dialog = builder.create();
		dialog.show();
	}

	/**
	 * The scanned address is shown in full so the user can see where it leads before continuing.
	 */
	final void fangWenDialog(String site){
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("提示").setMessage("扫描到网址：" + site)
				.setPositiveButton("继续访问", new OpenUrlClickListener(MipcaActivityCapture.this, site))
				.setNegativeButton("取消", null);
		dialog = builder.create();
		dialog.show();
	}
	final void zhifuMoneyDialog(String storeName, String zhifuMoney, String totalMoney, String shopId) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		// The message shows totalMoney, and only totalMoney and shopId go to the confirm listener.
		builder.setTitle("提示").setMessage("是否支付" + totalMoney + "块钱到-" + storeName + "-店铺？")
				.setPositiveButton("确定", new SettleClickListener(MipcaActivityCapture.this, totalMoney, shopId))
				.setNegativeButton("取消", null);
		dialog = builder.create();
		dialog.show();
	}

	/**
	 * Sends the entered pay password through PayGoldRequest; the result goes to
	 * PayGoldResponseListener.
	 */
	final void zhifuRequest(String payPassword) {
		PayGoldRequest request = new PayGoldRequest(this, 1, ServerUrls.Zhifu_Jinbi_Url,
				new PayGoldResponseListener(this), new VolleyErrorListener(this), payPassword);
		MyApplication.getmQueue().add(request);
	}



	private void initBeepSound() {
		// Created once while beeping is allowed and kept until onDestroy releases it.
		if (playBeep && mediaPlayer == null) {
			// Lets the volume keys control the music stream the beep plays on.
			setVolumeControlStream(AudioManager.STREAM_MUSIC);
			mediaPlayer = new MediaPlayer();
			mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
			mediaPlayer.setOnCompletionListener(beepListener);

			AssetFileDescriptor file = getResources().openRawResourceFd(
					R.raw.beep);
			try {
				mediaPlayer.setDataSource(file.getFileDescriptor(),
						file.getStartOffset(), file.getLength());
				// The descriptor is closed once setDataSource has it; prepare runs synchronously
				// so the player is ready to start at once.
				file.close();
				mediaPlayer.setVolume(BEEP_VOLUME, BEEP_VOLUME);
				mediaPlayer.prepare();
			} catch (IOException e) {
				// On failure the player is dropped, and playBeepSoundAndVibrate then skips the
				// sound.
				mediaPlayer = null;
			}
		}
	}

	@RequestCallback(requestCode = 257)
	public void PermissionSuccess(){

	}
	/**
	 * Losing camera permission closes the scanner, since it cannot work without it.
	 */
	@RequestPermission(requestCode = 257)
	public void PermissionFail(){
		ToastManager.showToast("相机权限已被禁用，请到<设置>里把权限打开");
		finish();

	}
	@RequestCallback(requestCode = 4)
	public void PermissionSuccess_1(){
		doPickPhotoFromGallery();

	}
	/**
	 * Refusing gallery access also closes the whole scanner, not just the gallery pick.
	 */
	@RequestPermission(requestCode = 4)
	public void PermissionFail_1(){
		ToastManager.showToast("读取相册权限已被禁用，请到<设置>里把权限打开");
		finish();

	}
	/** 从相册中获取 */
	protected void doPickPhotoFromGallery() {
		// The picked image comes back to onActivityResult under REQUEST_CODE.
		Intent intent = new Intent(Intent.ACTION_PICK, null);
		intent.setType("image/*");
		startActivityForResult(intent, REQUEST_CODE);
	}





	private void playBeepSoundAndVibrate() {
		if (playBeep && mediaPlayer != null) {
			// Replays the prepared beep; it is skipped when beeping is off or setup failed.
			mediaPlayer.start();
		}
		if (vibrate) {
			Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
			vibrator.vibrate(VIBRATE_DURATION);
		}
	}

	/**
	 * Assigned at construction, before onResume calls initBeepSound, so the player always gets a
	 * non-null listener.
	 */
	private final MediaPlayer.OnCompletionListener beepListener = new BeepCompletionListener(this);


	public void drawViewfinder() {
		viewfinderView.drawViewfinder();

	}

/** -- 收金币 ***/
	final void receiverGold(final String sendType,final String sendGold){
		// The same waiting dialog goes to both the success and error listeners; outside touches
		// cannot dismiss it.
		final WaitingDialog waitingDialog = new WaitingDialog(this);
		waitingDialog.setCanceledOnTouchOutside(false);
		waitingDialog.show();
		Map<String, Object> params = new HashMap<String,Object>();
		params.put("sendType", sendType);
		params.put("sendGold", sendGold);
		params.put("tokenType",1);
		params.put("token",AppPrefs.getToken(getApplicationContext()));
		JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(
				Request.Method.POST,
				ServerUrls.Member_GetScanSendGold,
				new JSONObject(params),
				new SendGoldResponseListener(this, waitingDialog, sendGold),
				new WaitingDialogErrorListener(this, waitingDialog));
		MyApplication.getmQueue().add(jsonObjectRequest);

	}

    private void sendAuthCode() {
    	// Repeated taps while a request is pending do nothing.
    	if(!isSending){
    		String phone=et_mobileMember.getText().toString().trim();

    		if("".equals(phone)){
    			ToastManager.showToast("亲，手机号码还没填写哦");
    		}else{
    			// The countdown starts before the request is queued; parseJson stops it if the
    			// server reports failure.
    			mc.start();
    			isSending=true;
        		Map<String, Object> params = new HashMap<String, Object>();

        		params.put("mobile", phone);
				params.put("type", 5);
        		JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(
        				Request.Method.POST,
        				ServerUrls.SendAuthCodeUrl,
        				new JSONObject(params),
        				new SavePswButtonResponseListener(MipcaActivityCapture.this),
        				new NetworkErrorListener(this));
        		MyApplication.addRequestQueue(jsonObjectRequest);
    		}

    	}


	}

	public ViewfinderView getViewfinderView() {
		return viewfinderView;
	}

	/**
	 * Returns null before the camera opens and after onPause.
	 */
	public Handler getHandler() {
		return handler;
	}

	private void initCamera(SurfaceHolder surfaceHolder) {
		try {
			CameraManager.get().openDriver(surfaceHolder);
			// An existing handler is reused when the camera is reopened without a pause.
			if (handler == null) {
				handler = new CaptureActivityHandler(this, decodeFormats,
						characterSet);
			}
		} catch (IOException ioe) {
			// An IOException closes the screen silently; a RuntimeException, shown here as a
			// permission problem, adds a toast first.
			finish();
		} catch (RuntimeException e) {
			ToastManager.showToast("无法打开摄像头，请到设置-权限管理中开启该权限");
			finish();
		}
	}

		/**
		 * An empty token sends the user to login; otherwise the pay-password status is fetched
		 * before payment continues.
		 */
		final void isLogin() {
			if ("".equals(AppPrefs.getToken(this))) {
				startActivity(new Intent(this, LoginActivity.class));
				this.finish();
			}else{
				PayPswInfoData();
			}
		}

	/**
	 * Codes "01", "02", "03" and any unknown code all end the countdown early and show the server
	 * message; only "00" marks the code as sent. onFinish is called directly so the timer's
	 * end-of-countdown handling runs at once, before cancel stops further ticks.
	 */
	final void parseJson(JSONObject JsonRoot) {
		String msg = JsonRoot.optString("msg");
		String code = JsonRoot.optString("code");
		if (code.equals("01")) {
			mc.onFinish();mc.cancel();
			ToastManager.showToast(msg);
		} else if (code.equals("02")) {
			mc.onFinish();mc.cancel();
			ToastManager.showToast(msg);
		} else if (code.equals("03")) {
			mc.onFinish();mc.cancel();
			ToastManager.showToast(msg);
		} else if (code.equals("00")) {
			this.isGetCode = true;
		} else {
			mc.onFinish();mc.cancel();
			ToastManager.showToast(msg);
		}
	}

	/**
	 * Checks run in order and the first failure wins, e.g. "12345" typed twice passes the empty
	 * checks but fails the six-character minimum.
	 */
	final void savePsw(){
		String authCodeString = et_authCode.getText().toString().trim();
		String password = et_psw.getText().toString().trim();
		String password2 = et_psw2.getText().toString().trim();

		if("".equals(authCodeString)){
			ToastManager.showToast("请输入手机接收到的验证码");
		}else if("".equals(password)|"".equals(password2)){
			ToastManager.showToast("密码不能为空");
		}else if(password.length()<6){
			ToastManager.showToast("密码最少设置6位");
		} else if(!password.equals(password2)){
			ToastManager.showToast("两次密码不一样哦!");
		}else {
			// The token and new password are both formatted into the save URL.
			String url=String.format(ServerUrls.SavePayPsw_Url, AppPrefs.getToken(this),password );
			StringRequest oreq = new StringRequest(url,new SaveResultResponseListener(MipcaActivityCapture.this),
					new VolleyErrorListener(MipcaActivityCapture.this));

			MyApplication.getmQueue().add(oreq);
		}
	}

	/**
	 * hasPayPassword "0" opens the setup dialog, and any other value opens password entry. A
	 * missing key raises JSONException, which is only printed, so no dialog appears.
	 */
	final void parsePayInfo(String jsonData){
		try {
			JSONObject jsonobj=new JSONObject(jsonData);
	    	JSONObject JsonRoot=jsonobj.getJSONObject("res");
  		  	String hasPayPassword=JsonRoot.getString("hasPayPassword");
  		  	String payPassword=JsonRoot.getString("pwd");
	        if("0".equals(hasPayPassword)){
					  	      	
				ShowSetPswDialog();
			  	      	
			  	      }else{
			  	      	showPswDialog();
			  	      	
			  	      }
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
	}


	/**
	 * Both outcomes show the server's "mes" text and close the setup dialog; status 0 moves on to
	 * password entry, and any other status closes the scanner.
	 */
	final void parseSaveResultInfo(String jsonData){
		try {
			JSONObject obj=new JSONObject(jsonData);
			String mes= obj.getString("mes");
			
			if(ResponseParser.parseSatus(jsonData)==0){
				toast(mes);
				set_dialog.dismiss();
				showPswDialog();
			}else{
				toast(mes);
				set_dialog.dismiss();
				finish();
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

    private void showPswDialog() {
    	// The amount is read once, when the dialog is built.
    	final  String num=Number;
    	final EditText inputCode=new EditText(this);
    	inputCode.setHint("请输入支付密码");
    	// The password variation hides the typed characters.
    	inputCode.setInputType(InputType.TYPE_CLASS_TEXT
                | InputType.TYPE_TEXT_VARIATION_PASSWORD);
    	new AlertDialog.Builder(this)
		 .setMessage("向对方支付"+num+"金币,请输入支付密码：").setView(inputCode)
		 .setPositiveButton("确定", new PayPasswordDialogListener(MipcaActivityCapture.this,inputCode)).setNegativeButton("取消",null)
		 .create().show();
    	
    	
    }

	final void toast(String toastString) {
		ToastManager.showToast(toastString);
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// Every result is forwarded to PermissionHelper, which onClick used to request gallery
		// access.
		PermissionHelper.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
	}

	public void surfaceChanged(SurfaceHolder holder, int format, int width,
			int height) {

	}

	public void surfaceCreated(SurfaceHolder holder) {
		// Guards against opening the camera twice for one surface.
		if (!hasSurface) {
			hasSurface = true;
			initCamera(holder);
		}

	}

	public void surfaceDestroyed(SurfaceHolder holder) {
		// Cleared so the next onResume waits for a new surfaceCreated instead of opening the
		// camera on a dead surface.
		hasSurface = false;

	}


}
