/*
 * Lets the user pick the store's coordinates on a Baidu map and submits them with the rest of the
 * registration data. The point can come from the saved coordinates when the registration bean's
 * status is 2, which calls setMaplatLng directly. It can also come from the device location, a map
 * tap or an address search, all wired to listeners that hold this activity. setMaplatLng stores
 * the point in latLng, replaces the marker and info window, recentres the map and requests a
 * reverse geocode. Saving posts either a new registration or a modification, chosen by whether the
 * bean already holds a token.
 */
package com.example.mtw.myStore.activity;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.geocode.GeoCodeOption;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.example.mtw.MyApplication;
import com.example.mtw.R;
import com.example.mtw.myStore.account.LocationHelper;
import com.example.mtw.myStore.account.NetworkUtils;
import com.example.mtw.util.ApiEndpoints;
import com.example.mtw.util.ToastManager;
import com.example.mtw.util.VolleyErrorListener;
import com.example.mtw.util.permission.PermissionHelper;
import com.example.mtw.permission.RequestCallback;
import com.example.mtw.permission.RequestPermission;
import com.zhy.autolayout.AutoLayoutActivity;
import com.zhy.autolayout.AutoLinearLayout;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class Activity_SetStorePoint extends AutoLayoutActivity implements View.OnClickListener {
	private MapView mMapView;
	private Bitmap bm;
	private BaiduMap mBaiduMap;
	/**
	 * Last point placed by setMaplatLng. It stays null until a point is chosen, and while it is
	 * null the save button does nothing.
	 */
	LatLng latLng = null;
	boolean isDingwei = false;
	private GeoCoder geoCoder;
	/**
	 * Marker icon reused for every marker placed; it is recycled in onDestroy.
	 */
	private BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.mipmap.ico_mark);//设置覆盖物图标
	/**
	 * Current marker overlay, kept so setMaplatLng can remove the old one before adding the next,
	 * which leaves at most one marker on the map.
	 */
	private Overlay marker =null;
	private TextView tv_tolocate;
	EditText et_addr;
	TextView et_province, et_city,et_area;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.store_registered_set_location);
		getSupportActionBar().hide();
		// Decoded before initView because initView may call setMaplatLng, which reads bm's height
		// for the info-window offset.
		bm = BitmapFactory.decodeResource(getResources(),
				R.mipmap.ico_mark);
		initView();
	}

	/**
	 * Starts a device location lookup through LocationHelper; results go to MyListener, which is
	 * given this activity.
	 */
	private void getLocation() {
		LocationHelper helper = new LocationHelper(this);
		helper.setLocatorListener(new MyListener(this));
		helper.setLocateSpan(1000);
		helper.doLocate();
	}

	@TargetApi(16)
	private void initView() {
		((TextView) findViewById(R.id.title)).setText("店铺坐标");
		findViewById(R.id.back).setOnClickListener(this);
		// The header area with id share acts as the save button: a btn_add view relabelled 保存 is
		// added to it, and the layout itself receives the click handled in onClick.
		AutoLinearLayout layout = (AutoLinearLayout) findViewById(R.id.share);
		View view = LayoutInflater.from(this).inflate(R.layout.btn_add, null);
		view.findViewById(R.id.tv).setBackground(null);
		((TextView) view.findViewById(R.id.tv)).setText("保存");
		((TextView) view.findViewById(R.id.tv)).setTextSize(20);
		layout.addView(view);
		layout.setOnClickListener(this);
		

		et_addr = (EditText) findViewById(R.id.et_addr);
		et_province = (TextView) findViewById(R.id.et_province);
		et_city = (TextView) findViewById(R.id.et_city);
		et_area = (TextView) findViewById(R.id.et_area);
		tv_tolocate = (TextView) findViewById(R.id.tv_tolocate);

		mMapView = (MapView) findViewById(R.id.mapView);
		// Removes the map view's children at indices 3, 2 and 1 in descending order, so each
		// removal leaves the lower indices where they were; removing index 1 first would shift the
		// others down.
		mMapView.removeViewAt(3);
		mMapView.removeViewAt(2);
		mMapView.removeViewAt(1);
		mBaiduMap = mMapView.getMap();
		//设置地图缩放
		MapStatusUpdate zoom = MapStatusUpdateFactory.newMapStatus(
				new MapStatus.Builder().zoom(16).build());
		mBaiduMap.setMapStatus(zoom);
		// Map taps go to MyMapClick and geocode results go to MyGeoCoderListener; both are given
		// this activity.
		mBaiduMap.setOnMapClickListener(new MyMapClick(this));
		geoCoder = GeoCoder.newInstance();
		geoCoder.setOnGetGeoCodeResultListener(new MyGeoCoderListener(this));
		// A status of 2 takes the stored coordinates and address from the bean instead of locating
		// the device. The coordinate strings must parse as doubles, or parseDouble throws.
		if (Activity_Register_Info.register_bean.getStatus()==2) {
			setMaplatLng(new LatLng(Double.parseDouble(Activity_Register_Info.register_bean.getStoreLat())
					, Double.parseDouble(Activity_Register_Info.register_bean.getStoreLng())));
			String addr = Activity_Register_Info.register_bean.getStoreAddress();
			// Keeps only the text after the first 县, or failing that after the first 区, so
			// 某市某区某路1号 becomes 某路1号 in the edit box; an address with neither is shown whole.
			if (addr.contains("县")) {
				addr = addr.substring(addr.indexOf("县") + 1);
			}else if (addr.contains("区")){
				addr = addr.substring(addr.indexOf("区") + 1);
			}
			et_addr.setText(addr);
			isDingwei = true;
		}else {
			// Location starts at once only when needPermission returns false; otherwise the
			// outcome arrives through the methods tagged with request code 2 below.
			if(!PermissionHelper.needPermission(this, 2, Manifest.permission.ACCESS_COARSE_LOCATION))
				getLocation();
		}
	}
	//点击搜索图标搜索
	private void searchOnMap() {
		// Hides the keyboard before searching; getCurrentFocus must be non-null here, or
		// getWindowToken throws.
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		if (imm.isActive()) {
			imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
		}
		// Geocodes the typed street address within the city shown in et_city; the result comes
		// back asynchronously to MyGeoCoderListener.
		geoCoder.geocode(new GeoCodeOption().city(et_city.getText().toString()).address(et_addr.getText().toString()));
	}
	//在地图上创建覆盖物图标
	final void setMaplatLng(LatLng lng){
		// The reverse lookup result returns asynchronously to MyGeoCoderListener.
		geoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(lng));
		DecimalFormat decimalFormat=new DecimalFormat("0.0000");
		View popView = LayoutInflater.from(this)
				.inflate(R.layout.store_location_popview, null);
		popView.setBackgroundColor(getResources().getColor(R.color.colorWhite));
		// The window is offset by bm.getHeight()*2+5 pixels from the point, so a 40-pixel icon
		// gives 85 and the window clears the marker.
		InfoWindow infoWindow = new InfoWindow(popView, lng, bm.getHeight()*2+5);
		TextView shoplat = (TextView) popView.findViewById(R.id.store_location_lat);
		TextView shoplng = (TextView) popView.findViewById(R.id.store_location_lng);
		// The 经度 label gets the longitude and the 纬度 label gets the latitude, each to four
		// decimals, so 116.397128 shows as 116.3971.
		shoplat.setText("经度：" + decimalFormat.format(lng.longitude));
		shoplng.setText("纬度：" + decimalFormat.format(lng.latitude));
		mBaiduMap.showInfoWindow(infoWindow);
		latLng = lng;
		if(marker!=null){marker.remove();}
		MarkerOptions markerOptions = new MarkerOptions().position(lng)
				.icon(bitmap);
		marker = mBaiduMap.addOverlay(markerOptions);
		// 地图移动
		MapStatusUpdate mapStatus = MapStatusUpdateFactory
				.newMapStatus(new MapStatus.Builder().target(lng).build());
		mBaiduMap.animateMapStatus(mapStatus);
	}
	/**
	 * Runs when the request-code-2 location permission is refused: only a toast is shown, and no
	 * location is fetched.
	 */
	@RequestPermission(requestCode = 2)
	public void PermissionFail(){
		ToastManager.showToast("定位权限已被禁用，请到<设置>里把权限打开");
	}
	/**
	 * Runs when the permission is granted and starts the same lookup initView would.
	 */
	@RequestCallback(requestCode = 2)
	public void PermissionSuccess(){
		getLocation();
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.back:
				Activity_SetStorePoint.this.finish();
				break;
			case R.id.share:
				if (latLng != null) {
					Map<String, Object> map = new HashMap<>();
					JsonObjectRequest jsonRequest= null;
					//判断是已经注册完成的填写资料，还是注册中的填写资料，已经注册完成的话就是修改注册资料
					if (TextUtils.isEmpty(Activity_Register_Info.register_bean.getToken())) {
						map.put("password", Activity_Register_Info.register_bean.getPassword());
						map.put("name", Activity_Register_Info.register_bean.getName());
						map.put("mobile", Activity_Register_Info.register_bean.getMobile());
						map.put("storeName", Activity_Register_Info.register_bean.getStoreName());
						// The address sent joins province, city, area and street with no
						// separators, for example 某省+某市+某区+某路1号 gives 某省某市某区某路1号.
						map.put("storeAddress", et_province.getText().toString()+et_city.getText().toString()+et_area.getText().toString()+et_addr.getText().toString());
						map.put("storeLng", latLng.longitude);
						map.put("storeLat", latLng.latitude);
						map.put("ip", NetworkUtils.getLocalIp(this));
						map.put("storeId", Activity_Registered.storeId);
						map.put("idCardName", Activity_Register_Info.register_bean.getIdCardName());
						map.put("idCardNum", Activity_Register_Info.register_bean.getIdCardNum());
						map.put("idCardFrontPicture", Activity_Register_Info.register_bean.getIdCardFrontPicture());
						map.put("idCardBackPicture", Activity_Register_Info.register_bean.getIdCardBackPicture());
						map.put("stroeHeadPicture", Activity_Register_Info.register_bean.getStroeHeadPicture());
						map.put("stroeBusinessLicenseNum", Activity_Register_Info.register_bean.getStroeBusinessLicenseNum());
						map.put("stroeBusinessLicensePicture", Activity_Register_Info.register_bean.getStroeBusinessLicensePicture());
						map.put("source", "2");
						jsonRequest = new JsonObjectRequest(Request.Method.POST, ApiEndpoints.StoreRegister, new JSONObject(map), new SaveListener(this), new VolleyErrorListener(this));
					}else{
						map.put("token", Activity_Register_Info.register_bean.getToken());
						map.put("tokenType", Activity_Register_Info.register_bean.getTokenType());
						map.put("name", Activity_Register_Info.register_bean.getName());
						map.put("stroeBusinessLicenseNum", Activity_Register_Info.register_bean.getStroeBusinessLicenseNum());
						map.put("stroeBusinessLicensePicture", Activity_Register_Info.register_bean.getStroeBusinessLicensePicture());
						map.put("storeLng", latLng.longitude);
						map.put("storeLat", latLng.latitude);
						map.put("stroeHeadPicture", Activity_Register_Info.register_bean.getStroeHeadPicture());
						map.put("idCardFrontPicture", Activity_Register_Info.register_bean.getIdCardFrontPicture());
						map.put("idCardBackPicture", Activity_Register_Info.register_bean.getIdCardBackPicture());
						map.put("idCardName", Activity_Register_Info.register_bean.getIdCardName());
						map.put("idCardNum", Activity_Register_Info.register_bean.getIdCardNum());
						map.put("storeAddress", et_province.getText().toString()+et_city.getText().toString()+et_area.getText().toString()+et_addr.getText().toString());
						map.put("storeName",Activity_Register_Info.register_bean.getStoreName());
						jsonRequest = new JsonObjectRequest(Request.Method.POST, ApiEndpoints.ModifyStoreRegistInfo,new JSONObject(map),new SubmitResultListener(this),new VolleyErrorListener(this));
					}
					// Either request goes onto the shared Volley queue. Replies go to SaveListener
					// or SubmitResultListener, and failures go to VolleyErrorListener.
					MyApplication.getmQueue().add(jsonRequest);
				}
			break;
			case R.id.tv_tolocate:
				searchOnMap();
			break;
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Releases the geocoder, both icon bitmaps, the map overlays and the map view; the bitmap
		// fields are nulled after recycling.
		geoCoder.destroy();
		bitmap.recycle();
		bitmap = null;
		bm.recycle();
		bm = null;
		mBaiduMap.clear();
		mMapView.onDestroy();
		System.gc();
	}
	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		// Routes permission results through PermissionHelper, the same helper that issued the
		// request in initView.
		PermissionHelper.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
	}
	@Override
	protected void onPause() {
		super.onPause();
		// Keeps the map view paused and resumed in step with the activity.
		mMapView.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		mMapView.onResume();
	}
}
